/*
 * Closes the today mission screen when its back control is clicked by finishing the activity it
 * was given.
 */
package com.tordeza.activity;

import android.view.View;

public class TodayMissionBackClickListener implements View.OnClickListener {
    final TodayMissionActivity activity;

    TodayMissionBackClickListener(TodayMissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
