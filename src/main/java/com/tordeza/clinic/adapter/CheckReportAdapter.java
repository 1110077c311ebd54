/*
 * Renders one report line per ReportItem: sort order, unit name, result value, unit and reference
 * range. The value cell is built as a styled string from the report's compare value. A value of 1
 * wraps the result in the higher-than template and 2 in the lower-than template, both colored with
 * the warning color; any other value shows the result unchanged. A missing result leaves the cell
 * blank.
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
import android.widget.TextView;

import com.tordeza.clinic.ClinicResourceIds;
import com.tordeza.clinic.model.response.ReportItemModel;

import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

public class CheckReportAdapter extends ItemViewProvider{

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Item item) {
        bindHolder((ReportViewHolder) holder, (ReportItem) item);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup root) {
        return createHolder(inflater, root);
    }

    protected ReportViewHolder createHolder(LayoutInflater inflater, ViewGroup root) {
        View view = inflater.inflate(ClinicResourceIds.LayoutRes.item_clinic_check_report,root,false);
        return new ReportViewHolder(view);
    }

    protected void bindHolder(ReportViewHolder holder, ReportItem item) {
        ReportItemModel report = item.report;
        // String.valueOf turns the sort id into text before it is displayed.
        holder.orderText.setText(String.valueOf(report.getSort_id()));
        holder.nameText.setText(report.getUnit_name());
        int compareValue = item.report.getCompare_value();
        // A new builder on each bind, so spans never carry over from an earlier row.
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        if(!TextUtils.isEmpty(report.getUnit_value())){
            if(1==compareValue){
                ssb.append(holder.valueText.getContext().getString(ClinicResourceIds.StringRes.report_value_higher,report.getUnit_value()));
                // The span runs from 0 to ssb.length(), covering the whole formatted string, so
                // the entire cell takes the warning color. For example, compare value 1 with value
                // "5.2" gives the higher template filled with "5.2", all in the warning color.
                ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(holder.valueText.getContext(), ClinicResourceIds.ResColor.clinic_warn)),0,ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else if(2==compareValue){
                ssb.append(holder.valueText.getContext().getString(ClinicResourceIds.StringRes.report_value_lower,report.getUnit_value()));
                ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(holder.valueText.getContext(), ClinicResourceIds.ResColor.clinic_warn)),0,ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else{
                // Compare values other than 1 and 2 show the raw value with no span.
                ssb.append(report.getUnit_value());
            }
            holder.valueText.setText(ssb);
        }else{
            // Clearing the cell here stops a recycled holder from showing the previous row's
            // value. TextUtils.isEmpty counts null as empty.
            holder.valueText.setText("");
        }

        holder.unitText.setText(report.getUnit());
        holder.rangeText.setText(report.getReference_value());
    }

     static class ReportViewHolder extends RecyclerView.ViewHolder{

         TextView orderText;

         TextView nameText;

         TextView valueText;

         TextView unitText;

         TextView rangeText;

         public ReportViewHolder(View itemView) {
            super(itemView);
             orderText = (TextView) itemView.findViewById(ClinicResourceIds.IdRes.tv_order);
             nameText = (TextView) itemView.findViewById(ClinicResourceIds.IdRes.tv_name);
             valueText = (TextView) itemView.findViewById(ClinicResourceIds.IdRes.tv_value);
             unitText = (TextView) itemView.findViewById(ClinicResourceIds.IdRes.tv_unit);
             rangeText = (TextView) itemView.findViewById(ClinicResourceIds.IdRes.tv_range);
        }
    }

    public  static class ReportItem implements Item {
        /**
         * Model that supplies every field shown in the row.
         */
        ReportItemModel report;

        public ReportItem(ReportItemModel report){
            this.report = report;
        }
    }
}
