/*
 * Draws a grouped bar chart that compares five exam factors across three series (the user's level,
 * the average and the best) inside a multitype RecyclerView row. The generic create and bind
 * callbacks hand off to typed overloads. Binding styles the chart, builds one BarEntry list per
 * series from a CaseReportCompareExamScoreModel, then gives the three data sets to the chart with
 * a short vertical animation. A missing model produces all-zero bars, so the layout stays the
 * same.
 */
package com.tordeza.provider;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tordeza.R;
import com.tordeza.model.response.CaseReportCompareExamScoreModel;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;

public class CompareExamProvider extends me.drakeet.multitype.ItemViewProvider {

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, me.drakeet.multitype.Item item) {
        onBindViewHolder((BarChartViewHolder) holder, (CompareExamData) item);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createHolder(inflater, parent);
    }

    protected BarChartViewHolder createHolder(LayoutInflater inflater, ViewGroup parent) {
        return new BarChartViewHolder(inflater.inflate(R.layout.item_case_report_exam_compare, parent, false));
    }

    /**
     * Styling and data are set again on every bind, so a recycled holder shows only this item's
     * bars.
     */
    protected void onBindViewHolder(BarChartViewHolder holder, CompareExamData item) {
        ArrayList<BarEntry> entries = new ArrayList<>();
        ArrayList<BarEntry> entries2 = new ArrayList<>();
        ArrayList<BarEntry> entries3 = new ArrayList<>();

        // The order of these labels defines x indices 0 to 4, which every BarEntry below uses;
        // reordering them without changing those indices would mislabel the bars.
        ArrayList<String> xVals = new ArrayList<>();
        xVals.add(holder.chart.getContext().getString(R.string.case_report_systematicness));
        xVals.add(holder.chart.getContext().getString(R.string.case_report_accuracy));
        xVals.add(holder.chart.getContext().getString(R.string.case_report_agility));
        xVals.add(holder.chart.getContext().getString(R.string.case_report_logicality));
        xVals.add(holder.chart.getContext().getString(R.string.case_report_economy));

        // Empty no-data texts keep the chart blank instead of showing a placeholder message before
        // data arrives.
        holder.chart.setNoDataText("");
        holder.chart.setNoDataTextDescription("");

        holder.chart.getLegend().setPosition(Legend.LegendPosition.ABOVE_CHART_RIGHT);
        holder.chart.getLegend().setForm(Legend.LegendForm.SQUARE);

        holder.chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        holder.chart.getXAxis().setDrawGridLines(false);
        holder.chart.getXAxis().setTextColor(Color.DKGRAY);
        holder.chart.getXAxis().setAxisLineColor(Color.parseColor("#0083cc"));
        holder.chart.getXAxis().setSpaceBetweenLabels(2);

        holder.chart.getAxisRight().setEnabled(false);
        holder.chart.getAxisRight().setDrawLabels(false);

        // A fixed 0 to 110 range gives every row the same scale whatever its values, instead of
        // fitting the axis to the data.
        holder.chart.getAxisLeft().setAxisMinValue(0);
        holder.chart.getAxisLeft().setAxisMaxValue(110);
        holder.chart.getAxisLeft().setDrawGridLines(false);
        holder.chart.getAxisLeft().setTextColor(Color.DKGRAY);
        holder.chart.getAxisLeft().setAxisLineColor(Color.parseColor("#0083cc"));

        // Axis labels become whole numbers with a score suffix, e.g. 87.6 is shown as 87分.
        holder.chart.getAxisLeft().setValueFormatter(new ScoreFormatter(this));

        holder.chart.setDescription(holder.chart.getContext().getString(R.string.result));
        holder.chart.setDescriptionColor(Color.parseColor("#0083cc"));
        holder.chart.setDescriptionPosition(60, 30);
        holder.chart.setDescriptionTextSize(11);
        // With touch disabled, the chart cannot be dragged, zoomed or highlighted.
        holder.chart.setTouchEnabled(false);

        CaseReportCompareExamScoreModel model = item.score;
        // With no model, each series gets five zero-height bars at x 0 to 4, so the labels still
        // line up with empty slots.
        if (model == null) {
            for (int j = 0; j < 5; j++) {
                entries.add(new BarEntry(0f, j));
                entries2.add(new BarEntry(0f, j));
                entries3.add(new BarEntry(0f, j));

            }
        } else {
            // Each factor adds one entry per series at the same x index, so its three bars sit
            // side by side. The system, correct, quick, logic and consume factors land on indices
            // 0 to 4 in turn.
            entries.add(new BarEntry(model.getMy_system_factor(), 0));//"我的水平"
            entries2.add(new BarEntry(model.getAvg_system_factor(), 0));
            entries3.add(new BarEntry(model.getMax_system_factor(), 0));

            entries.add(new BarEntry(model.getMy_correct_factor(), 1));//"我的水平"
            entries2.add(new BarEntry(model.getAvg_correct_factor(), 1));
            entries3.add(new BarEntry(model.getMax_correct_factor(), 1));

            entries.add(new BarEntry(model.getMy_quick_factor(), 2));//"我的水平"
            entries2.add(new BarEntry(model.getAvg_quick_factor(), 2));
            entries3.add(new BarEntry(model.getMax_quick_factor(), 2));

            entries.add(new BarEntry(model.getMy_logic_factor(), 3));//"我的水平"
            entries2.add(new BarEntry(model.getAvg_logic_factor(), 3));
            entries3.add(new BarEntry(model.getMax_logic_factor(), 3));

            entries.add(new BarEntry(model.getMy_consume_factor(), 4));//"我的水平"
            entries2.add(new BarEntry(model.getAvg_consume_factor(), 4));
            entries3.add(new BarEntry(model.getMax_consume_factor(), 4));

        }
        // The order in dataSets sets the bar order inside each group: my level, then average, then
        // best. Value text above the bars is turned off for all three sets.
        BarDataSet dataSet1 = new BarDataSet(entries, holder.chart.getContext().getString(R.string.case_report_my_level));
        dataSet1.setColor(Color.parseColor("#0d91fd"));
        dataSet1.setDrawValues(false);

        BarDataSet dataSet2 = new BarDataSet(entries2, holder.chart.getContext().getString(R.string.case_report_average_level));
        dataSet2.setColor(Color.parseColor("#b6a2df"));
        dataSet2.setDrawValues(false);

        BarDataSet dataSet3 = new BarDataSet(entries3, holder.chart.getContext().getString(R.string.case_report_best_level));
        dataSet3.setColor(Color.parseColor("#2fa7ca"));
        dataSet3.setDrawValues(false);

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet1);
        dataSets.add(dataSet2);
        dataSets.add(dataSet3);

        // Every set holds exactly five entries, matching the five x labels paired with them here.
        BarData data = new BarData(xVals, dataSets);
        holder.chart.setData(data);

        holder.chart.animateY(500);
    }

    static class BarChartViewHolder extends RecyclerView.ViewHolder {
        BarChart chart;

        public BarChartViewHolder(View itemView) {
            super(itemView);
            chart = (BarChart) itemView.findViewById(R.id.barchart);
        }
    }

    /**
     * Carries the score model for one comparison row; a null score binds as all-zero bars.
     */
    public static class CompareExamData implements me.drakeet.multitype.Item {
        CaseReportCompareExamScoreModel score;
        int index;

        public CompareExamData(CaseReportCompareExamScoreModel score, int index) {
            this.score = score;
            this.index = index;
        }
    }
}
