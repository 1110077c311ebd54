/*
 * Shows a fixed finish row in the study plan list: FinishItem holds no data, onCreateViewHolder
 * inflates item_studyplan_finish, and each bind attaches a SelfTestClickListener to the row
 * container so that a click opens SelfTestActivity.
 */
package com.tordeza.provider;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tordeza.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

public class FinishAdapter extends ItemViewProvider {
    public static ChangeQuickRedirect patchRedirect;


    protected FinishViewHolder createFinishViewHolder(LayoutInflater inflater, ViewGroup parent) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{inflater, parent}, this, patchRedirect, false, 5723)) {
            return (FinishViewHolder) PatchProxy.accessDispatch(new Object[]{inflater, parent}, this, patchRedirect, false, 5723);
        }
        return new FinishViewHolder(inflater.inflate(R.layout.item_studyplan_finish, parent, false));
    }

    /**
     * Nothing from item is used; binding only sets the click listener.
     */
    protected void bindFinishViewHolder(FinishViewHolder holder, FinishItem item) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{holder, item}, this, patchRedirect, false, 5724)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, item}, this, patchRedirect, false, 5724);
            return;
        }
        // A new listener object is created on every bind even though it holds no row data; it only
        // keeps this adapter.
        holder.itemLayout.setOnClickListener(new SelfTestClickListener(this));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return createFinishViewHolder(layoutInflater, viewGroup);
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder finishViewHolder, Item finishItem) {
        // The casts throw ClassCastException if this provider is given an item other than
        // FinishItem.
        bindFinishViewHolder((FinishViewHolder) finishViewHolder, (FinishItem) finishItem);
    }

    /**
     * Marker type that selects this provider; it carries no fields.
     */
    public static class FinishItem implements Item {

    }

    static class FinishViewHolder extends RecyclerView.ViewHolder{
        View itemLayout;

        public FinishViewHolder(View itemView) {
            super(itemView);
            // R.id.layout is the row container that takes the click.
            itemLayout = itemView.findViewById(R.id.layout);
        }
    }
}
