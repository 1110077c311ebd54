/*
 * Sets the status activity's locked flag to true as soon as the animation starts; this listener
 * never sets it back to false.
 */
package com.tordeza.clinic.activity;

import com.github.florent37.viewanimator.AnimationListener;

public class ClinicStatusStartListener implements AnimationListener.Start {
    final ClinicStatusActivity activity;

    ClinicStatusStartListener(ClinicStatusActivity activity)
    {
        this.activity=activity;
    }

    @Override
    public void onStart() {
        activity.locked=true;
    }
}
