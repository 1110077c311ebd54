/*
 * Recolors the all-platform study record title bar on scroll. While the list is at its starting
 * position it shows a white back icon and white title and rule text over a transparent bar;
 * otherwise it shows dark icon and text on a white bar.
 */
package com.tordeza.activity;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;

import com.tordeza.R;

public class StudyRecordAllPlatformScrollListener extends RecyclerView.OnScrollListener {
    final StudyRecordAllPlatformActivity activity;
    /**
     * Sum of negated dy values since this listener was created; it is zero only when the list is
     * back where tracking began.
     */
    private int scrollOffset = 0;

    StudyRecordAllPlatformScrollListener(StudyRecordAllPlatformActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        scrollOffset -= dy;
        if (Math.abs(scrollOffset) == 0) {
            activity.backButton.setImageResource(R.mipmap.back_white);
            activity.titleView.setTextColor(Color.parseColor("#ffffff"));
            activity.ruleButton.setTextColor(Color.parseColor("#ffffff"));
            activity.titleLayout.setBackgroundColor(Color.parseColor("#00000000"));
        } else {
            activity.backButton.setImageResource(R.mipmap.ic_back_dark);
            activity.titleView.setTextColor(Color.parseColor("#333333"));
            activity.ruleButton.setTextColor(Color.parseColor("#333333"));
            activity.titleLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        }
    }
}
