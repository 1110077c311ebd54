/*
 * Draws a rounded button that plays a frame-by-frame animation after startFinishAnimation: the
 * label fades out, a check mark is drawn stroke by stroke, then the fill moves from activeColor to
 * inactiveColor while doneText fades in. onDraw picks the step from state. Each step method
 * updates state, alpha or progress and calls postInvalidateDelayed(100) to ask for the next frame.
 * fillPaint and textPaint are changed along the way and keep those changes afterwards.
 */
package com.tordeza.view;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.tordeza.base.tools.CommUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FinishButton extends View {

    /**
     * state runs 1, 2, 3, 4 in order. 2 is set only by startFinishAnimation, 3 only by
     * drawCheckmark, and 4 only at the end of fadeInDone.
     */
    private static final int BUTTON_STATE_READY = 1;
    private static final int BUTTON_STATE_SUCC = 2;
    private static final int BUTTON_STATE_DONE = 3;
    private static final int BUTTON_STATE_INIT_FINISH = 4;

    /**
     * Shared by all instances. When it is non-null and PatchProxy.isSupport accepts the call, each
     * method hands its arguments to PatchProxy and returns without running its own body.
     */
    public static ChangeQuickRedirect redirect;
    private int state = BUTTON_STATE_READY;
    private int width;
    private int height;
    private RectF bounds;

    private Paint fillPaint;
    private Paint textPaint;
    private Paint strokePaint;
    private float progress = 0;

    private String idleText = "领取奖励";
    private String doneText = "已领取";
    private int activeColor = Color.parseColor("#0690FB");
    private int inactiveColor = Color.parseColor("#CACACA");
    private int textColor = Color.WHITE;
    private int strokeColor = Color.WHITE;

    private int alpha = 255;

    public FinishButton(Context context) {
        super(context);
        initPaints(context);
    }

    public FinishButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    public FinishButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
    }

    public FinishButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPaints(context);
    }

    private void initPaints(Context context) {
        if (redirect != null && PatchProxy.isSupport(new Object[]{context}, this, redirect, false, 6356)) {
            PatchProxy.accessDispatchVoid(new Object[]{context}, this, redirect, false, 6356);
            return;
        }
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(activeColor);
        fillPaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(textColor);
        textPaint.setTextSize(CommUtils.dp2px(context, 13));

        strokePaint = new Paint();
        strokePaint.setColor(strokeColor);
        strokePaint.setStrokeWidth(5);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (redirect != null && PatchProxy.isSupport(new Object[]{new Integer(w), new Integer(h), new Integer(oldw), new Integer(oldh)}, this, redirect, false, 6357)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(w), new Integer(h), new Integer(oldw), new Integer(oldh)}, this, redirect, false, 6357);
            return;
        }
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        // bounds is created only here, and every onDraw branch draws with it, so a size change has
        // to happen before the first draw.
        bounds = new RectF(0, 0, width, height);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (redirect != null && PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, redirect, false, 6358)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, redirect, false, 6358);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getWidth();
        height = getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (redirect != null && PatchProxy.isSupport(new Object[]{canvas}, this, redirect, false, 6359)) {
            PatchProxy.accessDispatchVoid(new Object[]{canvas}, this, redirect, false, 6359);
            return;
        }
        super.onDraw(canvas);

        // A radius of height / 2 turns both ends into half circles when width is at least height.
        if (state == BUTTON_STATE_READY) {
            canvas.drawRoundRect(bounds, height / 2, height / 2, fillPaint);
            drawLabel(canvas, idleText);
        } else if (state == BUTTON_STATE_SUCC) {
            canvas.drawRoundRect(bounds, height / 2, height / 2, fillPaint);
            fadeOutLabel(canvas);
        } else if (state == BUTTON_STATE_DONE) {
            fadeInDone(canvas);
        } else if (state == BUTTON_STATE_INIT_FINISH) {
            canvas.drawRoundRect(bounds, height / 2, height / 2, fillPaint);
            drawLabel(canvas, doneText);
        }
    }

    private void drawLabel(Canvas canvas, String text) {
        if (redirect != null && PatchProxy.isSupport(new Object[]{canvas, text}, this, redirect, false, 6360)) {
            PatchProxy.accessDispatchVoid(new Object[]{canvas, text}, this, redirect, false, 6360);
            return;
        }
        Rect textBounds = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        // Example: width 200, height 80 and text bounds 52 by 13 give x = 74 and baseline y = (13
        // + 80) / 2 = 46. Both values use integer division.
        float x = (width - textBounds.width()) / 2;
        canvas.drawText(text, x, (textBounds.height() + height) / 2, textPaint);
    }

    private void fadeOutLabel(Canvas canvas) {
        if (redirect != null && PatchProxy.isSupport(new Object[]{canvas}, this, redirect, false, 6361)) {
            PatchProxy.accessDispatchVoid(new Object[]{canvas}, this, redirect, false, 6361);
            return;
        }
        // From 255 the frames give 204, 153, 102 and 51, drawing the idle label fainter each time;
        // the fifth frame reaches 0 and starts the check. Later frames in state 2 come back here,
        // so alpha keeps falling below 0 and each of those frames goes to drawCheckmark until
        // drawCheckmark resets alpha.
        alpha -= 51;
        textPaint.setAlpha(alpha);
        if (alpha > 0) {
            drawLabel(canvas, idleText);
            postInvalidateDelayed(100);
        } else {
            drawCheckmark(canvas);
        }
    }

    private void drawCheckmark(Canvas canvas) {
        if (redirect != null && PatchProxy.isSupport(new Object[]{canvas}, this, redirect, false, 6362)) {
            PatchProxy.accessDispatchVoid(new Object[]{canvas}, this, redirect, false, 6362);
            return;
        }
        Path path = new Path();
        // With width 200 and height 80, subHeight is 10 and subWidth is 20, giving the points (80,
        // 30), (100, 60) and (140, 20).
        float subHeight = height / 8;
        float subWidth = width / 10;
        path.moveTo(width / 2 - subWidth, height / 2 - subHeight);
        path.lineTo(width / 2, height / 2 + subHeight * 2);
        path.lineTo(width / 2 + subWidth * 2, height / 2 - subHeight * 2);
        // forceClosed is true, so the measured length includes the edge from the last point back
        // to the first, and each partial segment is a fraction of that length.
        PathMeasure measure = new PathMeasure(path, true);

        Path dest = new Path();
        dest.reset();
        dest.lineTo(0, 0);
        dest.moveTo(width / 2 - 20, height / 2 - subHeight);
        if (progress > 1) {
            progress = 1;
        }
        measure.getSegment(0, progress * measure.getLength(), dest, true);

        // progress is used before it grows, so seven frames draw 0 to 0.6 of the length. On the
        // eighth, progress becomes about 0.8, the whole open path is drawn, and state 3 begins
        // with alpha and progress at 0.
        progress += 0.1f;
        if (progress < 0.71f) {
            canvas.drawPath(dest, strokePaint);
            postInvalidateDelayed(100);
        } else {
            canvas.drawPath(path, strokePaint);
            state = BUTTON_STATE_DONE;
            alpha = 0;
            progress = 0;
            postInvalidateDelayed(100);
        }
    }

    private void fadeInDone(Canvas canvas) {
        if (redirect != null && PatchProxy.isSupport(new Object[]{canvas}, this, redirect, false, 6363)) {
            PatchProxy.accessDispatchVoid(new Object[]{canvas}, this, redirect, false, 6363);
            return;
        }
        // Five frames take alpha through 51, 102, 153, 204 and 255. The fill blends by alpha /
        // 255, for example 0.4 at 102, and the last frame uses inactiveColor exactly.
        alpha += 51;
        textPaint.setAlpha(alpha);

        //calculate intermediate color
        float fraction = alpha / 255.f;
        ArgbEvaluator evaluator = new ArgbEvaluator();
        int intermediateColor = (Integer) evaluator.evaluate(fraction, activeColor, inactiveColor);
        intermediateColor = alpha == 255 ? inactiveColor : intermediateColor;
        fillPaint.setColor(intermediateColor);
        canvas.drawRoundRect(bounds, height / 2, height / 2, fillPaint);

        if (alpha < 255) {
            drawLabel(canvas, doneText);
            postInvalidateDelayed(100);
            return;
        } else {
            // No further frame is posted here, so the animation stops; fillPaint keeps
            // inactiveColor for every later draw in state 4.
            alpha = 255;
            drawLabel(canvas, doneText);
            state = BUTTON_STATE_INIT_FINISH;
        }
    }

    public void startFinishAnimation() {
        if (redirect != null && PatchProxy.isSupport(new Object[]{}, this, redirect, false, 6364)) {
            PatchProxy.accessDispatchVoid(new Object[]{}, this, redirect, false, 6364);
            return;
        }
        // After state 4 this returns at once, so the animation cannot start again. A call
        // mid-animation sets state 2 again, and the next frame continues from the current alpha
        // and progress.
        if (state == BUTTON_STATE_INIT_FINISH) {
            return;
        }
        state = BUTTON_STATE_SUCC;
        postInvalidate();//触发ondraw
    }

}
