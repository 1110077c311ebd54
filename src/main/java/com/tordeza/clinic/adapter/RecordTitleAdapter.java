/*
 * Renders record section headers, each with an icon, a title and an optional time, in a multi-type
 * RecyclerView list. TitleItem holds the values, TitleHolder caches the three views, and bindItem
 * copies them across, formatting the time with CommUtils.formatCureTimeForSecond.
 */
package com.tordeza.clinic.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordeza.base.tools.CommUtils;
import com.tordeza.clinic.ClinicResourceIds;

import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

public class RecordTitleAdapter extends ItemViewProvider {

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Item item) {
        bindItem((TitleHolder) holder, (TitleItem) item);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return inflateHolder(inflater, parent);
    }

    @NonNull
    protected TitleHolder inflateHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View v = inflater.inflate(ClinicResourceIds.LayoutRes.item_clinic_record_title, parent, false);
        return new TitleHolder(v);
    }

    protected void bindItem(@NonNull TitleHolder holder, @NonNull TitleItem item) {
        holder.titleView.setText(item.title);
        // A negative time means none was given: the two-argument constructor leaves the default
        // -1, so that header shows no time. The text is cleared rather than skipped so a recycled
        // holder does not keep an earlier header's time.
        if (item.timeMillis < 0) {
            holder.timeView.setText("");
        } else {
            holder.timeView.setText(CommUtils.formatCureTimeForSecond(item.timeMillis));
        }
        // iconRes goes straight to setImageResource as a drawable resource id.
        holder.iconView.setImageResource(item.iconRes);
    }

    static class TitleHolder extends RecyclerView.ViewHolder {

        ImageView iconView;
        TextView titleView;
        TextView timeView;

        public TitleHolder(View itemView) {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(ClinicResourceIds.IdRes.iv_icon);
            titleView = (TextView) itemView.findViewById(ClinicResourceIds.IdRes.tv_title);
            timeView = (TextView) itemView.findViewById(ClinicResourceIds.IdRes.tv_time);
        }

    }

    public static class TitleItem implements Item {

        /**
         * -1 marks no time; bindItem treats any negative value the same way.
         */
        long timeMillis = -1;
        String title;
        int iconRes;

        public TitleItem(String title, int iconRes) {
            this.title = title;
            this.iconRes = iconRes;
        }

        /**
         * A timeMillis of 0 or more is formatted and shown.
         */
        public TitleItem(String title, int iconRes, long timeMillis) {
            this.title = title;
            this.iconRes = iconRes;
            this.timeMillis = timeMillis;
        }
    }

}
