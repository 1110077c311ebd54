/*
 * Sets the leave-or-jump activity's blocked flag when the animation starts; this listener never
 * clears it.
 */
package com.tordeza.clinic.activity;

import com.github.florent37.viewanimator.AnimationListener;

public class LeaveOrJumpStartListener implements AnimationListener.Start{
    final LeaveOrJumpActivity activity;
    LeaveOrJumpStartListener(LeaveOrJumpActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public void onStart() {
        activity.blocked = true;
    }
}
