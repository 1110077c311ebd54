/*
 * Draws a fixed bar chart of ten levels, LV1 to LV10, with bar heights from the levelCount table,
 * using MPAndroidChart. initActivity sets the layout, initView sets the title and back listener,
 * and initData builds the entries and styles the chart. The styling hides the axes, legend, grid
 * and description and turns off touch, so the chart is display only. Each method checks the Robust
 * patch redirect first.
 */
package com.tordeza.activity;

import android.graphics.Color;
import android.widget.TextView;

import com.tordeza.R;
import com.tordeza.base.base.BaseActivity;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

/**
 * my about level activity
 */
public class AboutLevelActivity extends BaseActivity {
    static public ChangeQuickRedirect patchRedirect;
    /**
     * X-axis labels. The loop runs over this array's length and reads levelCount at the same
     * index, so levelCount must be at least as long.
     */
    private final static String[] levels = new String[]{"LV1","LV2","LV3","LV4","LV5","LV6","LV7","LV8","LV9","LV10"};
    /**
     * Bar heights, one per label, paired with levels by index.
     */
    private final static int[] levelCount = new int[]{137,290,473,698,978,1327,1757,2281,2913,3667};

    @Override
    protected void initActivity() {
        if(patchRedirect!=null&&PatchProxy.isSupport(new Object[0],this,patchRedirect,false,2311)){
            PatchProxy.accessDispatchVoid(new Object[0],this,patchRedirect,false,2311);
            return;
        }
        setContentView(R.layout.activity_about_level);
    }

    @Override
    protected void initView() {
        if(patchRedirect!=null&&PatchProxy.isSupport(new Object[0],this,patchRedirect,false,2312)){
            PatchProxy.accessDispatchVoid(new Object[0],this,patchRedirect,false,2312);
            return;
        }
        ((TextView)findViewById(R.id.tv_title)).setText(R.string.about_level);
        findViewById(R.id.ib_back).setOnClickListener(new AboutLevelBackListener(this));
    }

    @Override
    protected void initData() {
        if(patchRedirect!=null&&PatchProxy.isSupport(new Object[0],this,patchRedirect,false,2313)){
            PatchProxy.accessDispatchVoid(new Object[0],this,patchRedirect,false,2313);
            return;
        }
        getIntent().getIntExtra("level", 0);

        BarChart chart = (BarChart) findViewById(R.id.chart);
        ArrayList<String> xValues = new ArrayList<String>();
        ArrayList<BarEntry> yValues = new ArrayList<BarEntry>();
        final int count = levels.length;
        for (int i = 0 ; i < count ; i++){
            xValues.add(levels[i]);
            // In this API, BarEntry(value, xIndex) puts value levelCount[i] at x position i. For i
            // = 0 that is a bar of 137 under "LV1", and for i = 9 a bar of 3667 under "LV10".
            yValues.add(new BarEntry(levelCount[i],i));
        }
        // The data set gets an empty label, since the legend is disabled below.
        BarDataSet bardataset = new BarDataSet(yValues, "");
        // All bars share one light gray, rgb(224, 223, 223).
        int color = Color.rgb(224, 223, 223);
        bardataset.setColor(color);
        ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
        dataSets.add(bardataset);
        // BarData pairs the x labels with the single data set; labels and entries line up by
        // index.
        BarData data = new BarData(xValues, dataSets);
        // 绑定data和chart
        chart.setData(data);
        // 不显示边框
        chart.setDrawBorders(false);
        // 不显示legend
        chart.getLegend().setEnabled(false);
        // 不显示网格背景
        chart.setDrawGridBackground(false);
        // 不显示边框
        chart.setDrawBorders(false);
        // 不显示描述
        chart.setDescription("");
        // x轴在下面
        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        // 不显示网格线
        chart.getXAxis().setDrawGridLines(false);
        // 不显示左轴
        chart.getAxisLeft().setEnabled(false);
        // 不显示右轴
        chart.getAxisRight().setEnabled(false);
        // 不支持手势动作
        chart.setTouchEnabled(false);
        // 动画
        chart.animateX(1000);

    }


}
