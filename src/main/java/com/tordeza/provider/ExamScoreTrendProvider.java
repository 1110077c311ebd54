/*
 * Renders one list row that draws a line chart of exam scores and holds left and right arrow
 * buttons. On each bind, renderTrend sets whether the buttons are enabled from the provider's two
 * flags and attaches listeners that forward taps to the callback. It then turns the item's score
 * records into two series, own score and average score, and passes them to drawChart. drawChart
 * configures a fixed, non-interactive MPAndroidChart LineChart and installs the data. Each method
 * is preceded by a Robust patch check that can replace its body.
 */
package com.tordeza.provider;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.tordeza.R;
import com.tordeza.model.response.GetExamScoreTrendResModel;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Item;
import me.drakeet.multitype.ItemViewProvider;

public class ExamScoreTrendProvider extends ItemViewProvider<ExamScoreTrendProvider.ExamScoreTrendItem, ExamScoreTrendProvider.ExamScoreTrendViewHolder> {
    // Robust hotfix hook
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Provider-wide flag, not per item: it applies to every bound trend row, and a change shows
     * only after the row is bound again.
     */
    private boolean leftDisabled;

    public boolean getLeftDisabled() {
        return leftDisabled;
    }

    public void setLeftDisabled(boolean leftDisabled) {
        this.leftDisabled = leftDisabled;
    }

    /**
     * Like leftDisabled, this is read during binding, so a change needs a rebind before it is
     * visible.
     */
    private boolean rightDisabled;

    public boolean getRightDisabled() {
        return rightDisabled;
    }

    public void setRightDisabled(boolean rightDisabled) {
        this.rightDisabled = rightDisabled;
    }

    // 颜色
    public static final int[] chartColors = {Color.parseColor("#068efe"),Color.parseColor("#adbfcd")};

    /**
     * Implemented by the host screen to react to the arrow buttons, for example to page to another
     * score range.
     */
    public interface ExamScoreTrendCallback {
        void onLeftClick();
        void onRightClick();
    }

    /**
     * Package-private so the click listener classes can read it when a tap happens; it may be
     * null.
     */
    ExamScoreTrendCallback callback;

    public ExamScoreTrendProvider(ExamScoreTrendCallback callback) {
        this.callback = callback;
    }

    @Override
    protected ExamScoreTrendViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    /**
     * Delegates to renderTrend so that the patchable logic sits in one method.
     */
    @Override
    protected void onBindViewHolder(ExamScoreTrendViewHolder holder, ExamScoreTrendItem item) {
        renderTrend(holder, item);
    }

