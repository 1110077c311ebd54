/*
 * Shows one labelled patient status line, a title and a status text, in a multitype list. The
 * adapter is built with a patient entry and keeps it as a field, while each item holds the title,
 * status and level for its own row.
 */
package com.tordeza.clinic.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordeza.clinic.ClinicResourceIds;
import com.tordeza.clinic.model.entry.PatientInfoEntry;

import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

public class StatusInfoAdapter extends ItemViewProvider<StatusInfoAdapter.StatusInfoItem,StatusInfoAdapter.StatusInfoViewHolder> {
    /**
     * Row data. Binding reads only title and status.
     */
    public static class StatusInfoItem implements Item {
        String title;
        String status;
        int level;

        public StatusInfoItem(String title, String status, int level) {
            this.title = title;
            this.status = status;
            this.level = level;
        }
    }

    private PatientInfoEntry patient;

    /**
     * The patient entry is stored on the adapter and shared by every row it binds.
     */
    public StatusInfoAdapter(PatientInfoEntry patient) {
        this.patient = patient;
    }

    @Override
    protected StatusInfoViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new StatusInfoViewHolder(inflater.inflate(ClinicResourceIds.LayoutRes.item_clinic_record_status_info,parent,false));
    }

    @Override
    protected void onBindViewHolder(StatusInfoViewHolder holder, StatusInfoItem item) {
        // Binding only sets the two text views, so anything else in the row keeps whatever state
        // the layout or an earlier bind left.
        holder.titleText.setText(item.title);
        holder.statusText.setText(item.status);
    }

    static class StatusInfoViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        TextView statusText;
        ImageView avatarView;

        /**
         * Looks up the title, status and patient image views once per inflated row.
         */
        public StatusInfoViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(ClinicResourceIds.IdRes.tv_title);
            statusText = (TextView) itemView.findViewById(ClinicResourceIds.IdRes.tv_status_info);
            avatarView = (ImageView)itemView.findViewById(ClinicResourceIds.IdRes.iv_patient);
        }
    }
}
