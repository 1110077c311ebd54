/*
 * Switches the study plan title bar between a top-of-list look and a scrolled look as the list
 * moves. The running offset lives in the activity's scrollY field, so any other code that writes
 * that field also changes which look is chosen.
 */
package com.tordeza.activity;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tordeza.R;

public class StudyPlanScrollListener extends RecyclerView.OnScrollListener {
    final StudyPlanActivity activity;

    StudyPlanScrollListener(StudyPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Subtracting dy brings scrollY back to zero only when the list returns to where tracking
        // began; for example, scrolling down 30 and then up 30 gives 0.
        activity.scrollY -= dy;
        if (Math.abs(activity.scrollY) == 0) {
            activity.titleView.setVisibility(View.VISIBLE);
            activity.backButton.setImageResource(R.mipmap.back_white);
            activity.titleLayout.setVisibility(View.VISIBLE);
            activity.progressLayout.setVisibility(View.GONE);
            activity.titleLayout.setBackgroundColor(Color.parseColor("#00000000"));
        } else {
            activity.backButton.setImageResource(R.mipmap.ic_back_dark);
            activity.titleView.setVisibility(View.GONE);
            activity.progressLayout.setVisibility(View.VISIBLE);
            activity.titleLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        }
    }
}
