/*
 * Places a fixed horizontal divider row in a multitype list. Items carry no data, and the view
 * comes entirely from the inflated layout.
 */
package com.tordeza.clinic.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tordeza.clinic.ClinicResourceIds;

import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

public class LineDividerAdapter extends ItemViewProvider<LineDividerAdapter.LineDividerItem,LineDividerAdapter.LineDividerViewHolder> {

    @Override
    protected LineDividerViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new LineDividerViewHolder(inflater.inflate(ClinicResourceIds.LayoutRes.item_clinic_record_line_divider,parent,false));
    }

    /**
     * Nothing to bind: every divider row looks the same, so the inflated layout is enough.
     */
    @Override
    protected void onBindViewHolder(LineDividerViewHolder holder, LineDividerItem item) {

    }

    /**
     * Data-free marker item. Adding one to the list inserts a divider row at that position.
     */
    public static class LineDividerItem implements Item{

    }

    static class LineDividerViewHolder extends RecyclerView.ViewHolder{

        public LineDividerViewHolder(View itemView) {
            super(itemView);
        }
    }
}
