/*
 * Binds one numbered laboratory check in a multitype list. The row shows a styled name, an
 * optional remark and a report button. Binding decides from the item's report id and remark
 * whether the remark line or the report button shows. The button gets a ReportClickListener that
 * opens the report for that item.
 */
package com.tordeza.clinic.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordeza.clinic.ClinicResourceIds;

import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

public class LaboratoryCheckAdapter extends ItemViewProvider<LaboratoryCheckAdapter.LaboratoryCheckItem,LaboratoryCheckAdapter.LaboratoryCheckViewHolder> {
    /**
     * Row data. reportId selects the report to open, subtitle is put before the name, and
     * showDivider controls the row divider.
     */
    public static class LaboratoryCheckItem implements Item{
        int index;
        String name;
        String reportId;
        boolean showDivider;
        String remark;
        /**
         * Starting at "" means the constructors that take no subtitle add nothing before the name.
         */
        String subtitle = "";

        public LaboratoryCheckItem(int index, String name, String reportId, String remark) {
            this.index = index;
            this.name = name;
            this.reportId = reportId;
            this.remark = remark;
        }


        public LaboratoryCheckItem(int index, String name, String reportId, String subtitle, String remark) {
            this.index = index;
            this.name = name;
            this.reportId = reportId;
            this.subtitle = subtitle;
            this.remark = remark;
        }

        /**
         * showDivider is set only here, so the other two constructors give rows without a divider.
         */
        public LaboratoryCheckItem(int index, String name, String reportId, boolean showDivider, String remark) {
            this.index = index;
            this.name = name;
            this.reportId = reportId;
            this.showDivider = showDivider;
            this.remark = remark;
        }
    }
    @Override
    protected LaboratoryCheckViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new LaboratoryCheckViewHolder(inflater.inflate(ClinicResourceIds.LayoutRes.item_clinic_record_laboratory_check,parent,false));
    }

    @Override
    protected void onBindViewHolder(LaboratoryCheckViewHolder holder, LaboratoryCheckItem item) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // Only the "N." prefix is gray. For index 3, subtitle "" and name "Blood" the line reads
        // "3.Blood" with "3." gray.
        spannableStringBuilder.append(item.index+".");
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(holder.nameText.getContext(), ClinicResourceIds.ResColor.gray4)), 0, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(item.subtitle).append(item.name);
        // without a report only the remark is shown and the report button is hidden
        if (TextUtils.isEmpty(item.reportId) && !TextUtils.isEmpty(item.remark)) {
            // The blue span starts at the line break, so only the remark line is blue.
            int index = spannableStringBuilder.length();
            spannableStringBuilder.append("\n   ").append(item.remark);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(holder.nameText.getContext(), ClinicResourceIds.ResColor.blue)), index, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.reportText.setVisibility(View.GONE);

        }else{
            // If both the report id and the remark are empty, the report button still shows and no
            // remark line is added.
            holder.reportText.setVisibility(View.VISIBLE);
        }
        holder.nameText.setText(spannableStringBuilder);
        // A new listener is set on each bind so that a recycled view opens the report of the item
        // it now shows.
        holder.reportText.setOnClickListener(new ReportClickListener(this,item));
        // INVISIBLE keeps the divider's space, so rows keep one height whether or not they show a
        // divider.
        if(item.showDivider){
        	holder.divider.setVisibility(View.VISIBLE);
        }else{
        	holder.divider.setVisibility(View.INVISIBLE);
        }
    }

    static class LaboratoryCheckViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView reportText;
        ImageView divider;

        public LaboratoryCheckViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(ClinicResourceIds.IdRes.tv_name);
            reportText = (TextView) itemView.findViewById(ClinicResourceIds.IdRes.tv_report);
            divider = (ImageView)itemView.findViewById(ClinicResourceIds.IdRes.iv_divider);
        }
    }
}
