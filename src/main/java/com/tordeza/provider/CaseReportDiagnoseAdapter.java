/*
 * Renders a diagnose-performance item as a combined chart. Each non-null report becomes one x
 * position, with a line point for its right rate and a bar for its complete rate, both on a left
 * axis fixed from 0 to 100 with percent labels. The multitype framework calls onCreateViewHolder
 * to inflate the row and onBindViewHolder to fill it. Binding first styles the guide link and the
 * chart and attaches an empty line set; labels, line entries and the bar set are added only when
 * reports exist.
 */
package com.tordeza.provider;

import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.model.response.CaseReportDiagnosePeportModel;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

import java.util.ArrayList;
import java.util.List;

public class CaseReportDiagnoseAdapter extends ItemViewProvider {
    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Item item) {
        bindPerformance((DiagnoseViewHolder) holder, (DiagnoseItem) item);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    protected DiagnoseViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new DiagnoseViewHolder(inflater.inflate(R.layout.item_case_report_diagnose_performance, parent, false));
    }

    /**
     * Looks up the guide text and chart once per inflated row, so rebinding a recycled row reuses
     * the same views.
     */
    static class DiagnoseViewHolder extends RecyclerView.ViewHolder {
        TextView guideText;
        CombinedChart chart;
        public DiagnoseViewHolder(View view) {
            super(view);
            this.guideText = (TextView) view.findViewById(R.id.tv_guide);
            this.chart = (CombinedChart) view.findViewById(R.id.chart);
        }
    }


    protected void bindPerformance(DiagnoseViewHolder holder, DiagnoseItem diagnoseItem) {
        // setFlags replaces the paint's whole flag set instead of adding to it, which clears
        // anti-aliasing; the next line turns it back on, so the order of these two calls matters.
        holder.guideText.getPaint().setFlags(Paint. UNDERLINE_TEXT_FLAG ); //下划线
        holder.guideText.getPaint().setAntiAlias(true);//抗锯齿
        holder.guideText.setOnClickListener(new GuideClickListener2(this));

        holder.chart.setNoDataText(holder.chart.getContext().getString(R.string.case_report_empty_diagnose));

        CombinedData data = new CombinedData();

        LineData lineData = new LineData();
        // The line set starts empty and is attached to the chart right away, so an item with no
        // reports still gets the styled chart and legend; its entries are filled in later through
        // setYVals.
        LineDataSet diagnoseSet = new LineDataSet(new ArrayList<Entry>(), holder.chart.getContext().getString(R.string.case_report_accuracy_rate));
        diagnoseSet.setColor(Color.parseColor("#068efd"));
        diagnoseSet.setCircleColor(Color.parseColor("#068efd"));
        diagnoseSet.setFillColor(Color.parseColor("#068efd"));
        diagnoseSet.setCircleRadius(2F);
        diagnoseSet.setCircleColorHole(Color.parseColor("#068efd"));
        diagnoseSet.setDrawValues(false);
        diagnoseSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        diagnoseSet.setHighlightEnabled(false);
        lineData.addDataSet(diagnoseSet);
        data.setData(lineData);
        // Axis labels pass through PercentFormatter2, which truncates each value to an integer and
        // appends a percent sign.
        holder.chart.getAxisLeft().setValueFormatter(new PercentFormatter2(this));
        holder.chart.setData(data);

        holder.chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        holder.chart.getXAxis().setDrawGridLines(false);
        holder.chart.getXAxis().setSpaceBetweenLabels(1);
        holder.chart.getAxisLeft().setAxisMaxValue(100F);
        holder.chart.getAxisLeft().setAxisMinValue(0F);
        holder.chart.getAxisLeft().setDrawAxisLine(false);
        holder.chart.getAxisRight().setEnabled(false);
        holder.chart.getLegend().setPosition(Legend.LegendPosition.ABOVE_CHART_RIGHT);

        holder.chart.setTouchEnabled(true);
        // Scaling is disabled but touch is enabled, so at most eight x positions fit on screen and
        // the rest are reached by dragging.
        holder.chart.setVisibleXRangeMaximum(8);
        holder.chart.setMaxVisibleValueCount(8);
        holder.chart.setAutoScaleMinMaxEnabled(true);
        holder.chart.setScaleEnabled(false);
        holder.chart.setDescription("");
        holder.chart.setHighlightFullBarEnabled(false);
        holder.chart.setHighlightPerTapEnabled(false);


        List<CaseReportDiagnosePeportModel> models = diagnoseItem.diagnoseModels;

        // With no reports, the chart keeps only the empty line set and no bar set is added.
        if (models == null || models.size() == 0) {
            return;
        }

        int size = models.size();

        ArrayList<String> labels = new ArrayList<String>();
        ArrayList<Entry> diagnoseEntries = new ArrayList<>();
        ArrayList<BarEntry> diseaseEntries = new ArrayList<>();

        // Null reports are skipped, and entries take the index of their own label as x index, so
        // the x indexes have no gaps.
        for (int i = 0; i < size;i++) {
            CaseReportDiagnosePeportModel report = models.get(i);
            if (report == null) {
                continue;
            }
            // A report with times 3 is labelled "第3次"; the size of the label list decides how many
            // x positions exist.
            labels.add("第" + report.getTimes() + "次");
            // For reports [A, null, B], A gets x index 0 and B gets x index 1, so each report's
            // line point and bar share one position.
            diagnoseEntries.add(new Entry(report.getRight_rate(), labels.size() - 1));
            diseaseEntries.add(new BarEntry(report.getComplete_rate(), labels.size() - 1));
        }
        data.setXVals(labels);

        // Filling the set that already sits inside lineData updates the chart data without
        // building a new line set.
        diagnoseSet.setYVals(diagnoseEntries);

        BarDataSet diseaseSet = new BarDataSet(diseaseEntries, holder.chart.getContext().getString(R.string.case_report_completion_rate));
        diseaseSet.setColor(Color.parseColor("#adbfcd"));
        diseaseSet.setDrawValues(false);
        diseaseSet.setBarSpacePercent(50F);
        diseaseSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        diseaseSet.setHighlightEnabled(false);
        BarData barData = new BarData();
        barData.addDataSet(diseaseSet);
        // Adding the bar data next to the line data gives each x position both a bar and a point;
        // setData is called again so the chart recomputes its ranges with both sets.
        data.setData(barData);
        holder.chart.setData(data);

        // These are repeated after the last setData because the visible range limit is scaled from
        // the x range of the data the chart holds at that moment.
        holder.chart.setTouchEnabled(true);
        holder.chart.setVisibleXRangeMaximum(8);
        holder.chart.setMaxVisibleValueCount(8);
        holder.chart.setAutoScaleMinMaxEnabled(true);
        holder.chart.setScaleEnabled(false);
        holder.chart.invalidate();
    }

    /**
     * Holds the report list for one row; the list may be null and may contain null entries, and
     * binding handles both cases.
     */
    public static class DiagnoseItem implements Item {
        List<CaseReportDiagnosePeportModel> diagnoseModels;

        public DiagnoseItem(List<CaseReportDiagnosePeportModel> diagnoseModels) {
            this.diagnoseModels = diagnoseModels;
        }
    }

}
