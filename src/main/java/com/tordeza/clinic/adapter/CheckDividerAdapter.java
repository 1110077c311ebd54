/*
 * Supplies plain divider rows for a multitype list. DividerItem carries no data, so each divider
 * inflates the same static layout and binding changes nothing.
 */
package com.tordeza.clinic.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tordeza.clinic.ClinicResourceIds;

import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

public class CheckDividerAdapter extends ItemViewProvider{
    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Item item) {
        // The casts rely on this provider only being paired with DividerItem; any other item class
        // here would throw ClassCastException.
        bindHolder((DividerViewHolder) holder, (DividerItem) item);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup root) {
        return createHolder(inflater, root);
    }

    protected DividerViewHolder createHolder(LayoutInflater inflater, ViewGroup root) {
        View view = inflater.inflate(ClinicResourceIds.LayoutRes.item_clinic_check_result_divider,root,false);
        return new DividerViewHolder(view);
    }

    /**
     * Left empty because the divider layout has no fields to fill.
     */
    protected void bindHolder(DividerViewHolder holder, DividerItem item) {
    }

     static class DividerViewHolder extends RecyclerView.ViewHolder{

        public DividerViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class DividerItem implements Item {

    }
}
