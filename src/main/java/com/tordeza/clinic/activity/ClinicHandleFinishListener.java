/*
 * Finishes the handle activity when the animation it is attached to stops, so the screen closes
 * only after that animation has run.
 */
package com.tordeza.clinic.activity;

import com.github.florent37.viewanimator.AnimationListener;

public class ClinicHandleFinishListener implements AnimationListener.Stop {
    final ClinicHandleActivity activity;
    ClinicHandleFinishListener(ClinicHandleActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onStop() {
        activity.finish();
    }
}
