/*
 * Removes a temporary image view from the treat activity's decor view when its animation ends, so
 * the moved image does not stay on screen.
 */
package com.tordeza.clinic.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;
import android.widget.ImageView;

public class ClinicTreatImageRemoveListener extends AnimatorListenerAdapter{
    final ClinicTreatActivity activity;
    final ImageView imageView;

    ClinicTreatImageRemoveListener(ClinicTreatActivity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The image is expected to have been added as a child of this decor view, which is cast to
        // ViewGroup for the removal.
        super.onAnimationEnd(animation);
        ((ViewGroup) activity.getWindow().getDecorView()).removeView(imageView);
    }
}
