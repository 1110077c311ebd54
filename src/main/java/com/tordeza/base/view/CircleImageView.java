/*
 * onDraw clips the usual ImageView drawing to the largest circle centred in the view, then strokes
 * the border ring on top of it. The constructor fixes the scale type to CENTER_CROP.
 */
package com.tordeza.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView shown as a centre-cropped circle, with a ring of the border colour around it
 * (transparent until setBorderColor).
 */
public class CircleImageView extends ImageView {
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clip = new Path();
    private final float borderWidth;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        super.setScaleType(ScaleType.CENTER_CROP);
        // Fixed at 2dp, so a density of 3 gives a 6-pixel stroke.
        borderWidth = 2 * context.getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setColor(Color.TRANSPARENT);
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The shorter half-side is used, so a 100x60 view gets a radius of 30.
        float radius = Math.min(cx, cy);
        clip.reset();
        clip.addCircle(cx, cy, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
        // The radius is inset by half the stroke so that the whole ring stays inside the clip. For
        // example, with radius 30 and stroke 6 the stroke is centred at 27 and its outer edge
        // reaches 30.
        canvas.drawCircle(cx, cy, radius - borderWidth / 2, borderPaint);
    }
}
