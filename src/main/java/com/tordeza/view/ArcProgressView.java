/*
 * Draws a 236-degree arc gauge that starts at 152 degrees: a grey track with a gradient-shaded
 * progress arc over it. setProgress stores a target sweep and invalidates. Each onDraw then grows
 * currentSweep by up to 7 degrees and requests another frame until it reaches the target.
 * onSizeChanged must run before drawing, because it creates the arc rectangle and rebuilds the
 * horizontal gradient for the new width from the saved colors. Every method first offers the call
 * to the static redirect through PatchProxy, and runs its own body only when that dispatch does
 * not take it.
 */
package com.tordeza.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 弧形的进度条
 */
public class ArcProgressView extends View {
    /**
     * Static, so it is shared by every instance; when set and PatchProxy reports support for a
     * method's id, that method's body is skipped and the dispatched call runs instead.
     */
    public static ChangeQuickRedirect redirect;
    /**
     * Sweep in degrees drawn on the latest frame. onDraw never lowers it; when the target is below
     * it, onDraw draws the target directly.
     */
    private float currentSweep = 0;// 当前进度
    /**
     * Target sweep in degrees, progress times 236; it stays 0 until setProgress is called.
     */
    private float targetSweep;
    
    /**
     * Size used to span the gradient; it is set here and in onMeasure.
     */
    private int viewWidth;
    private int viewHeight;
    
    private Paint progressPaint;
    private Paint backgroundPaint;
    /**
     * Kept so that onSizeChanged can rebuild the shader at a new size with the same colors.
     */
    private int startColor = Color.parseColor("#0b92fd");
    private int endColor = Color.parseColor("#4dc0f1");
     
    /**
     * Null until the first onSizeChanged, and onDraw draws into it.
     */
    private RectF arcRect;
     
    public ArcProgressView(Context context) {
        super(context);
        initPaints();
    }

