/*
 * Renders a section heading row in the specialist list: each SpecialistTitleItem carries one
 * string, and binding copies it into the row's single TextView. Creation and binding both go
 * through Robust's PatchProxy first, so an installed hot patch can replace either step.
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

public class SpecialistTitleAdapter extends ItemViewProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Item item) {
        // The cast assumes this provider is registered only for SpecialistTitleItem rows; other
        // item classes would throw a ClassCastException.
        bindTitle((SpecialistTitleViewHolder) holder, (SpecialistTitleItem) item);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createTitleView(inflater, parent);
    }

    public static class SpecialistTitleItem implements Item {
        /**
         * Shown as is; a null title gives an empty TextView, since setText treats null as empty
         * text.
         */
        String title;

        public SpecialistTitleItem(String title) {
            this.title = title;
        }
    }

    protected SpecialistTitleViewHolder createTitleView(LayoutInflater inflater, ViewGroup parent) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{inflater, parent}, this, changeQuickRedirect, false, 5706)) {
            return (SpecialistTitleViewHolder) PatchProxy.accessDispatch(new Object[]{inflater, parent}, this, changeQuickRedirect, false, 5706);
        } else {
            // attachToRoot is false because RecyclerView attaches the row itself and would fail if
            // the row were already attached.
            return new SpecialistTitleViewHolder(inflater.inflate(R.layout.item_specialist_title, parent, false));
        }
    }

    protected void bindTitle(SpecialistTitleViewHolder holder, SpecialistTitleItem item) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{holder, item}, this, changeQuickRedirect, false, 5707)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, item}, this, changeQuickRedirect, false, 5707);
        } else {
            holder.titleView.setText(item.title);
        }
    }

    static class SpecialistTitleViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        public SpecialistTitleViewHolder(View itemView) {
            super(itemView);

            // Looked up once when the holder is created and reused on every bind.
            titleView = (TextView) itemView.findViewById(R.id.tv_title_name);
        }
    }
}
