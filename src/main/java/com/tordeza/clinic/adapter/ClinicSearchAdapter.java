/*
 * Renders search results as rows with a status label, the record question and an add button, in a
 * multi-type RecyclerView list. The provider inflates a row, SearchHolder caches its views, and
 * bindItem fills them from the SearchItem's entry. bindItem also attaches an
 * AddDiagnoseClickListener, which reads this adapter's context and listener when the button is
 * tapped.
 */
package com.tordeza.clinic.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.clinic.ClinicResourceIds;
import com.tordeza.clinic.model.entry.DBClinicInfoFlowEntry;
import com.tordeza.clinic.view.SearchDialog;

import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

public class ClinicSearchAdapter extends ItemViewProvider {

    /**
     * Set by the constructor and read by AddDiagnoseClickListener to report the tapped entry.
     */
    SearchDialog.EntrySelectListener listener;
    /**
     * Used for string formatting and color lookups, both here and in AddDiagnoseClickListener.
     */
    Context context;

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Item item) {
        // The casts assume this provider is registered only for SearchItem, with holders from
        // inflateHolder; any other item or holder type throws ClassCastException.
        bindItem((SearchHolder) holder, (SearchItem) item);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return inflateHolder(inflater, parent);
    }

    public ClinicSearchAdapter(Context context, SearchDialog.EntrySelectListener listener) {
        this.listener = listener;
        this.context = context;
    }

    @NonNull
    protected SearchHolder inflateHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View v = inflater.inflate(ClinicResourceIds.LayoutRes.item_clinic_search, parent, false);
        return new SearchHolder(v);
    }

    protected void bindItem(@NonNull SearchHolder holder, @NonNull SearchItem item) {

        // status_index is a format string that receives the entry's status id.
        holder.screenView.setText(context.getString(ClinicResourceIds.StringRes.status_index, item.entry.getStatus_id()));
        holder.contentView.setText(item.entry.getRecord_question());
        // Restores the enabled blue button on every bind, because a recycled holder may still be
        // greyed and disabled from an earlier tap.
        holder.addButton.setBackgroundResource(ClinicResourceIds.ResDrawable.bg_rectangle_solid_blue);
        holder.addButton.setTextColor(ContextCompat.getColor(context, ClinicResourceIds.ResColor.white));
        holder.addButton.setEnabled(true);
        // A new listener per bind makes a tap report this row's item, not the item a recycled
        // holder showed before.
        holder.addButton.setOnClickListener(new AddDiagnoseClickListener(this, holder, item));
    }


    /**
     * Wraps one entry as a list item; the entry is read at bind time and again on tap.
     */
    public static class SearchItem implements Item {
        DBClinicInfoFlowEntry entry;

        public SearchItem(DBClinicInfoFlowEntry event) {
            this.entry = event;
        }

    }

    static class SearchHolder extends RecyclerView.ViewHolder {

        private TextView screenView;
        TextView contentView;
        TextView addButton;

        public SearchHolder(View itemView) {
            super(itemView);

            screenView = (TextView) itemView.findViewById(ClinicResourceIds.IdRes.tv_screen);
            contentView = (TextView) itemView.findViewById(ClinicResourceIds.IdRes.tv_content);
            addButton = (TextView) itemView.findViewById(ClinicResourceIds.IdRes.tv_add_diagnose);
        }

    }


}
