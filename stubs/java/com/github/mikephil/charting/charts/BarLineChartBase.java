/*
 * Lays bar and line charts out on x slots and the left y axis. onDraw calls prepare to fix the
 * axis range and content rect, then drawChart draws the grid, the axes, bar sets side by side
 * within each slot, line sets and values. Every position goes through xCenter and yPixel, which
 * are scaled by the animator's phases.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * Stand-in for MPAndroidChart 2.2 (not served), written from the app's callers: a chart on x slots
 * (one per x label) and the left y axis. It draws the grid, the axes and their labels, the bar sets
 * as grouped bars and the line sets as lines with circles, each value above its bar or point when
 * its set draws values. With a visible x range smaller than the data only the first slots show
 * (the stand-in does not scroll).
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    private final YAxis axisLeft = new YAxis();
    /**
     * Never laid out or drawn in this stub, unlike MPAndroidChart, where the right axis is enabled
     * and drawn by default.
     */
    private final YAxis axisRight = new YAxis();
    /**
     * Only stored here; in MPAndroidChart it makes the y range follow the min and max of the
     * visible values while scrolling.
     */
    private boolean autoScaleMinMax;
    /**
     * Only stored here, as are scaleEnabled and the highlight flags below; MPAndroidChart uses
     * them for dragging, pinch zoom and highlighting by touch.
     */
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean drawBorders;
    private boolean drawGridBackground;
    private boolean highlightFullBar;
    private boolean highlightPerDrag = true;
    private int maxVisibleValueCount = 100;
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    protected boolean mDrawBarShadow;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        this.autoScaleMinMax = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        this.drawBorders = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
        this.highlightFullBar = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        this.highlightPerDrag = enabled;
    }

    /** Values are written on the chart only while at most this many entries show. */
    public void setMaxVisibleValueCount(int count) {
        this.maxVisibleValueCount = count;
    }

    /** Most x slots shown at once. */
    public void setVisibleXRangeMaximum(float range) {
        this.visibleXRangeMaximum = range;
    }

    /** Number of x slots drawn. */
    private int visibleSlots() {
        return (int) Math.max(1, Math.min(mData.getXSlotCount(), Math.ceil(visibleXRangeMaximum)));
    }

    @Override
    protected void prepare() {
        axisLeft.calculate(mData.getYMin(), mData.getYMax());
        mTextPaint.setTextSize(dp(axisLeft.getTextSize()));
        float left = dp(8 + mExtraLeftOffset);
        if (axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled()) {
            for (int i = 0; i < axisLeft.mEntryCount; i++) {
                left = Math.max(left, mTextPaint.measureText(axisLeft.getFormattedLabel(i)) + dp(axisLeft.getXOffset() + mExtraLeftOffset));
            }
        }
        mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
        float labelRoom = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled() ? mTextPaint.getTextSize() + dp(6) : 0;
        boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        mViewPortHandler.setContentRect(left, dp(12) + (bottom ? 0 : labelRoom),
                getWidth() - dp(8), getHeight() - dp(8) - (bottom ? labelRoom : 0));
    }

    private float xCenter(int xIndex) {
        RectF content = mViewPortHandler.getContentRect();
        return content.left + (xIndex + 0.5f) * content.width() / visibleSlots();
    }

    private float yPixel(float value) {
        RectF content = mViewPortHandler.getContentRect();
        float share = (value * mAnimator.getPhaseY() - axisLeft.mAxisMinimum) / axisLeft.mAxisRange;
        return content.bottom - share * content.height();
    }

    /** Entries of the set that show: inside the visible slots and the part animateX has reached. */
    private boolean shows(Entry e) {
        return e.getXIndex() < visibleSlots() && e.getXIndex() < Math.ceil(mData.getXSlotCount() * mAnimator.getPhaseX());
    }

    @Override
    protected void drawChart(Canvas canvas) {
        RectF content = mViewPortHandler.getContentRect();
        int slots = visibleSlots();
        float slotWidth = content.width() / slots;
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            paint.setColor(mXAxis.getGridColor());
            for (int i = 0; i < slots; i++) canvas.drawLine(xCenter(i), content.top, xCenter(i), content.bottom, paint);
        }
        if (axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled()) {
            paint.setColor(axisLeft.getGridColor());
            for (float value : axisLeft.mEntries) {
                float y = content.bottom - (value - axisLeft.mAxisMinimum) / axisLeft.mAxisRange * content.height();
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
        }
        if (drawBorders) {
            paint.setColor(Color.BLACK);
            canvas.drawRect(content, paint);
        }
        drawAxes(canvas, content);

        List<? extends IDataSet<? extends Entry>> sets = mData.getDataSets();
        int barSets = 0;
        for (IDataSet<? extends Entry> set : sets) if (set instanceof IBarDataSet) barSets++;
        int barIndex = 0;
        boolean drawValues = mData.getYValCount() <= maxVisibleValueCount;
        for (int s = 0; s < sets.size(); s++) {
            IDataSet<? extends Entry> set = sets.get(s);
            if (set instanceof IBarDataSet) {
                float space = ((BarDataSet) set).getBarSpacePercent() / 100f;
                float barWidth = slotWidth * (1 - space) / barSets;
                for (Entry e : set.getYVals()) {
                    if (!shows(e)) continue;
                    float left = xCenter(e.getXIndex()) - slotWidth * (1 - space) / 2 + barIndex * barWidth;
                    if (mDrawBarShadow) {
                        paint.setStyle(Paint.Style.FILL);
                        paint.setColor(Color.rgb(215, 215, 215));
                        canvas.drawRect(left, content.top, left + barWidth, content.bottom, paint);
                    }
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(set.getColor());
                    canvas.drawRect(left, yPixel(e.getVal()), left + barWidth, yPixel(Math.max(0, axisLeft.mAxisMinimum)), paint);
                }
                barIndex++;
            } else if (set instanceof ILineDataSet) {
                drawLine(canvas, (LineDataSet) set);
            }
            if (drawValues && set.isDrawValuesEnabled()) drawValues(canvas, set, s);
        }
    }

    private void drawAxes(Canvas canvas, RectF content) {
        mTextPaint.setTextSize(dp(axisLeft.getTextSize()));
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        mTextPaint.setColor(axisLeft.getTextColor());
        if (axisLeft.isEnabled()) {
            if (axisLeft.isDrawAxisLineEnabled()) {
                paint.setColor(axisLeft.getAxisLineColor());
                paint.setStrokeWidth(dp(axisLeft.getAxisLineWidth()));
                canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
            }
            for (int i = 0; axisLeft.isDrawLabelsEnabled() && i < axisLeft.mEntryCount; i++) {
                float y = content.bottom - (axisLeft.mEntries[i] - axisLeft.mAxisMinimum) / axisLeft.mAxisRange * content.height();
                canvas.drawText(axisLeft.getFormattedLabel(i), content.left - dp(axisLeft.getXOffset()), y + mTextPaint.getTextSize() / 3, mTextPaint);
            }
        }
        if (!mXAxis.isEnabled()) return;
        boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float lineY = bottom ? content.bottom : content.top;
        if (mXAxis.isDrawAxisLineEnabled()) {
            paint.setColor(mXAxis.getAxisLineColor());
            paint.setStrokeWidth(dp(mXAxis.getAxisLineWidth()));
            canvas.drawLine(content.left, lineY, content.right, lineY, paint);
        }
        if (!mXAxis.isDrawLabelsEnabled()) return;
        mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(mXAxis.getTextColor());
        List<String> labels = mData.getXVals();
        int step = mXAxis.getLabelsToSkip() + 1;
        if (step <= 0) {
            float widest = 0;
            for (String label : labels) widest = Math.max(widest, mTextPaint.measureText(label));
            widest += mXAxis.getSpaceBetweenLabels() * mTextPaint.measureText("h");
            step = Math.max(1, (int) Math.ceil(widest / (content.width() / visibleSlots())));
        }
        float y = bottom ? content.bottom + mTextPaint.getTextSize() + dp(3) : content.top - dp(4);
        for (int i = 0; i < Math.min(labels.size(), visibleSlots()); i += step) {
            canvas.drawText(labels.get(i), xCenter(i), y, mTextPaint);
        }
    }

    private void drawLine(Canvas canvas, LineDataSet set) {
        Path path = new Path();
        float lastX = 0;
        float lastY = 0;
        boolean first = true;
        for (Entry e : set.getYVals()) {
            if (!shows(e)) continue;
            float x = xCenter(e.getXIndex());
            float y = yPixel(e.getVal());
            if (first) {
                path.moveTo(x, y);
            } else if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                float midX = (lastX + x) / 2;
                path.cubicTo(midX, lastY, midX, y, x, y);
            } else {
                path.lineTo(x, y);
            }
            first = false;
            lastX = x;
            lastY = y;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(set.getColor());
        paint.setStrokeWidth(dp(set.getLineWidth()));
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        for (Entry e : set.getYVals()) {
            if (!shows(e)) continue;
            paint.setColor(set.getCircleColor());
            canvas.drawCircle(xCenter(e.getXIndex()), yPixel(e.getVal()), dp(set.getCircleRadius()), paint);
            if (set.isDrawCircleHoleEnabled()) {
                paint.setColor(set.getCircleColorHole());
                canvas.drawCircle(xCenter(e.getXIndex()), yPixel(e.getVal()), dp(set.getCircleRadius()) / 2, paint);
            }
        }
    }

    private void drawValues(Canvas canvas, IDataSet<? extends Entry> set, int dataSetIndex) {
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(set.getValueTextColor());
        mTextPaint.setTextSize(dp(set.getValueTextSize()));
        for (Entry e : set.getYVals()) {
            if (!shows(e)) continue;
            String text = set.getValueFormatter() != null
                    ? set.getValueFormatter().getFormattedValue(e.getVal(), e, dataSetIndex, mViewPortHandler)
                    : String.valueOf(e.getVal());
            canvas.drawText(text, xCenter(e.getXIndex()), yPixel(e.getVal()) - dp(4), mTextPaint);
        }
    }
}
