/*
 * Finishes the leave-or-jump activity when its animation stops, so the screen closes only after
 * the animation completes.
 */
package com.tordeza.clinic.activity;

import com.github.florent37.viewanimator.AnimationListener;

public class LeaveOrJumpFinishListener implements AnimationListener.Stop {
    final LeaveOrJumpActivity activity;
    LeaveOrJumpFinishListener(LeaveOrJumpActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onStop() {
        activity.finish();
    }
}