    protected ExamScoreTrendViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // If a patch claims view-holder creation, the patch's holder is returned and no layout is
        // inflated here.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{inflater, parent}, this, changeQuickRedirect, false, 5739)) {
            return (ExamScoreTrendViewHolder) PatchProxy.accessDispatch(new Object[]{inflater, parent}, this, changeQuickRedirect, false, 5739);
        }
        // Passing false for attachToRoot lets the RecyclerView attach the row itself, while parent
        // still supplies the layout params.
        return new ExamScoreTrendViewHolder(inflater.inflate(R.layout.item_study_record_all_grade_trend, parent, false));
    }

    protected void renderTrend(ExamScoreTrendViewHolder holder, ExamScoreTrendItem item) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{holder, item}, this, changeQuickRedirect, false, 5740)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, item}, this, changeQuickRedirect, false, 5740);
            return;
        }
        // xVals holds the x labels; chart0 holds own scores and chart1 holds average scores, in
        // the same x order.
        LineChart chart = holder.chart;
        ArrayList<String> xVals = new ArrayList<>();
        ArrayList<Float> chart0 = new ArrayList<>();
        ArrayList<Float> chart1 = new ArrayList<>();

        // Re-applying both states on every bind resets a recycled holder whose button state came
        // from an earlier bind.
        if (getLeftDisabled()) {
            holder.leftButton.setEnabled(false);
        }
        else {
            holder.leftButton.setEnabled(true);
        }

        if (getRightDisabled()) {
            holder.rightButton.setEnabled(false);
        }
        else {
            holder.rightButton.setEnabled(true);
        }

        // New listener objects replace any set on a recycled holder; they hold the provider, not
        // the item.
        holder.leftButton.setOnClickListener(new ExamScoreLeftClickListener(this));
        holder.rightButton.setOnClickListener(new ExamScoreRightClickListener(this));

        List<GetExamScoreTrendResModel.DataBean.ListBean> items = item.items;
        // With a null or empty list, all three lists stay empty and the chart is given data with
        // no points.
        if (items != null && items.size() > 0) {
            // The loop runs backwards, so the last record lands at x index 0: records [A, B, C]
            // give labels [C, B, A].
            for (int i = items.size() - 1; i >= 0; i--) {
                GetExamScoreTrendResModel.DataBean.ListBean listBean = items.get(i);
                // Float.valueOf converts each score; own and average values share index i, so the
                // two lines line up.
                chart0.add(Float.valueOf(listBean.getExam_own_socre()));
                chart1.add(Float.valueOf(listBean.getExam_avg_score()));
                xVals.add(listBean.getBegin_time_app());
            }
        }

        // Series order matters: drawChart colours series 0 and 1 from chartColors by index.
        List<List<Float>> yValList = new ArrayList<>();
        yValList.add(chart0);
        yValList.add(chart1);

        drawChart(chart, xVals, yValList);
    }

    /**
     * 绘制图表
     *
     * @param lineChart 图表
     * @param xVals     x值的集合
     * @param yValList  y值得集合
     */
    public void drawChart(LineChart lineChart, List<String> xVals, List<List<Float>> yValList) {
        // When an installed patch claims drawing, the patch draws and none of the configuration
        // below runs.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{lineChart, xVals, yValList}, this, changeQuickRedirect, false, 5741)) {
            PatchProxy.accessDispatchVoid(new Object[]{lineChart, xVals, yValList}, this, changeQuickRedirect, false, 5741);
            return;
        }
        // An empty description hides the chart's default corner text; with touch, drag and scale
        // off, the chart is a static picture.
        lineChart.setDescription("");
        lineChart.setTouchEnabled(false);
        lineChart.setDragEnabled(false);
        lineChart.setScaleEnabled(false);

        // 设置分右侧的Y轴
        lineChart.getAxisRight().setEnabled(false);

        // The negative extra offset pulls the plot left, while the axis x offset below sets how
        // far the labels sit from the plot.
        lineChart.setExtraLeftOffset(-10);

        // 设置X轴
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // With zero line width, the axis line draws as thin as possible even though it is turned
        // on below.
        xAxis.setAxisLineWidth(0);

        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineColor(Color.parseColor("#e5e5e5"));
        xAxis.setTextColor(Color.parseColor("#333333"));
        // Skipping zero labels forces every x label to be drawn, even when labels crowd together.
        xAxis.setLabelsToSkip(0);

        // 设置左侧的Y轴
        YAxis leftAxis = lineChart.getAxisLeft();
        // Labels sit outside the plot area; only horizontal grid lines are drawn, because the x
        // grid is off.
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);

        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(Color.parseColor("#e5e5e5"));
        leftAxis.setAxisLineWidth(0);

        leftAxis.setDrawLabels(true);
        // Fixed 0 to 100 range: the scale does not follow the data, so rows with different data
        // share the same axis.
        leftAxis.setAxisMaxValue(100f);
        leftAxis.setAxisMinValue(0f);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setXOffset(20);
        leftAxis.setTextColor(Color.parseColor("#333333"));

        // 设置图例
        Legend legend = lineChart.getLegend();
        // The legend is hidden because each data set is created with an empty label.
        legend.setEnabled(false);

        // Converts each list of floats into Entries whose x index is the position in that list,
        // e.g. [80, 92] becomes Entry(80, 0) and Entry(92, 1).
        List<List<Entry>> yValsList = new ArrayList<List<Entry>>();
        for (int j = 0; j < yValList.size(); j++) {
            List<Float> yVal = yValList.get(j);
            List<Entry> yVals = new ArrayList<Entry>();
            for (int i = 0; i < yVal.size(); i++) {
                Entry entry = new Entry(yVal.get(i), i);
                yVals.add(entry);
            }
            yValsList.add(yVals);
        }

        LineData lineData;// 折线的数据集合
        List<ILineDataSet> lineDataSets = new ArrayList<ILineDataSet>();// 折线数据对象的集合
        // For the two series built by renderTrend, i % 3 gives 0 and 1, the two entries of
        // chartColors.
        for (int i = 0; i < yValsList.size(); i++) {
            LineDataSet dataSet = new LineDataSet(yValsList.get(i), "");
            // Line, point and point hole share one colour, so points appear as solid dots.
            dataSet.setColor(chartColors[i % 3]);
            dataSet.setCircleColor(chartColors[i % 3]);
            dataSet.setCircleColorHole(chartColors[i % 3]);
            lineDataSets.add(dataSet);
        }
        // The old MPAndroidChart API pairs the x label list with entries by x index, so label i
        // belongs to entry index i.
        lineData = new LineData(xVals, lineDataSets);
        // Value labels and highlighting are turned off across the data, which matches the disabled
        // touch handling.
        lineData.setDrawValues(false);
        lineData.setHighlightEnabled(false);
        lineChart.setData(lineData);

        // Runs a 1500 ms animation along the x axis each time a row binds, including rebinds of a
        // recycled row.
        lineChart.animateX(1500);
    }

    /**
     * Caches the chart and the two arrow buttons from the inflated layout so binding does not
     * repeat the lookups.
     */
    static class ExamScoreTrendViewHolder extends RecyclerView.ViewHolder {
        LineChart chart;
        ImageButton leftButton, rightButton;

        public ExamScoreTrendViewHolder(View itemView) {
            super(itemView);

            chart = (LineChart)itemView.findViewById(R.id.lineChart);
            leftButton = (ImageButton)itemView.findViewById(R.id.btn_left);
            rightButton = (ImageButton)itemView.findViewById(R.id.btn_right);
        }
    }

    /**
     * List item that carries the score records for one trend row; the list is held by reference.
     */
    public static class ExamScoreTrendItem implements Item {
        List<GetExamScoreTrendResModel.DataBean.ListBean> items;

        public ExamScoreTrendItem(List<GetExamScoreTrendResModel.DataBean.ListBean> items) {
            this.items = items;
        }

        /**
         * Replaces the list reference; the chart shows the new records only after the row is bound
         * again.
         */
        public void setItems(List<GetExamScoreTrendResModel.DataBean.ListBean> items) {
            this.items = items;
        }
    }
}
