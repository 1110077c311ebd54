/*
 * Draws a rounded, filled button with a centred label that can shrink into a circle showing a
 * spinning arc. ExpandAnimation moves the shared offset field from 0 to half the
 * width-minus-height gap, squeezing the rounded rectangle in from both sides until it is a circle.
 * On its final frame it calls startSpinning, which hides the label and rotates the whole view
 * forever. ShrinkAnimation moves the same offset back to 0. onDraw reads offset, showText and
 * arcHidden on every frame, so each animation step only needs to update offset and invalidate.
 */
package com.tordeza.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;

import com.tordeza.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ProgressButton extends View {
    /**
     * When set and PatchProxy reports support, each method is dispatched through PatchProxy
     * instead of running its own body.
     */
    public static ChangeQuickRedirect quickRedirect;
    private int startDuration = 200;
    private int loadingDuration = 500;
    private int finishDuration = 400;
    private int strokeWidth = 0;
    private int padding = 0;
    /**
     * Horizontal inset applied to both sides of the background; it is written by the animations
     * and read by onDraw.
     */
    private float offset = 0;
    private float radius = 0;
    private int indicatorSize = 0; // store the indicator's size
    private float arcStartAngle = 0;//arc start angle
    private boolean arcHidden = false; //convert to circle and hide the arc
    private boolean showText = true;

    private ExpandAnimation expandAnimation;
    private RotateAnimation spinAnimation;
    private ShrinkAnimation shrinkAnimation;

    private Paint fillPaint; // style for filling mode
    private Paint textPaint;
    private Paint strokePaint;
    private String label;

    private class ShrinkAnimation extends Animation {
        public static ChangeQuickRedirect quickRedirect;

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation transformation) {
            if (quickRedirect != null && PatchProxy.isSupport(new Object[]{new Float(interpolatedTime), transformation}, this, quickRedirect, false, 6409)) {
                PatchProxy.accessDispatchVoid(new Object[]{new Float(interpolatedTime), transformation}, this, quickRedirect, false, 6409);
            } else {
                super.applyTransformation(interpolatedTime, transformation);
                // Example: width 300 and height 60 give a full offset of 120, so at time 0 the
                // shape is a circle and at time 1 the offset is 0 and the full width is back.
                offset = (getMeasuredWidth() - getMeasuredHeight()) / 2.0f * (1 - interpolatedTime);
                invalidate();
            }
        }
    }

    public ProgressButton(Context context) {
        super(context);
        init();
    }

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        if (quickRedirect != null && PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 6410)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, quickRedirect, false, 6410);
        } else {
            // dpToPx rounds to the nearest pixel, so 2dp at density 1.5 is 3.5 and becomes 3 after
            // the cast.
            strokeWidth = dpToPx(2);
            padding = dpToPx(2);
            indicatorSize = getMeasuredHeight() / 5;
            label = getContext().getString(R.string.login);

            // initialize the animation
            expandAnimation = new ExpandAnimation();
            shrinkAnimation = new ShrinkAnimation();
            // The rotation pivots on the view's centre, so the drawn arc turns in place around the
            // circle's middle.
            spinAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            // An infinite, linear rotation gives a steady spin that runs until some code clears
            // the animation.
            spinAnimation.setRepeatCount(Animation.INFINITE);
            spinAnimation.setInterpolator(new LinearInterpolator());
            spinAnimation.setFillAfter(true);

            // initialize the filling mode paint
            fillPaint = new Paint();
            fillPaint.setAntiAlias(true);
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(Color.parseColor("#068efd"));
            fillPaint.setStrokeWidth(strokeWidth);

            textPaint = new Paint();
            textPaint.setAntiAlias(true);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setColor(Color.WHITE);
            textPaint.setTextSize(dpToPx(15));

            strokePaint = new Paint();
            strokePaint.setAntiAlias(true);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setColor(Color.WHITE);
            // Integer division halves the stroke, for example 6px becomes 3px.
            strokePaint.setStrokeWidth(strokeWidth / 2);

        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (quickRedirect != null && PatchProxy.isSupport(new Object[]{canvas}, this, quickRedirect, false, 6411)) {
            PatchProxy.accessDispatchVoid(new Object[]{canvas}, this, quickRedirect, false, 6411);
        } else {
            super.onDraw(canvas);
            // The rounded rectangle is recomputed every frame from the current size and offset, so
            // animations only need to change offset.
            RectF oval = new RectF();
            oval.left = padding + offset;
            oval.top = padding;
            oval.right = getMeasuredWidth() - padding - offset;
            oval.bottom = getMeasuredHeight() - padding;
            // Integer division: height 60 with padding 2 gives a corner radius of 28, which is
            // half the inner height, so the short sides are fully rounded.
            radius = (getMeasuredHeight() - 2 * padding) / 2;
            // draw the background
            canvas.drawRoundRect(oval, radius, radius, fillPaint);

            // The width equals the height only when the offset reaches exactly half the
            // width-minus-height gap, so the arc appears only in the fully shrunk circle.
            if (oval.width() == oval.height() && !arcHidden) {
                // draw the indicator
                RectF arcOval = new RectF();
                // The arc's bounds are a square half the circle's width, centred in the view: a
                // 56px circle gives a 28px arc box.
                arcOval.left = getMeasuredWidth() / 2.0f - oval.width() / 4;
                arcOval.top = getMeasuredHeight() / 2.0f - oval.width() / 4;

                arcOval.right = getMeasuredWidth() / 2.0f + oval.width() / 4;
                arcOval.bottom = getMeasuredHeight() / 2.0f + oval.width() / 4;

                // Sweeps 100 degrees from arcStartAngle, with no centre wedge; the view's rotation
                // makes it spin.
                canvas.drawArc(arcOval, arcStartAngle, 100, false, strokePaint);
            }
            // draw the text
            if (showText && oval.width() > measureText(textPaint, label)) {
                // The text is centred horizontally by its measured width; the baseline is set a
                // third of the font height below the vertical centre.
                canvas.drawText(label, (getMeasuredWidth() / 2.0f)
                                - measureText(textPaint, label) / 2,
                        getMeasuredHeight() / 2.0f + getTextHeight(textPaint) / 3, textPaint);
            }
        }
    }

    private class ExpandAnimation extends Animation {
        public static ChangeQuickRedirect quickRedirect;

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation transformation) {
            if (quickRedirect != null && PatchProxy.isSupport(new Object[]{new Float(interpolatedTime), transformation}, this, quickRedirect, false, 6408)) {
                PatchProxy.accessDispatchVoid(new Object[]{new Float(interpolatedTime), transformation}, this, quickRedirect, false, 6408);
            } else {
                super.applyTransformation(interpolatedTime, transformation);
                // The offset grows with time, so the shape narrows toward a circle; at time 1 it
                // is exactly circular.
                offset = (getMeasuredWidth() - getMeasuredHeight()) / 2.0f * interpolatedTime;
                invalidate();
                if (interpolatedTime == 1) {
                    // Applying this transformation at time 1 starts the spinner, so the spin
                    // follows the collapse without a separate listener.
                    startSpinning();
                }
            }
        }
    }

    public void startSpinning() {
        if (quickRedirect != null && PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 6414)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, quickRedirect, false, 6414);
        } else {
            if (spinAnimation != null) {
                // Clears any running animation, including the expand one, before the spin starts.
                clearAnimation();
            }
            showText = false;
            // A fresh ExpandAnimation replaces the one that has just ended.
            expandAnimation = new ExpandAnimation();
            // With an infinite repeat count, this duration sets the time for each full turn, not
            // the total run.
            spinAnimation.setDuration(finishDuration);
            startAnimation(spinAnimation);
        }
    }

    public int dpToPx(float dp) {
        if (quickRedirect != null && PatchProxy.isSupport(new Object[]{new Float(dp)}, this, quickRedirect, false, 6417)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Float(dp)}, this, quickRedirect, false, 6417)).intValue();
        } else {
            Resources resources = getContext().getResources();
            DisplayMetrics metrics = resources.getDisplayMetrics();
            // Adding 0.5 before truncating rounds to the nearest pixel, for example 15dp at
            // density 2 gives 30.5, which becomes 30.
            return (int) (dp * metrics.density + 0.5f);
        }
    }

    public float measureText(Paint p, String text) {
        if (quickRedirect != null && PatchProxy.isSupport(new Object[]{p, text}, this, quickRedirect, false, 6418)) {
            return ((Float) PatchProxy.accessDispatch(new Object[]{p, text}, this, quickRedirect, false, 6418)).floatValue();
        } else {
            return p.measureText(text);
        }
    }

    public float getTextHeight(Paint p) {
        if (quickRedirect != null && PatchProxy.isSupport(new Object[]{p}, this, quickRedirect, false, 6419)) {
            return ((Float) PatchProxy.accessDispatch(new Object[]{p}, this, quickRedirect, false, 6419)).floatValue();
        } else {
            Paint.FontMetrics fm = p.getFontMetrics();
            // Uses the font's full ascent-to-descent span rather than the height of a particular
            // string.
            return fm.descent - fm.ascent;
        }
    }

    public interface OnFinishListener {
        void onFinish();
    }
}
