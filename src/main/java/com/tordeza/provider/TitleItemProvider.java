/*
 * Shows a single text heading in a multitype RecyclerView list. onBindViewHolder casts the item to
 * TitleItem and calls bindTitle, and onCreateViewHolder delegates to inflateHolder. Both helpers
 * first let patchRedirect take over through PatchProxy when it is set.
 */
package com.tordeza.provider;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

public class TitleItemProvider extends ItemViewProvider {
    /**
     * While null, inflateHolder and bindTitle always run their own bodies.
     */
    public static ChangeQuickRedirect patchRedirect;

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Item item) {
        // Throws ClassCastException unless the item is a TitleItem.
        bindTitle((TitleViewHolder) viewHolder, (TitleItem) item);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return inflateHolder(inflater, parent);
    }

    static class TitleViewHolder extends RecyclerView.ViewHolder {

        TextView titleText;

        public TitleViewHolder(View itemView) {
            super(itemView);
            // R.id.tv_title must exist in the inflated layout, or binding fails on a null view.
            titleText = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }

    protected TitleViewHolder inflateHolder(LayoutInflater inflater, ViewGroup parent) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{inflater, parent}, this, patchRedirect, false, 5763)) {
            return (TitleViewHolder) PatchProxy.accessDispatch(new Object[]{inflater, parent}, this, patchRedirect, false, 5763);
        }
        // The returned view is not attached here; RecyclerView adds it to parent itself.
        return new TitleViewHolder(inflater.inflate(R.layout.item_studyrecord_item_title, parent, false));
    }

    protected void bindTitle(TitleViewHolder holder, TitleItem item) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{holder, item}, this, patchRedirect, false, 5764)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, item}, this, patchRedirect, false, 5764);
        } else {
            // The title is set on every bind, so a recycled holder never keeps an earlier heading.
            holder.titleText.setText(item.title);
        }
    }

    /**
     * title is public and mutable; a change shows only after the row is bound again.
     */
    public static class TitleItem implements Item {

        public TitleItem(String title) {
            this.title = title;
        }

        public String title;
    }
}
