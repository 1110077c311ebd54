/*
 * Shows a section title row in a multitype list. Each item holds one string, which binding writes
 * into the row's single text view.
 */
package com.tordeza.clinic.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.clinic.ClinicResourceIds;

import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

public class StatusTitleAdapter extends ItemViewProvider<StatusTitleAdapter.StatusTitleItem,StatusTitleAdapter.StatusTitleViewHolder> {

    /**
     * Holds the heading text for one section row.
     */
    public static class StatusTitleItem implements Item{
        String title;

        public StatusTitleItem(String title) {
            this.title = title;
        }
    }
    @Override
    protected StatusTitleViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new StatusTitleViewHolder(inflater.inflate(ClinicResourceIds.LayoutRes.item_clinic_record_status_title,parent,false));
    }

    @Override
    protected void onBindViewHolder(StatusTitleViewHolder holder, StatusTitleItem item) {
        // Writes the title on each bind, which replaces any text left from a recycled row.
        holder.titleText.setText(item.title);
    }

    /**
     * Caches the title view so it is looked up once per inflated row, not on every bind.
     */
    static class StatusTitleViewHolder extends RecyclerView.ViewHolder{
        TextView titleText;

        public StatusTitleViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView)itemView.findViewById(ClinicResourceIds.IdRes.tv_title);
        }
    }
}
