/*
 * Finishes the waiting room rank rule activity when its back control is clicked, which closes the
 * rules screen.
 */
package com.tordeza.activity;

import android.view.View;

public class WaitingRoomRankRuleBackClickListener implements View.OnClickListener {
    final WaitingRoomRankRuleActivity activity;

    WaitingRoomRankRuleBackClickListener(WaitingRoomRankRuleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
