/*
 * Moves an image view along an animated path on the treat screen: on each frame it reads the
 * current Point value and places the view's top-left corner at those coordinates.
 */
package com.tordeza.clinic.activity;

import android.animation.ValueAnimator;
import android.graphics.Point;
import android.widget.ImageView;

public class ClinicTreatImageMoveListener implements ValueAnimator.AnimatorUpdateListener {
    final ClinicTreatActivity activity;
    final ImageView imageView;

    ClinicTreatImageMoveListener(ClinicTreatActivity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Point values; any other type makes this cast throw a
        // ClassCastException.
        Point p = (Point) animation.getAnimatedValue();
        imageView.setX(p.x);
        imageView.setY(p.y);
    }
}
