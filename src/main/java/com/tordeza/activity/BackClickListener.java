package com.tordeza.activity;

import android.view.View;

/**
 * EstimateFilterActivity's back button: returns the flags as they stand, as the back key does.
 */
class BackClickListener implements View.OnClickListener {
    private final EstimateFilterActivity activity;

    BackClickListener(EstimateFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.sendResult();
        activity.finish();
    }
}
