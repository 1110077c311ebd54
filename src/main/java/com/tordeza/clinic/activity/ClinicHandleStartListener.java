/*
 * Start callback for the handle screen's animation; it keeps a reference to the activity but does
 * nothing when the animation begins.
 */
package com.tordeza.clinic.activity;

import com.github.florent37.viewanimator.AnimationListener;

public class ClinicHandleStartListener implements AnimationListener.Start {
    final ClinicHandleActivity activity;

    ClinicHandleStartListener(ClinicHandleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // nothing to do when the animation starts
    }
}
