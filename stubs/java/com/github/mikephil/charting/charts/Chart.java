package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Stand-in for MPAndroidChart 2.2 (not served), written from the app's callers: the base of every
 * chart view. It keeps the data and settings the app gives it and draws plainly: the no-data text
 * while it has no values, else the chart (drawChart of the subclass) and the description. Touch
 * gestures and highlighting are kept as settings only.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected T mData;
    protected final ChartAnimator mAnimator = new ChartAnimator(this);
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected DataRenderer mRenderer;
    protected final XAxis mXAxis = new XAxis();
    private final Legend legend = new Legend();
    private String noDataText = "No chart data available.";
    private String noDataTextDescription;
    private String description = "Description";
    private int descriptionColor = Color.BLACK;
    private float descriptionTextSize = 8f;
    private PointF descriptionPosition;
    private boolean touchEnabled = true;
    private boolean highlightPerTap = true;
    private float dragDecelerationFrictionCoef = 0.9f;
    protected float mExtraLeftOffset;
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** dp to pixels on this view's screen. */
    public float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    public T getData() {
        return mData;
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    /** Drops the data; the no-data text shows again. */
    public void clear() {
        mData = null;
        invalidate();
    }

    public void animateX(int durationMillis) {
        mAnimator.animateX(durationMillis);
    }

    public void animateY(int durationMillis) {
        mAnimator.animateY(durationMillis);
    }

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public void setRenderer(DataRenderer renderer) {
        mRenderer = renderer;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public Legend getLegend() {
        return legend;
    }

    /** Centre of the area the data is drawn in. */
    public PointF getCenterOffsets() {
        return mViewPortHandler.getContentCenter();
    }

    public void setNoDataText(String text) {
        this.noDataText = text;
    }

    public void setNoDataTextDescription(String text) {
        this.noDataTextDescription = text;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescriptionColor(int color) {
        this.descriptionColor = color;
    }

    /** In dp. */
    public void setDescriptionTextSize(float size) {
        this.descriptionTextSize = size;
    }

    /** In pixels: where the description's right end sits on its baseline. */
    public void setDescriptionPosition(float x, float y) {
        this.descriptionPosition = new PointF(x, y);
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        this.highlightPerTap = enabled;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        this.dragDecelerationFrictionCoef = coef;
    }

    /** In dp. */
    public void setExtraLeftOffset(float offset) {
        this.mExtraLeftOffset = offset;
    }

    /** 200dp square unless the layout sets the size. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) dp(200);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    /** Fixes the axis ranges and the content area for the current data and size. */
    protected abstract void prepare();

    protected abstract void drawChart(Canvas canvas);

    @Override
    protected void onDraw(Canvas canvas) {
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        if (mData == null || mData.getYValCount() == 0) {
            mTextPaint.setColor(Color.rgb(247, 189, 51));
            mTextPaint.setTextSize(dp(12));
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            if (noDataTextDescription != null) {
                canvas.drawText(noDataTextDescription, getWidth() / 2f, getHeight() / 2f + dp(16), mTextPaint);
            }
            return;
        }
        prepare();
        drawChart(canvas);
        if (description != null && !description.isEmpty()) {
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            mTextPaint.setColor(descriptionColor);
            mTextPaint.setTextSize(dp(descriptionTextSize));
            float x = descriptionPosition != null ? descriptionPosition.x : getWidth() - dp(10);
            float y = descriptionPosition != null ? descriptionPosition.y : getHeight() - dp(10);
            canvas.drawText(description, x, y, mTextPaint);
        }
    }
}
