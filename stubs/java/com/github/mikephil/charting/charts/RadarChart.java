package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.renderer.RadarChartRenderer;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

/**
 * Stand-in for MPAndroidChart 2.2 (not served), written from the app's callers: a radar chart, one
 * axis per x label spread evenly round the centre, values measured on the y axis from the centre
 * out. Its renderer (replaceable through setRenderer) draws the web and the data; the chart adds
 * the x labels round the outside.
 */
public class RadarChart extends PieRadarChartBase<RadarData> {
    private final YAxis yAxis = new YAxis();
    private float webLineWidth;
    private float webLineWidthInner;
    private int webColor = Color.rgb(122, 122, 122);
    private int webColorInner = Color.rgb(122, 122, 122);
    private int webAlpha = 150;
    private int skipWebLineCount;

    public RadarChart(Context context) {
        this(context, null);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        webLineWidth = dp(1.5f);
        webLineWidthInner = dp(0.75f);
        mRenderer = new RadarChartRenderer(this, mAnimator, mViewPortHandler);
    }

    public YAxis getYAxis() {
        return yAxis;
    }

    public float getYChartMin() {
        return yAxis.mAxisMinimum;
    }

    public float getYRange() {
        return yAxis.mAxisRange;
    }

    /** Pixels per y unit. */
    public float getFactor() {
        return Math.min(mViewPortHandler.getContentRect().width(), mViewPortHandler.getContentRect().height()) / 2f
                / yAxis.mAxisRange;
    }

    /** Degrees between two axes. */
    public float getSliceAngle() {
        return 360f / mData.getXValCount();
    }

    /** In pixels. */
    public float getWebLineWidth() {
        return webLineWidth;
    }

    /** In dp. */
    public void setWebLineWidth(float width) {
        webLineWidth = dp(width);
    }

    /** In pixels. */
    public float getWebLineWidthInner() {
        return webLineWidthInner;
    }

    /** In dp. */
    public void setWebLineWidthInner(float width) {
        webLineWidthInner = dp(width);
    }

    public int getWebColor() {
        return webColor;
    }

    public void setWebColor(int color) {
        webColor = color;
    }

    public int getWebColorInner() {
        return webColorInner;
    }

    public void setWebColorInner(int color) {
        webColorInner = color;
    }

    public int getWebAlpha() {
        return webAlpha;
    }

    /** Spokes left out after each drawn one. */
    public int getSkipWebLineCount() {
        return skipWebLineCount;
    }

    @Override
    protected void prepare() {
        yAxis.calculate(mData.getYMin(), mData.getYMax());
        float room = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled() ? dp(mXAxis.getTextSize()) * 2 + dp(8) : dp(8);
        mViewPortHandler.setContentRect(room, room, getWidth() - room, getHeight() - room);
    }

    @Override
    protected void drawChart(Canvas canvas) {
        mRenderer.drawExtras(canvas);
        mRenderer.drawData(canvas);
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) return;
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(mXAxis.getTextColor());
        mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
        PointF center = getCenterOffsets();
        List<String> labels = mData.getXVals();
        for (int i = 0; i < labels.size(); i++) {
            PointF p = Utils.getPosition(center, getYRange() * getFactor() + mTextPaint.getTextSize(),
                    i * getSliceAngle() + getRotationAngle());
            canvas.drawText(labels.get(i), p.x, p.y + mTextPaint.getTextSize() / 3, mTextPaint);
        }
    }
}
