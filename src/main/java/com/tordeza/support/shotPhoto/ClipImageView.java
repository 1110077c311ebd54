package com.tordeza.support.shotPhoto;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows the photo to cut with a square frame in its middle; clip() returns what lies inside the
 * frame.
 */
public class ClipImageView extends ImageView {
    private final Paint shade = new Paint();
    private boolean clipping;

    public ClipImageView(Context context) {
        this(context, null);
    }

    public ClipImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
        shade.setColor(Color.argb(128, 0, 0, 0));
    }

    /** Side of the square frame: the shorter side of the view. */
    private int frameSide() {
        return Math.min(getWidth(), getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (clipping) return;
        int side = frameSide();
        int left = (getWidth() - side) / 2, top = (getHeight() - side) / 2;
        canvas.drawRect(0, 0, getWidth(), top, shade);
        canvas.drawRect(0, top + side, getWidth(), getHeight(), shade);
        canvas.drawRect(0, top, left, top + side, shade);
        canvas.drawRect(left + side, top, getWidth(), top + side, shade);
    }

    /** The part of the shown photo inside the frame. */
    public Bitmap clip() {
        Bitmap whole = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        clipping = true;
        draw(new Canvas(whole));
        clipping = false;
        int side = Math.max(frameSide(), 1);
        return Bitmap.createBitmap(whole, (whole.getWidth() - side) / 2, (whole.getHeight() - side) / 2, side, side);
    }
}
