/*
 * Draws a full track ring with a progress arc over it that starts at 280 degrees. The constructors
 * read colors and stroke width from styled attributes, with fixed defaults, and build one paint.
 * onSizeChanged sets the drawing rectangle. setProgress clamps the fraction, turns it into a sweep
 * angle and invalidates. onDraw reuses the single paint, switching its color between the two arcs.
 * Each method runs through the static redirect when PatchProxy reports support.
 */
package com.tordeza.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.tordeza.AppResources;
import com.tordeza.base.tools.CommUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 环形进度条
 */
public class CircleProgressView extends View {
    
    /**
     * Static patch hook shared by every instance; when it handles a method id, that method's body
     * is skipped.
     */
    public static ChangeQuickRedirect redirect;
    
    /**
     * One paint serves both arcs, so onDraw must set its color before each drawArc.
     */
    private Paint ringPaint;
    private RectF arcRect; // 绘制区域
    
    // 可配置属性
    private int trackColor;    // 背景圆环颜色
    private int progressColor; // 进度颜色
    private float strokeWidth; // 画笔宽度
    
    /**
     * Degrees in 0..360, set only through setProgress; at 0 only the track is visible.
     */
    private float sweepAngle;
    

    public CircleProgressView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        if (redirect != null && PatchProxy
                .isSupport(new Object[]{context, attrs}, this, redirect, false, 6324)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, attrs}, this, redirect, false, 6324);
        }else{
            // 默认颜色值
            trackColor = Color.parseColor("#d5d5d5");
            progressColor = Color.parseColor("#37eaff");
            // Without attributes the width is 2.5 raw pixels. With attributes, the fallback below
            // is 2.5 converted through CommUtils.dip2px.
            strokeWidth = 2.5f;
            
            // 加载自定义属性
            if (attrs != null) {
                TypedArray typedArray = context.obtainStyledAttributes(attrs, AppResources.StyleableAttrs.CircleProgressView);
                // 0: 背景圆环颜色, 1: 进度颜色, 2: 画笔宽度
                trackColor = typedArray.getColor(0, Color.parseColor("#d5d5d5"));
                progressColor = typedArray.getColor(1, Color.parseColor("#37eaff"));
                // getDimensionPixelSize returns whole pixels, so a fractional attribute ends up as
                // an integer width.
                strokeWidth = (float)typedArray.getDimensionPixelSize(2, CommUtils.dip2px(context,2.5f));
                // The TypedArray must be recycled once read; every value needed is already copied
                // into fields.
                typedArray.recycle();
            }
            
            ringPaint=new Paint();
            // This color is overwritten by onDraw on every frame anyway.
            ringPaint.setColor(trackColor);
            ringPaint.setStrokeWidth(strokeWidth);
            ringPaint.setStyle(Paint.Style.STROKE);
            ringPaint.setAntiAlias(true);
            ringPaint.setStrokeCap( Paint.Cap.ROUND);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (redirect != null && PatchProxy.isSupport(new Object[]{new Integer(w), new Integer(h),
                new Integer(oldw), new Integer(oldh)}, this, redirect, false, 6325)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(w), new Integer(h),
                    new Integer(oldw), new Integer(oldh)}, this, redirect, false, 6325);
        }else{
            // The rectangle below is inset by the full stroke width, so a 100x100 view with a 5 px
            // stroke draws in (5,5)-(95,95); half the stroke lies outside the arc's path, so this
            // leaves margin.
            super.onSizeChanged(w, h, oldw, oldh);

            // 初始化圆弧矩形范围
            arcRect = new RectF(strokeWidth, strokeWidth, getWidth() - strokeWidth, getHeight() - strokeWidth);
        }
    }
    

    @Override
    protected void onDraw(Canvas canvas) {
        if (redirect != null &&
                PatchProxy.isSupport(new Object[]{canvas}, this, redirect, false, 6326)) {
            PatchProxy.accessDispatchVoid(new Object[]{canvas}, this, redirect, false, 6326);
        }else{
            super.onDraw(canvas);
            // The track is drawn first so that the progress arc lies on top of it.
            ringPaint.setColor(trackColor);
            canvas.drawArc(arcRect, 0, 360, false, ringPaint);

            ringPaint.setColor(progressColor);
            // Angles run clockwise from 3 o'clock, so 280 starts just past 12 o'clock. Progress
            // 0.25 gives a 90-degree sweep that ends at 370, which is the 10-degree position.
            canvas.drawArc(arcRect, 280, sweepAngle, false, ringPaint);
        }
    }

    public void setProgress(float progress) {
        if (redirect != null && PatchProxy
                .isSupport(new Object[]{progress}, this, redirect, false, 6327)) {
            PatchProxy.accessDispatchVoid(new Object[]{progress}, this, redirect, false, 6327);
        }else{
            // Out-of-range input is clamped, so 1.5 draws a full 360 and -0.2 draws nothing.
            if (progress < 0) progress = 0;
            if (progress > 1) progress = 1;
            this.sweepAngle = progress * 360;
            invalidate(); // 重新绘制
        }
    }
    
    
    

}
