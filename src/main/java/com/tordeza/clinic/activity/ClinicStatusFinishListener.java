/*
 * Finishes the status activity when the animation it is attached to stops, so the screen closes
 * only after the animation completes.
 */
package com.tordeza.clinic.activity;

import com.github.florent37.viewanimator.AnimationListener;

public class ClinicStatusFinishListener implements AnimationListener.Stop {
    final ClinicStatusActivity activity;
    ClinicStatusFinishListener(ClinicStatusActivity activity)
    {
        this.activity=activity;
    }
    @Override
    public void onStop() {
        activity.finish();
    }
}
