/*
 * Loading indicator that draws three white dots in a row and pulses each one's size.
 * createAnimators makes three repeating animators that shrink a dot to 30% and back, each with a
 * different start delay. A LoadingBarUpdateListener is given this view and the dot index, and
 * onDraw scales each dot by its entry in scales. startAnimation ends any running set, builds a
 * fresh one, starts it and shows the view. stopAnimation hides the view and ends the current set.
 */
package com.tordeza.clinic.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public class InquiryLoadingView extends View {
    private Paint paint;
    /**
     * One scale factor per dot, indexed 0 to 2. They start at 1, so the dots are drawn full size
     * until an animator updates them.
     */
    float[] scales = new float[]{1, 1, 1};
    private ArrayList<ValueAnimator> animators;

    public InquiryLoadingView(Context context) {
        super(context);
        initPaint();
    }

    public InquiryLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public InquiryLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();

    }

    public InquiryLoadingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPaint();
    }

    private void initPaint() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1099)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1099);
            return;
        }
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(1);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    protected void onDraw(Canvas canvas) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, 1100)) {
            PatchProxy.accessDispatchVoid(new Object[]{canvas}, this, changeQuickRedirect, false, 1100);
            return;
        }
        super.onDraw(canvas);
        // three circles (diameter 2r) and two gaps of padding span the shorter side
        float padding = 4;
        // Worked example for a 100 × 60 view. The radius is (60 − 8) / 6 ≈ 8.67. startX is 50 −
        // (17.33 + 4) ≈ 28.67, and the dot centres fall at about 28.67, 50 and 71.33, so the
        // middle dot sits in the horizontal centre.
        float radius = (Math.min(getWidth(), getHeight()) - padding * 2) / 6;
        float startX = getWidth() / 2 - (radius * 2 + padding);
        float centerY = (float) (getHeight() / 2);
        for (int i = 0; i < 3; i++) {
            canvas.save();
            canvas.translate(startX + 2 * radius * i + i * padding, centerY);
            // Scaling is applied after translating to the dot's centre, so each dot shrinks around
            // its own centre rather than the canvas origin.
            canvas.scale(scales[i], scales[i]);
            canvas.drawCircle(0f, 0f, radius, paint);
            canvas.restore();
        }
    }

    private void createAnimators() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1101)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1101);
            return;
        }
        animators = new ArrayList<>();
        int[] delays = new int[]{120, 240, 360};

        for (int i = 0; i < 3; i++) {
            // Each dot shrinks to 30% and back over 750 ms and repeats without end. Start delays
            // 120 ms apart stagger the dots.
            ValueAnimator animator = ValueAnimator.ofFloat(1, 0.3f, 1);
            animator.setDuration(750);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setStartDelay(delays[i]);
            animator.addUpdateListener(new LoadingBarUpdateListener(this, i));
            animators.add(animator);
        }

    }

    public void startAnimation() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1102)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1102);
            return;
        }
        // A fresh set replaces the list on each call, so any running set is ended first.
        stopAnimation();
        createAnimators();
        int count = animators.size();
        for (int i = 0; i < count; i++) {
            ValueAnimator animator = animators.get(i);
            animator.start();
        }
        setVisibility(VISIBLE);
    }

    public void stopAnimation() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1103)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1103);
            return;
        }
        setVisibility(GONE);
        if (animators != null && !animators.isEmpty()) {
            int size = animators.size();
            for (int i = 0; i < size; i++) {
                ValueAnimator animator = animators.get(i);
                // Listeners are removed before end(). end() jumps each animator to its final value
                // and would otherwise push one last update to the view.
                animator.removeAllUpdateListeners();
                animator.end();
            }
        }
    }
}
