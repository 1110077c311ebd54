/*
 * Clips an image view to a rectangle with four independently sized corner radii. readCornerRadii
 * reads the radii from XML attributes once, at construction, and creates a reusable Path. onDraw
 * then rebuilds that path from the view's current size and clips the canvas before the image is
 * drawn. A view created without attributes gets no path and is drawn unclipped.
 */
package com.tordeza.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.tordeza.AppResources;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RoundedImageView extends AppCompatImageView {
    public static ChangeQuickRedirect quickRedirect;
    private float[] cornerRadii;
    private Path clipPath;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        if (quickRedirect != null && PatchProxy.isSupport(new Object[]{context, attrs}, this, quickRedirect, false, 6424)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, attrs}, this, quickRedirect, false, 6424);
        } else {
            readCornerRadii(context, attrs);
        }
    }

    private void readCornerRadii(Context context, AttributeSet attrs) {
        if (quickRedirect != null && PatchProxy.isSupport(new Object[]{context, attrs}, this, quickRedirect, false, 6425)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, attrs}, this, quickRedirect, false, 6425);
            return;
        }
        if (attrs != null) {
            // The array must be recycled after reading, which is done below.
            TypedArray array = context.obtainStyledAttributes(attrs, AppResources.StyleableAttrs.RadiusImageView);
            float topLeft = array.getDimension(0, 0);
            float topRight = array.getDimension(1, 0);
            float bottomLeft = array.getDimension(3, 0);
            float bottomRight = array.getDimension(2, 0);
            // addRoundRect reads x,y radius pairs in the order top-left, top-right, bottom-right,
            // bottom-left; here index 0 fills the first pair, index 1 the second, index 3 the
            // third and index 2 the fourth.
            cornerRadii = new float[]{topLeft, topLeft, topRight, topRight, bottomLeft, bottomLeft, bottomRight, bottomRight};
            array.recycle();
            // The path is created only with the radii, so clipPath being non-null means
            // cornerRadii is set too.
            clipPath = new Path();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (quickRedirect != null && PatchProxy.isSupport(new Object[]{canvas}, this, quickRedirect, false, 6426)) {
            PatchProxy.accessDispatchVoid(new Object[]{canvas}, this, quickRedirect, false, 6426);
        } else {
            // without attributes no clip path was created
            if (clipPath != null) {
                int w = getWidth();
                int h = getHeight();
                RectF rectF = new RectF(0, 0, w, h);
                // The path is rebuilt on each draw so the clip follows the current width and
                // height after resizes.
                clipPath.reset();
                clipPath.addRoundRect(rectF, cornerRadii, Path.Direction.CW);
                // Clipping before super.onDraw confines the image pixels to the rounded shape.
                canvas.clipPath(clipPath);
            }
            super.onDraw(canvas);
        }
    }
}
