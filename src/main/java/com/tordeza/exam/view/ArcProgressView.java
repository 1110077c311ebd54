/*
 * Draws an arc-shaped progress gauge: a fixed background arc, a progress arc on top that grows
 * toward targetProgress a few degrees per frame, and a thin inner ring. Every constructor sets up
 * the paints. The two arc rectangles are rebuilt whenever the size changes. onDraw keeps calling
 * invalidate until the animation catches up.
 */
package com.tordeza.exam.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ArcProgressView extends View {
    private float animatedProgress = 0;
    private float targetProgress;
    private Paint progressPaint;
    private Paint trackPaint;
    private Paint innerPaint;
    private RectF outerRect;
    private RectF innerRect;

    private int width, height;

    public ArcProgressView(Context context) {
        super(context);
        initPaints();
    }


    public ArcProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public ArcProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getWidth();
        height = getHeight();
    }


    /**
     * outerRect and innerRect are built only here, so onDraw depends on the view having been laid
     * out first. For a 200x200 view the outer rect spans 15 to 185, and the inner one 27 to 173
     * across and 27 to 178 down.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        outerRect = new RectF(15, 15, width - 15, height - 15);
        innerRect = new RectF(15 + 12, 15 + 12, (width - 15) + 15 - 27, (height - 15) + 15 - 22);
    }

    private void initPaints() {
        // 前景色画笔
        progressPaint = new Paint();
        progressPaint.setStrokeWidth(20);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setAntiAlias(true);//设置抗锯齿
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#9cd2fe"));

        // 背景色的画笔
        trackPaint = new Paint();
        trackPaint.setStrokeWidth(20);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setAntiAlias(true);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setColor(Color.parseColor("#46acfc"));

        // 内层空心圈
        innerPaint = new Paint();
        innerPaint.setAntiAlias(true);//设置抗锯齿
        innerPaint.setColor(Color.parseColor("#B5DDFC"));
        innerPaint.setStrokeWidth(5);
        innerPaint.setStyle(Paint.Style.STROKE);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //绘制背景色的扇形
        canvas.drawArc(outerRect, 120, 297, false, trackPaint);
        // 绘制前景色的扇形
        if (animatedProgress < targetProgress) {
            // Each frame adds 7 degrees, so the last animated frame can overshoot: with a target
            // of 30 the sweeps go 7, 14, 21, 28, 35, then the else branch draws exactly 30.
            animatedProgress += 7;
            canvas.drawArc(outerRect, 120, animatedProgress, false, progressPaint);
            invalidate();
        } else {
            canvas.drawArc(outerRect, 120, targetProgress, false, progressPaint);
        }
        // 绘制内层空心圈
        canvas.drawArc(innerRect, 120, 297, false, innerPaint);
    }
}