    public ArcProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public ArcProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ArcProgressView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPaints();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getWidth and getHeight return the size from the previous layout, so they are 0 on the
        // first pass; onSizeChanged later sets the values the gradient uses.
        if (redirect != null && PatchProxy
                .isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, redirect,
                        false, 6293)) {
            PatchProxy
                    .accessDispatchVoid(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this,
                            redirect, false, 6293);
        }else{
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            viewWidth = getWidth();
            viewHeight = getHeight();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {

        if (redirect != null && PatchProxy.isSupport(
                new Object[]{new Integer(w), new Integer(h), new Integer(oldw), new Integer(oldh)}, this, redirect,
                false, 6294)) {
            PatchProxy.accessDispatchVoid(
                    new Object[]{new Integer(w), new Integer(h), new Integer(oldw), new Integer(oldh)}, this, redirect,
                    false, 6294);
        }else{
            super.onSizeChanged(w, h, oldw, oldh);
            // The arc rectangle below is inset 10 px per side, so a 200x200 view draws in
            // (10,10)-(190,190), leaving room for half of the 15 px stroke and its round caps.
            viewWidth = w;
            viewHeight = h;

            // 初始化圆弧矩形范围
            arcRect = new RectF(10, 10, viewWidth - 10, viewHeight - 10);

            // The shader must be rebuilt here because its horizontal span comes from the new
            // width.
            setGradientColors(startColor, endColor);
        }

    }
    

    /**
     * Both paints share a 15 px round-capped stroke. The progress paint gets its colors from the
     * shader that setGradientColors installs; the background paint has a fixed grey.
     */
    private void initPaints() {

        if (redirect != null && PatchProxy.isSupport(new Object[0], this, redirect, false, 6295)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, redirect, false, 6295);
        }else{
            progressPaint = new Paint();
            progressPaint.setStrokeWidth(15);
            progressPaint.setStyle(Paint.Style.STROKE);
            progressPaint.setAntiAlias(true);
            progressPaint.setStrokeCap(Paint.Cap.ROUND);


            backgroundPaint = new Paint();
            backgroundPaint.setStrokeWidth(15);
            backgroundPaint.setStyle(Paint.Style.STROKE);
            backgroundPaint.setAntiAlias(true);
            backgroundPaint.setStrokeCap(Paint.Cap.ROUND);
            backgroundPaint.setColor(Color.parseColor("#dfdfdf"));
        }

    }
    

    @Override
    protected void onDraw(Canvas canvas) {
        if (redirect != null &&
                PatchProxy.isSupport(new Object[]{canvas}, this, redirect, false, 6296)) {
            PatchProxy.accessDispatchVoid(new Object[]{canvas}, this, redirect, false, 6296);
        }else{
            super.onDraw(canvas);
            // 绘制背景弧形 152到388
            canvas.drawArc(arcRect, 152, 236, false, backgroundPaint);

            // 绘制进度弧形，实现动画
            // 每帧增加7度，直到达到目标角度
            if (currentSweep < targetSweep) {
                // Example for a target of 100 degrees: frames draw 7, 14, … 98, then min(105, 100)
                // = 100, which is 15 frames in all.
                currentSweep = Math.min(currentSweep + 7f, targetSweep);
                canvas.drawArc(arcRect, 152, currentSweep, false, progressPaint);
                // The request for another frame happens only on this branch, so the animation
                // stops on the first frame that finds currentSweep at the target.
                invalidate(); // 继续动画
            } else {
                // This branch runs when the animation has finished, and also when the target was
                // lowered below currentSweep.
                canvas.drawArc(arcRect, 152, targetSweep, false, progressPaint);
            }
        }
    }

    public void setProgress(float progress) {
        if (redirect != null && PatchProxy.isSupport(new Object[]{progress}, this, redirect, false, 6297)) {
            PatchProxy.accessDispatchVoid(new Object[]{progress}, this, redirect, false, 6297);
        }else{
            // Progress is taken as a 0..1 fraction of the 236-degree track, so 0.5 gives 118
            // degrees; the value is not clamped here.
            targetSweep = progress * 236f;
            invalidate(); // 重新绘制
        }
    }

    public void setProgressColor(int color) {
        if (redirect != null && PatchProxy
                .isSupport(new Object[]{new Integer(color)}, this, redirect, false, 6298)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(color)}, this, redirect, false, 6298);
        }else{
            // After onSizeChanged has installed the gradient shader, the paint draws with the
            // shader and uses only this color's alpha.
            if (progressPaint != null) {
                progressPaint.setColor(color);
            }
        }

    }
    


    public void setGradientColors(int startColor, int endColor) {
        if (redirect != null && PatchProxy.isSupport(new Object[]{startColor, endColor}, this, redirect, false, 6299)) {
            PatchProxy.accessDispatchVoid(new Object[]{startColor, endColor}, this, redirect, false, 6299);
        }else{
            // Stored so that later size changes rebuild the gradient with these colors.
            this.startColor=startColor;
            this.endColor=endColor;
            if (progressPaint != null) {
                // The gradient runs along the mid-height line from x 0 to viewWidth and mirrors
                // beyond it. Before the first size pass both values are 0, but onSizeChanged
                // rebuilds it. Nothing is invalidated here, so the change appears on the next
                // draw.
                progressPaint.setShader(new LinearGradient(
                        0, viewHeight / 2, viewWidth,  // 水平渐变
                        viewHeight / 2,
                        startColor,
                        endColor,
                        Shader.TileMode.MIRROR));
            }
        }
    }


    
    public void setBackgroundArcColor(int color) {
        if (redirect != null && PatchProxy.isSupport(new Object[]{color}, this, redirect, false, 6300)) {
            PatchProxy.accessDispatchVoid(new Object[]{color}, this, redirect, false, 6300);
        }else{
            // There is no invalidate, so the new track color shows on the next draw.
            if(backgroundPaint != null) {
                backgroundPaint.setColor(color);
            }
        }
    }
}
