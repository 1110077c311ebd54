package com.tordeza.view;

import android.view.MotionEvent;
import android.view.View;

/**
 * Keeps the curtain from taking a panel timeline's touches, so the timeline scrolls; the panel's
 * own swipe check in dispatchTouchEvent still sees them.
 */
class TimelineTouchListener implements View.OnTouchListener {
    private final CurtainContentView view;

    TimelineTouchListener(CurtainContentView view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        view.requestDisallowInterceptTouchEvent(true);
        return false;
    }
}
