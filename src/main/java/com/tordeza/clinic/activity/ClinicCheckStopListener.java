/*
 * Runs when the return animation stops: fades the first-level list from transparent to opaque over
 * 300 ms, hides the second-level list and takes the operation type text out of the layout.
 */
package com.tordeza.clinic.activity;

import android.view.View;

import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;

public class ClinicCheckStopListener implements AnimationListener.Stop{
    final ClinicCheckActivity activity;
    ClinicCheckStopListener(ClinicCheckActivity activity) {
        this.activity=activity;
    }
    @Override
    public void onStop() {
        ViewAnimator.animate(activity.firstLevelRecycler).alpha(0,1).duration(300).start();
        activity.secondLevelRecycler.setVisibility(View.INVISIBLE);
        // GONE rather than INVISIBLE, so the text no longer takes up space.
        activity.operationTypeText.setVisibility(View.GONE);
    }
}
