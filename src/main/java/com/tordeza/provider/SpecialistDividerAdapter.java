/*
 * Supplies a fixed divider row for the specialist list. The item type has no fields, so each row
 * is just the inflated layout and binding sets nothing.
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

public class SpecialistDividerAdapter extends ItemViewProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Item item) {
        // The cast assumes this provider is registered only for SpecialistDividerItem rows.
        bindDivider((SpecialistDividerViewHolder) holder, (SpecialistDividerItem) item);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createDividerView(inflater, parent);
    }

    public static class SpecialistDividerItem implements Item {

    }

    protected SpecialistDividerViewHolder createDividerView(LayoutInflater inflater, ViewGroup parent) {
        // If a hot patch for this method is installed, it builds the holder instead of the
        // inflation below.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{inflater, parent}, this, changeQuickRedirect, false, 5705)) {
            return (SpecialistDividerViewHolder) PatchProxy.accessDispatch(new Object[]{inflater, parent}, this, changeQuickRedirect, false, 5705);
        } else {
            return new SpecialistDividerViewHolder(inflater.inflate(R.layout.item_specialist_detail_divider, parent, false));
        }
    }

    /**
     * Empty because neither the item nor the holder carries any data to apply.
     */
    protected void bindDivider(SpecialistDividerViewHolder holder, SpecialistDividerItem item) {

    }

    static class SpecialistDividerViewHolder extends RecyclerView.ViewHolder {

        /**
         * No views are looked up, since binding never touches the row's children.
         */
        public SpecialistDividerViewHolder(View itemView) {
            super(itemView);
        }
    }
}
