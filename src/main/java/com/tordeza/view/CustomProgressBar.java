/*
 * A ProgressBar that leaves measuring to ProgressBar and can supply a rounded-rectangle Shape with
 * 15 dp corners, which a caller can use to build a drawable. Both overridden or added methods run
 * through the static redirect when PatchProxy handles their id.
 */
package com.tordeza.view;

import android.content.Context;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.tordeza.base.tools.CommUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CustomProgressBar extends ProgressBar {

    public static ChangeQuickRedirect redirect;
    /**
     * A corner radius in dp; it is converted to pixels on each getDrawableShape call.
     */
    public final int cornerRadiusDp = 15;

    public CustomProgressBar(Context context) {
        super(context);

    }

    public CustomProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public CustomProgressBar(Context context, AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (redirect != null && PatchProxy
                .isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, redirect,
                        false, 6333)) {
            PatchProxy
                    .accessDispatchVoid(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this,
                            redirect, false, 6333);
        } else {
            // The path without a patch simply forwards to ProgressBar's measurement.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public Shape getDrawableShape() {
        Shape shape;
        if (redirect != null && PatchProxy.isSupport(new Object[0], this, redirect, false, 6334)) {
            shape = (Shape) PatchProxy.accessDispatch(new Object[0], this, redirect, false, 6334);
        }else{
            // RoundRectShape takes eight radii, an x and a y for each corner from top-left
            // clockwise. Filling all eight with one value gives four equal circular corners.
            float[] radio = new float[8];
            for (int i = 0; i < radio.length; i++) {
                radio[i] = CommUtils.dp2px(getContext(), cornerRadiusDp);
            }
            // A null inset and null inner radii make a solid rectangle with no hole; each call
            // returns a new Shape.
            shape = new RoundRectShape(radio, null, null);

        }
        return shape;
    }
}
