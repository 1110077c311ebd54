package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Stand-in for MPAndroidChart 2.2 (not served), written from the app's callers: draws a radar
 * chart, the web (a spoke per x label and a ring per y-axis label, drawWeb) under one polygon per
 * data set.
 */
public class RadarChartRenderer extends DataRenderer {
    protected RadarChart mChart;
    protected Paint mWebPaint;
    private final Paint renderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RadarChartRenderer(RadarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mWebPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mWebPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void drawData(Canvas c) {
        PointF center = mChart.getCenterOffsets();
        float factor = mChart.getFactor();
        for (IRadarDataSet set : mChart.getData().getDataSets()) {
            RadarDataSet style = (RadarDataSet) set;
            Path path = new Path();
            boolean first = true;
            for (Entry e : set.getYVals()) {
                PointF p = Utils.getPosition(center,
                        (e.getVal() - mChart.getYChartMin()) * factor * mAnimator.getPhaseY(),
                        mChart.getSliceAngle() * e.getXIndex() + mChart.getRotationAngle());
                if (first) path.moveTo(p.x, p.y);
                else path.lineTo(p.x, p.y);
                first = false;
            }
            path.close();
            if (style.isDrawFilledEnabled()) {
                renderPaint.setStyle(Paint.Style.FILL);
                renderPaint.setColor(style.getFillColor());
                renderPaint.setAlpha(style.getFillAlpha());
                c.drawPath(path, renderPaint);
            }
            renderPaint.setStyle(Paint.Style.STROKE);
            renderPaint.setColor(set.getColor());
            renderPaint.setStrokeWidth(mChart.dp(style.getLineWidth()));
            c.drawPath(path, renderPaint);
        }
    }

    @Override
    public void drawExtras(Canvas c) {
        drawWeb(c);
    }

    protected void drawWeb(Canvas c) {
        PointF center = mChart.getCenterOffsets();
        float factor = mChart.getFactor();
        int axes = mChart.getData().getXValCount();
        mWebPaint.setStrokeWidth(mChart.getWebLineWidth());
        mWebPaint.setColor(mChart.getWebColor());
        mWebPaint.setAlpha(mChart.getWebAlpha());
        for (int i = 0; i < axes; i += 1 + mChart.getSkipWebLineCount()) {
            PointF p = Utils.getPosition(center, mChart.getYRange() * factor, i * mChart.getSliceAngle() + mChart.getRotationAngle());
            c.drawLine(center.x, center.y, p.x, p.y, mWebPaint);
        }
        mWebPaint.setStrokeWidth(mChart.getWebLineWidthInner());
        mWebPaint.setColor(mChart.getWebColorInner());
        mWebPaint.setAlpha(mChart.getWebAlpha());
        for (int j = 0; j < mChart.getYAxis().mEntryCount; j++) {
            float r = (mChart.getYAxis().mEntries[j] - mChart.getYChartMin()) * factor;
            for (int i = 0; i < axes; i++) {
                PointF p1 = Utils.getPosition(center, r, i * mChart.getSliceAngle() + mChart.getRotationAngle());
                PointF p2 = Utils.getPosition(center, r, (i + 1) * mChart.getSliceAngle() + mChart.getRotationAngle());
                c.drawLine(p1.x, p1.y, p2.x, p2.y, mWebPaint);
            }
        }
    }
}
