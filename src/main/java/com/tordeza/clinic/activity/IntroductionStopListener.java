package com.tordeza.clinic.activity;

import com.github.florent37.viewanimator.AnimationListener;

public class IntroductionStopListener implements AnimationListener.Stop {
    final ClinicIntroductionActivity host;

    IntroductionStopListener(ClinicIntroductionActivity activity) {
        this.host = activity;
    }

    @Override
    public void onStop() {
        // Reports RESULT_OK (-1) to the caller once the animation stops, then closes the activity.
        this.host.setResult(-1);
        this.host.finish();
    }
}
