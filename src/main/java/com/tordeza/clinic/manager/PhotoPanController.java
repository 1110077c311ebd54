/*
 * Pans a PhotoView's image sideways in response to tilt readings from a GyroscopeListener. The
 * constructor registers this object as the listener's callback and learns the view size, either at
 * once or through a LayoutWaiter after layout. updateMaxOffset then derives the pan limit from the
 * displayed image width. Each onTilt call adds x to a running offset, clamps it and shifts the
 * image matrix by the change.
 */
package com.tordeza.clinic.manager;

import android.content.Context;
import android.graphics.Matrix;
import android.view.ViewGroup;

import cn.finalteam.galleryfinal.widget.zoonview.PhotoView;

import com.tordeza.clinic.ClinicResourceIds;
import com.tordeza.clinic.view2.GyroscopeListener;

/**
 * Controls a photo in the PhotoView for scroll actions.
 */
public class PhotoPanController implements GyroscopeListener.TiltCallback {
    private PhotoView photoView;
    private GyroscopeListener scrollHelper;

    private float shiftRatio = 0.02f;

    private float currentOffset;
    private float maxOffset;

    private ViewGroup.LayoutParams layoutParams;
    private int shiftDistance;

    /**
     * Package-private so LayoutWaiter can fill them in once the view has been laid out.
     */
    int viewWidth;
    int viewHeight;

    public PhotoPanController(Context context, PhotoView photoView) {
        this(context, photoView,
                context.getResources().getDimensionPixelSize(ClinicResourceIds.dimen.image_shift));
    }

    public PhotoPanController(Context context, PhotoView photoView, int shiftDistance) {
        this.shiftDistance = shiftDistance;

        scrollHelper = new GyroscopeListener(context);
        scrollHelper.setCallback(this);

        this.photoView = photoView;

        layoutParams = this.photoView.getLayoutParams();

        viewWidth = this.photoView.getWidth();
        viewHeight = this.photoView.getHeight();

        if (viewWidth > 0 && viewHeight > 0) {
            updateMaxOffset();
        } else {
            photoView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutWaiter(this, photoView));
        }
    }

    public void updateMaxOffset() {
        if (photoView != null && photoView.getDisplayRect() != null) {
            // Half of how much wider the displayed image is than the view, less 2: a 1200-wide
            // image in a 1000-wide view gives 98. A narrower image gives a negative limit, and
            // onTilt then never moves the image.
            maxOffset = ((photoView.getDisplayRect().width() - photoView.getWidth()) / 2) - 2;
        }
    }

    public void startScroll() {
        scrollHelper.start();
    }

    public void stopScroll() {
        scrollHelper.stop();
    }

    @Override
    public void onTilt(float x, float y) {
        if (photoView != null) {
            final float previousOffset = currentOffset;
            currentOffset += x;
            if (currentOffset > maxOffset) {
                currentOffset = maxOffset;
            } else if (currentOffset < -maxOffset) {
                currentOffset = -maxOffset;
            }

            final Matrix matrix = new Matrix();
            matrix.set(photoView.getImageMatrix());
            // Only the change in the clamped offset is applied, so the image stays in step with
            // the offset.
            if (maxOffset > 0 && currentOffset != previousOffset) {
                matrix.postTranslate(currentOffset - previousOffset, 0);
                photoView.setImageMatrix(matrix);
            }
        }
    }
}
