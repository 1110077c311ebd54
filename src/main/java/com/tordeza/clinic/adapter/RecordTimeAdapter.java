/*
 * Renders a single time row in a multi-type RecyclerView record list: the provider inflates the
 * row, TimeHolder keeps its text view, and bindItem writes the item's millisecond timestamp as
 * formatted by CommUtils.formatCureTimeForSecond.
 */
package com.tordeza.clinic.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.base.tools.CommUtils;
import com.tordeza.clinic.ClinicResourceIds;

import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

public class RecordTimeAdapter extends ItemViewProvider {
    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Item item) {
        // The casts assume this provider is registered only for TimeItem; another item type throws
        // ClassCastException.
        bindItem((TimeHolder) holder, (TimeItem) item);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return inflateHolder(inflater, parent);
    }

    @NonNull
    protected TimeHolder inflateHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(ClinicResourceIds.LayoutRes.item_clinic_record_time, parent, false);
        return new TimeHolder(view);
    }

    protected void bindItem(@NonNull TimeHolder holder, @NonNull TimeItem item) {
        // No negative check here, unlike RecordTitleAdapter: every value, including 0 or -1, goes
        // to the formatter.
        holder.timeView.setText(CommUtils.formatCureTimeForSecond(item.timeMillis));
    }

    static class TimeHolder extends RecyclerView.ViewHolder {
        TextView timeView;

        public TimeHolder(View itemView) {
            super(itemView);
            timeView = (TextView) itemView.findViewById(ClinicResourceIds.IdRes.tv_time);
        }
    }

    public static class TimeItem implements Item {
        /**
         * Milliseconds as given to the constructor; read only at bind time.
         */
        long timeMillis;

        public TimeItem(long timeMillis) {
            this.timeMillis = timeMillis;
        }
    }
}
