/*
 * Supplies a fixed header row at the top of a multitype list. The item carries no data, and the
 * view comes entirely from the inflated layout.
 */
package com.tordeza.clinic.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tordeza.clinic.ClinicResourceIds;

import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

public class SimplyTopAdapter extends ItemViewProvider<SimplyTopAdapter.SimplyTopItem,SimplyTopAdapter.SimplyTopViewHolder> {

    @Override
    protected SimplyTopViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new SimplyTopViewHolder(inflater.inflate(ClinicResourceIds.LayoutRes.item_clinic_record_simply_top,parent,false));
    }

    /**
     * Nothing to bind: the header content is fixed in the layout.
     */
    @Override
    protected void onBindViewHolder(SimplyTopViewHolder holder, SimplyTopItem item) {

    }

    static class SimplyTopViewHolder extends RecyclerView.ViewHolder {

        public SimplyTopViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Data-free marker item. Placing one in the list inserts the header row.
     */
    public static class SimplyTopItem implements Item {
    }
}
