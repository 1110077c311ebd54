/*
 * Animation start listener that sets the host activity's backPressBlocked flag once the animation
 * begins; nothing here clears it again.
 */
package com.tordeza.clinic.activity;

import com.github.florent37.viewanimator.AnimationListener;

public class IntroductionStartListener implements AnimationListener.Start {
    final ClinicIntroductionActivity host;

    IntroductionStartListener(ClinicIntroductionActivity activity) {
        this.host = activity;
    }

    @Override
    public void onStart() {
        this.host.backPressBlocked = true;
    }
}
