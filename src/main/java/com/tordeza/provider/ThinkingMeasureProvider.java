/*
 * Draws a multi-line chart of diagnosis values plotted against their integer index, with one
 * colored line per diagnosis id. A row of tappable colored points serves as legend and filter.
 * Binding stores the item's lists and the holder's chart and point container in fields, then runs
 * initChart, buildEntries and buildDataSets in that order. Entries are grouped by id, each shown
 * group becomes a LineDataSet, and legend points are added for the shown lines and then for every
 * listed diagnosis. Point taps go to a MeasurePointClickListener built with this provider.
 */
package com.tordeza.provider;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.application.MyApplication;
import com.tordeza.model.response.ThinkingAnalysisModel;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ThinkingMeasureProvider extends me.drakeet.multitype.ItemViewProvider {

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, me.drakeet.multitype.Item item) {
        onBindViewHolder((MeasureViewHolder) holder, (MeasureData) item);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createHolder(inflater, parent);
    }

    protected MeasureViewHolder createHolder(LayoutInflater inflater, ViewGroup parent) {
        return new MeasureViewHolder(inflater.inflate(R.layout.item_case_report_measure, parent, false));
    }

    /**
     * Sixteen line colors handed out in turn and reused through colorIndex modulo the array
     * length, so a seventeenth line gets the first color again.
     */
    public static int[] chartColors = new int[]{
            Color.parseColor("#0797e3"), Color.parseColor("#f82cae"),
            Color.parseColor("#7b5757"), Color.parseColor("#045098"),
            Color.parseColor("#e13130"), Color.parseColor("#7c32ec"),
            Color.parseColor("#928605"), Color.parseColor("#396e4e"),
            Color.parseColor("#72c208"), Color.parseColor("#8a869c"),
            Color.parseColor("#bd6987"), Color.parseColor("#f98e1c"),
            Color.parseColor("#03c3b4"), Color.parseColor("#db7971"),
            Color.parseColor("#575484"), Color.parseColor("#333333")};

    List<ThinkingAnalysisModel.MeasureDiagValue> diagValues;
    List<ThinkingAnalysisModel.MeasureDiagListModel> diagListModels;//病种列表

    public LineChart lineChart;
    public LinearLayout pointContainer;

    /**
     * buildEntries rebuilds entriesByDiagId each time. colorByDiagId persists across calls, so a
     * diagnosis keeps the color it first got when buildDataSets runs again.
     */
    HashMap<String, List<MyEntry>> entriesByDiagId = new HashMap<>();
    HashMap<String, Integer> colorByDiagId = new HashMap<>();
    //当前选中的病种，"0"表示全部
    public String selectedDiagId = "0";

    /**
     * These fields are overwritten on every bind, so the provider's chart, container and data
     * always refer to the most recently bound holder.
     */
    protected void onBindViewHolder(MeasureViewHolder holder, MeasureData item) {
        diagValues = item.values;
        diagListModels = item.diagLists;

        lineChart = holder.lineChart;
        // Clearing removes the previous data so a recycled chart shows no stale lines. The point
        // container is not cleared; addLegendPoint instead skips ids that are already present.
        lineChart.clear();
        pointContainer = holder.scrollContainer;

        initChart();
        buildEntries();
        buildDataSets();

        // These settings come after setData because the limit of 6 visible x values applies to
        // loaded data; with more points the chart scrolls by drag, and zoom stays off.
        lineChart.setTouchEnabled(true);
        lineChart.setVisibleXRangeMaximum(6);
        lineChart.setAutoScaleMinMaxEnabled(true);
        lineChart.setScaleEnabled(false);
    }

    private void initChart() {
        lineChart.setDescription("诊断次数");
        lineChart.setDescriptionColor(Color.parseColor("#333333"));
        lineChart.setDescriptionTextSize(7);
        lineChart.setDragDecelerationFrictionCoef(0.9f);
        // enable dragging
        lineChart.setDragEnabled(true);
        lineChart.setDrawGridBackground(false);
        // no highlight
        lineChart.setHighlightPerDragEnabled(false);
        lineChart.setHighlightPerTapEnabled(false);
        // set an alternative background color
        lineChart.setBackgroundColor(Color.WHITE);

        lineChart.animateX(2500);

        Legend l = lineChart.getLegend();
        l.setEnabled(false);

        final XAxis xAxis = lineChart.getXAxis();
        xAxis.setTextSize(5);
        xAxis.setTextColor(Color.parseColor("#3d3d3d"));
        xAxis.setDrawGridLines(true);
        xAxis.setSpaceBetweenLabels(1);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        final YAxis axisLeft = lineChart.getAxisLeft();
        // Thirteen forced labels over the fixed -120 to 120 range give a tick every 20 units:
        // -120, -100, and so on up to 120.
        axisLeft.setLabelCount(13, true);
        axisLeft.setTextSize(5);
        axisLeft.setTextColor(Color.parseColor("#3d3d3d"));
        axisLeft.setAxisMaxValue(120f);
        axisLeft.setAxisMinValue(-120f);
        axisLeft.setDrawGridLines(true);
        axisLeft.setGranularityEnabled(true);
        axisLeft.setValueFormatter(new PercentValueFormatter(this));

        YAxis axisRight = lineChart.getAxisRight();
        axisRight.setEnabled(false);
    }

    /**
     * 解析诊断数据，将它放到每个病种单独的列表中
     */
    public void buildEntries() {
        entriesByDiagId.clear();
        // Groups values by diagnosis id and keeps input order within each group. Each entry takes
        // the value as y, the index as x and the diagnosis name as its label.
        for (ThinkingAnalysisModel.MeasureDiagValue value : diagValues) {
            String diagId = value.getDiag_id();
            int index = value.getIndex();
            int percent = value.getDiag_f_value();

            // Concatenating with an empty string turns a null id into the key "null" instead of a
            // null key.
            List<MyEntry> entries = entriesByDiagId.get("" + diagId);
            if (entries == null) {
                entries = new ArrayList<>();
                entriesByDiagId.put("" + diagId, entries);
            }
            entries.add(new MyEntry(percent, index, value.getDiag_name()));
        }
    }

    /**
     * 每个病种对应一个数据线，该方法用来封装线。
     */
    public void buildDataSets() {
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();

        // HashMap iteration order is unspecified, so the order of lines, the colors given to new
        // ids and the order of legend points do not follow input order.
        Iterator<Map.Entry<String, List<MyEntry>>> iterator = entriesByDiagId.entrySet().iterator();

        int colorIndex = 0;
        int maxIndex = -1;

        // The all-entry is added first. Its color is white with alpha cleared, but
        // createAllPointView never uses a color and hides the dot.
        addLegendPoint("0", "全部", Color.WHITE & 0x00ffffff);

        while (iterator.hasNext()) {
            Map.Entry<String, List<MyEntry>> diag = iterator.next();

            String diagId = diag.getKey();

            // A selectedDiagId of "0" shows every line; otherwise only the matching id is shown.
            // Skipped ids get no color or point here and do not advance colorIndex.
            if (!TextUtils.equals(selectedDiagId, "0") && !TextUtils.equals(selectedDiagId, diagId)) {//不是全部又不是当前选中的就过滤掉
                continue;
            }

            List<MyEntry> values = diag.getValue();
            // The line label is the first entry's diagnosis name. A group is never empty, because
            // its list is created only when an entry is added.
            String label = values.get(0).label;
            // A color is chosen only the first time an id is shown. colorIndex counts the lines
            // shown in this pass, so the stored color depends on which ids were shown at that
            // moment.
            Integer color = colorByDiagId.get(diagId);
            if (color == null) {
                color = chartColors[colorIndex % chartColors.length];
                colorByDiagId.put(diagId, color);
            }
            LineDataSet dataSet = new LineDataSet((List) values, label);
            dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            dataSet.setColor(color);
            dataSet.setCircleColor(color);
            dataSet.setLineWidth(1f);
            dataSet.setCircleRadius(2f);
            dataSet.setFillAlpha(255);
            dataSet.setFillColor(color);
            dataSet.setHighLightColor(Color.parseColor("#3d3d3d"));
            dataSet.setDrawCircleHole(false);
            dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            dataSets.add(dataSet);
            colorIndex++;

            for (Entry e : values) {
                // maxIndex tracks the largest x index among shown lines, e.g. indices up to 7 give
                // x labels 0 to 7. With no shown lines it stays -1 and the label list is empty.
                maxIndex = e.getXIndex() > maxIndex ? e.getXIndex() : maxIndex;
            }

            addLegendPoint(diagId, label, color);
        }
        ArrayList<String> xVals = new ArrayList<String>();
        for (int i = 0; i <= maxIndex; i++) {
            xVals.add("" + i);
        }
        // create a data object with the datasets
        LineData data = new LineData(xVals, dataSets);
        data.setDrawValues(false);
        lineChart.setData(data);

        //将病种列表追加到图例
        for (ThinkingAnalysisModel.MeasureDiagListModel diag : diagListModels) {
            Integer color = chartColors[colorIndex % chartColors.length];
            addLegendPoint(diag.getDiag_id(), diag.getDiag_name(), color);
            colorIndex++;
        }
    }

    /**
     * An Entry that also carries the diagnosis name, used as the data set label.
     */
    public class MyEntry extends Entry {
        public String label;

        public MyEntry(float val, int xIndex, String label) {
            super(val, xIndex);
            this.label = label;
        }
    }

    /**
     * 添加每个病种的色点
     */
    public void addLegendPoint(String diagId, String diagName, int color) {
        // Each point view's tag holds its diagnosis id, so scanning the children allows one point
        // per id: a duplicate leaves the first point and its color unchanged.
        for (int i = 0; i < pointContainer.getChildCount(); i++) {
            View motionItem = pointContainer.getChildAt(i);
            String id = (String) motionItem.getTag();
            if (TextUtils.equals(id, diagId)) {
                return;//已经添加过就不用继续执行
            }
        }

        // For id "0", the special all view is added and the given name and color are ignored.
        if (TextUtils.equals(diagId, "0")) {//0表示全部
            View motionItem = createAllPointView();
            pointContainer.addView(motionItem);
            return;
        }

        View motionItem = createPointView(diagId, color, diagName);

        pointContainer.addView(motionItem);
    }

    public View createAllPointView() {
        View motionItem = View.inflate(MyApplication.getInstance(), R.layout.item_case_report_measure_point, null);
        View view = motionItem.findViewById(R.id.view_point);
        TextView textView = (TextView) motionItem.findViewById(R.id.tv_name);
        view.setVisibility(View.GONE);
        textView.setText("全部");

        motionItem.setTag("0");
        motionItem.setOnClickListener(pointClickListener);
        return motionItem;
    }

    public View createPointView(String diagId, int color, String diagName) {
        View motionItem = View.inflate(MyApplication.getInstance(), R.layout.item_case_report_measure_point, null);
        View view = motionItem.findViewById(R.id.view_point);
        TextView textView = (TextView) motionItem.findViewById(R.id.tv_name);
        view.setBackgroundColor(color);
        textView.setText(diagName);

        // The tag links the view to its id for the duplicate check and for the click listener.
        motionItem.setTag(diagId);
        motionItem.setOnClickListener(pointClickListener);
        return motionItem;
    }

    /**
     * One listener instance is shared by every point view.
     */
    View.OnClickListener pointClickListener = new MeasurePointClickListener(this);

    public static class MeasureViewHolder extends RecyclerView.ViewHolder {

        public LineChart lineChart;

        public LinearLayout scrollContainer;

        public MeasureViewHolder(View itemView) {
            super(itemView);
            lineChart = (LineChart) itemView.findViewById(R.id.char_measure);

            scrollContainer = (LinearLayout) itemView.findViewById(R.id.scroll);
        }
    }

    /**
     * Both lists start empty, but the constructor replaces them; a null list passed in makes
     * buildEntries or buildDataSets throw when they iterate it.
     */
    public static class MeasureData implements me.drakeet.multitype.Item {
        List<ThinkingAnalysisModel.MeasureDiagValue> values = new ArrayList<>();
        List<ThinkingAnalysisModel.MeasureDiagListModel> diagLists = new ArrayList<>();

        public MeasureData(List<ThinkingAnalysisModel.MeasureDiagValue> data, List<ThinkingAnalysisModel.MeasureDiagListModel> diagListModels) {
            this.values = data;
            this.diagLists = diagListModels;
        }
    }
}
