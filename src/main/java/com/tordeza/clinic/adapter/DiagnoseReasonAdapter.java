/*
 * Renders diagnosis reasons as numbered rows in a multi-type RecyclerView list and reports taps
 * through a DiagnoseReasonListener. bindItem fills the holder from a DiagnoseReasonItem and picks
 * a blue or grey style by comparing the entry's dispose id with the static
 * NewClinicSeeReasonActivity.disposeId, so the highlighted row depends on that shared value at
 * bind time. Taps go through DiagnoseReasonClickListener, which calls listener.onSelected with the
 * row's entry.
 */
package com.tordeza.clinic.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordeza.clinic.ClinicResourceIds;
import com.tordeza.clinic.activity.NewClinicSeeReasonActivity;
import com.tordeza.clinic.model.entry.DBClinicBasisTempEntry;

import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

public class DiagnoseReasonAdapter extends ItemViewProvider {

    /**
     * Package-visible so DiagnoseReasonClickListener can call it; set once by the constructor.
     */
    DiagnoseReasonListener listener;
    private Context context;

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Item item) {
        // The casts assume this provider is registered only for DiagnoseReasonItem; another item
        // type throws ClassCastException.
        bindItem((DiagnoseReasonHolder) holder, (DiagnoseReasonItem) item);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return inflateHolder(inflater, parent);
    }

    public DiagnoseReasonAdapter(DiagnoseReasonListener listener, Context context) {
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    protected DiagnoseReasonHolder inflateHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View v = inflater.inflate(ClinicResourceIds.LayoutRes.item_seereson_diagnose_reason, parent, false);
        return new DiagnoseReasonHolder(v);
    }

    protected void bindItem(@NonNull DiagnoseReasonHolder holder, @NonNull DiagnoseReasonItem item) {

        // The check area is hidden on every bind, so it never shows in this list.
        holder.checkLayout.setVisibility(View.GONE);
        // Prefixes the item's own index, not the adapter position: index 3 gives "3. ".
        holder.sortCountView.setText(item.index +". ");
        holder.screenView.setText(context.getString(ClinicResourceIds.StringRes.status_index, item.entry.getStatusId()));
        holder.contentView.setText(item.entry.getReasonName());
        // The whole choose area is the tap target; a fresh listener per bind keeps a recycled
        // holder reporting its current entry.
        holder.chooseLayout.setOnClickListener(new DiagnoseReasonClickListener(this, item));
        String disposid = item.entry.getDispose_id();

        // TextUtils.equals treats two nulls as equal, so an entry without a dispose id is
        // highlighted while the shared disposeId is also null. Changing that static value does not
        // restyle rows already shown; they change only when bound again.
        if (TextUtils.equals(NewClinicSeeReasonActivity.disposeId,disposid)) {
            holder.sortCountView.setTextColor(ContextCompat.getColor(context,ClinicResourceIds.ResColor.blue));
            holder.contentView.setTextColor(ContextCompat.getColor(context,ClinicResourceIds.ResColor.blue));
            holder.screenView.setBackgroundResource(ClinicResourceIds.ResDrawable.bg_rectangle_solid_blue);
            holder.screenView.setTextColor(ContextCompat.getColor(context,ClinicResourceIds.ResColor.white));
        }else {

            // Both branches set every color and the background, so a recycled holder never keeps
            // the other branch's style.
            holder.sortCountView.setTextColor(ContextCompat.getColor(context,ClinicResourceIds.ResColor.gray1));
            holder.contentView.setTextColor(ContextCompat.getColor(context,ClinicResourceIds.ResColor.gray1));
            holder.screenView.setBackgroundResource(ClinicResourceIds.ResDrawable.bg_rectangle_border_gray_solid_white);
            holder.screenView.setTextColor(ContextCompat.getColor(context,ClinicResourceIds.ResColor.gray4));
        }

    }

    /**
     * Caches the row's views once per inflated row so bindItem avoids repeated lookups.
     */
    static class DiagnoseReasonHolder extends RecyclerView.ViewHolder {

        private TextView sortCountView;
        private TextView screenView;
        private TextView contentView;
        private RelativeLayout chooseLayout;
        private RelativeLayout checkLayout;

        public DiagnoseReasonHolder(View itemView) {
            super(itemView);
            sortCountView = (TextView) itemView.findViewById(ClinicResourceIds.IdRes.tv_sort_count);
            screenView = (TextView) itemView.findViewById(ClinicResourceIds.IdRes.tv_screen);
            contentView = (TextView) itemView.findViewById(ClinicResourceIds.IdRes.tv_content);
            chooseLayout = (RelativeLayout) itemView.findViewById(ClinicResourceIds.IdRes.rl_item_choose);
            checkLayout = (RelativeLayout) itemView.findViewById(ClinicResourceIds.IdRes.rl_check);
        }

    }

    /**
     * index is the number shown before the reason; entry supplies the status id, reason name and
     * dispose id.
     */
    public static class DiagnoseReasonItem implements Item {

        public int index;
        public DBClinicBasisTempEntry entry;

        public DiagnoseReasonItem(int index, DBClinicBasisTempEntry entry) {
            this.index = index;
            this.entry = entry;
        }
    }


    /**
     * Implemented by the screen that owns the list and called with the tapped row's entry.
     */
    public interface DiagnoseReasonListener {
        void onSelected(DBClinicBasisTempEntry entry);
    }
}
