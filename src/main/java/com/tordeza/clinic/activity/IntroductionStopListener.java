package com.tordeza.clinic.activity;

import android.app.Activity;

import com.github.florent37.viewanimator.AnimationListener;

public class IntroductionStopListener implements AnimationListener.Stop {
    final ClinicIntroductionActivity host;

    IntroductionStopListener(ClinicIntroductionActivity activity) {
        this.host = activity;
    }

    @Override
    public void onStop() {
        // Reports RESULT_OK to the caller once the animation stops, then closes the activity.
        this.host.setResult(Activity.RESULT_OK);
        this.host.finish();
    }
}
