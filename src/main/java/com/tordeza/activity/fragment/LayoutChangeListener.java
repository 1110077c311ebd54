package com.tordeza.activity.fragment;

import android.view.View;

/**
 * After each layout of the discussion tab's scroll view, puts its title bar back at the scroll
 * offset, so a relayout does not move the pinned title away from the top.
 */
public class LayoutChangeListener implements View.OnLayoutChangeListener {
    final CaseDetailDiscussionFragment fragment;

    LayoutChangeListener(CaseDetailDiscussionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int t = fragment.scrollView.getScrollY();
        fragment.titleLayout.layout(0, t, fragment.titleLayout.getWidth(), t + fragment.titleLayout.getHeight());
    }
}
