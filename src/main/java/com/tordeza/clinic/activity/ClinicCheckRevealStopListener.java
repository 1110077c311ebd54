/*
 * Runs when the reveal animation stops: hides the first-level list, shows the second-level list,
 * and slides that list in from half the window width to its resting position over 300 ms.
 */
package com.tordeza.clinic.activity;

import android.view.View;

import com.tordeza.base.tools.CommUtils;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;

public class ClinicCheckRevealStopListener implements AnimationListener.Stop{
    final ClinicCheckActivity activity;
    ClinicCheckRevealStopListener(ClinicCheckActivity activity) {
        this.activity=activity;
    }
    @Override
    public void onStop() {
        activity.firstLevelRecycler.setVisibility(View.INVISIBLE);
        activity.secondLevelRecycler.setVisibility(View.VISIBLE);
        // translationX runs from width/2 to 0; for example, on a 1080 px window the list starts
        // 540 px to the right.
        ViewAnimator.animate(activity.secondLevelRecycler).translationX(CommUtils.getWindowWidth(activity.getApplicationContext())/2,0).duration(300).start();
    }
}
