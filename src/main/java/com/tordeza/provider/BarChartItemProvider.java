/*
 * Shows a MPAndroidChart bar chart as one row of a multitype RecyclerView list. BarItem turns
 * StudyRecordModel.StudyTime records into date labels and values, and the provider draws a bar
 * chart from them. onCreateViewHolder delegates to inflateHolder, and onBindViewHolder casts to
 * BarViewHolder and BarItem before calling bindBarChart. bindBarChart styles the chart and takes
 * its data from buildBarData, whose value labels BarValueFormatter rounds. inflateHolder,
 * bindBarChart and buildBarData each ask PatchProxy first; if patchRedirect handles the call, the
 * dispatched result replaces the method's own body.
 */
package com.tordeza.provider;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tordeza.R;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.model.response.StudyRecordModel;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BarChartItemProvider extends ItemViewProvider {
    /**
     * Static and shared by all instances; while it is null, every guarded method runs its own
     * body.
     */
    public static ChangeQuickRedirect patchRedirect;

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Item item) {
        // Both casts assume the list registered this provider only for BarItem; any other item
        // type throws ClassCastException here.
        bindBarChart((BarViewHolder) viewHolder, (BarItem) item);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return inflateHolder(inflater, parent);
    }

    static class BarViewHolder extends RecyclerView.ViewHolder {

        BarChart barChart;


        public BarViewHolder(View itemView) {
            super(itemView);
            // The inflated layout must contain R.id.chart, or barChart stays null and the first
            // bind fails.
            barChart = (BarChart) itemView.findViewById(R.id.chart);
        }
    }

    protected BarViewHolder inflateHolder(LayoutInflater inflater, ViewGroup parent) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{inflater, parent}, this, patchRedirect, false, 5754)) {
            return (BarViewHolder) PatchProxy.accessDispatch(new Object[]{inflater, parent}, this, patchRedirect, false, 5754);
        }
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the root's layout params resolve.
        return new BarViewHolder(inflater.inflate(R.layout.item_studyrecord_item_char, parent, false));
    }

    protected void bindBarChart(BarViewHolder h, BarItem item) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{h, item}, this, patchRedirect, false, 5755)) {
            PatchProxy.accessDispatchVoid(new Object[]{h, item}, this, patchRedirect, false, 5755);
        } else {
            // The whole chart setup runs on every bind, because a recycled holder may still carry
            // another item's data.
            BarChart mChart = h.barChart;
            mChart.getXAxis().setDrawGridLines(false);
            mChart.getAxisRight().setEnabled(false);
            // Forces exactly seven evenly spaced left-axis labels, whatever the value range.
            mChart.getAxisLeft().setLabelCount(7, true);
            mChart.getAxisRight().setDrawLabels(false);
            mChart.setDescription("");
            mChart.setNoDataText(mChart.getResources().getString(R.string.no_data));
            mChart.setDrawGridBackground(false);
            mChart.getAxisLeft().setAxisLineColor(Color.parseColor("#ffffff"));
            mChart.setDrawBarShadow(false);
            // Pins the left axis at zero, so bar heights compare from a common base.
            mChart.getAxisLeft().setAxisMinValue(0);
            mChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
            mChart.getXAxis().setAxisLineColor(Color.parseColor("#999999"));
            // A skip count of 0 draws every x label, so each bar keeps its date even when labels
            // crowd.
            mChart.getXAxis().setLabelsToSkip(0);
            // With touch off, the chart does no highlighting or zooming inside the list row.
            mChart.setTouchEnabled(false);

            // Labels and values are paired by index. For labels [a, b] and values [1.5, 2.0], the
            // bar at x=1 shows 2.0 under label b.
            mChart.setData(buildBarData(item.labels, item.values));

            mChart.getLegend().setEnabled(false);

            // The 2500 ms animation restarts on every bind, including when a scrolled-away row
            // comes back.
            mChart.animateX(2500);
        }
    }

    private BarData buildBarData(List<String> labels, List<Float> values) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{labels, values}, this, patchRedirect, false, 5756)) {
            return (BarData) PatchProxy.accessDispatch(new Object[]{labels, values}, this, patchRedirect, false, 5756);
        }

        final ArrayList<BarEntry> entries = new ArrayList<>();
        // Entry i takes x index i, so the number of bars equals values.size(); an empty list gives
        // a data set with no entries.
        for (int i = 0; i < values.size(); i++) {
            float v = values.get(i);
            entries.add(new BarEntry(v, i));
        }

        // The data-set label is never shown, because bindBarChart turns the legend off.
        BarDataSet barDataSet = new BarDataSet(entries, "xxxx");
        barDataSet.setColor(Color.parseColor("#adbfcd"));
        barDataSet.setValueTextColor(Color.parseColor("#999999"));
        barDataSet.setValueTextSize(12);
        // Sets the gap between bars to 65 percent, which makes the bars narrow.
        barDataSet.setBarSpacePercent(65f);
        List<IBarDataSet> iBarDataSets = new ArrayList<>();
        iBarDataSets.add(barDataSet);


        // The x labels come from the same BarItem, so they line up with the entry indices set
        // above.
        BarData barData = new BarData(labels, iBarDataSets);
        // Each bar's value text goes through BarValueFormatter and is rounded to one decimal.
        barData.setValueFormatter(new BarValueFormatter(this));

        return barData;
    }

    /**
     * Turns raw study records into two parallel lists when it is built. Later changes to
     * studyTimes do not change labels or values.
     */
    public static class BarItem implements Item {
        public BarItem(List<StudyRecordModel.StudyTime> studyTimes) {
            this.studyTimes = studyTimes;
            for (StudyRecordModel.StudyTime studyTime : studyTimes) {
                // current_day is scaled by 1000 and then formatted with the MM.dd pattern.
                String currentTime = CommUtils.formatTime2(studyTime.getCurrent_day() * 1000L, "MM.dd");
                labels.add(currentTime);
                // study_time is divided by 60 as a float, so 5400 becomes 90.0 and 45 becomes
                // 0.75.
                values.add(studyTime.study_time / 60f);
            }
            this.labels = labels;
            this.values = values;

            // Both lists are reversed together so that each index still pairs a date with its
            // value. The chart shows the records in the opposite order from studyTimes.
            Collections.reverse(this.labels);
            Collections.reverse(this.values);

        }

        List<StudyRecordModel.StudyTime> studyTimes;
        /**
         * Initialized at declaration, so the lists exist before the constructor body starts adding
         * to them.
         */
        public List<String> labels = new ArrayList<>();
        public List<Float> values = new ArrayList<>();
    }
}
