/*
 * Lets a ViewPager keep checking multi-finger touches for paging even after a child has asked it
 * to stop intercepting.
 */
package com.tordeza.base.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MultipleTouchViewPager extends ViewPager{

    private boolean mIsDisallowIntercept = false;

    public MultipleTouchViewPager(Context context) {
        super(context);
    }

    public MultipleTouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // Remembers the latest request so dispatchTouchEvent can tell whether interception is
        // currently blocked; the super call still passes the request up to parents.
        this.mIsDisallowIntercept = disallowIntercept;
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean handled;
        // For an event with two or more fingers while blocked, interception is allowed only for
        // this dispatch and then blocked again, even if the child changed its request meanwhile;
        // single-finger events pass through unchanged.
        if (event.getPointerCount() > 1 && mIsDisallowIntercept) {
            requestDisallowInterceptTouchEvent(false);
            handled = super.dispatchTouchEvent(event);
            requestDisallowInterceptTouchEvent(true);
        } else {
            handled = super.dispatchTouchEvent(event);
        }
        return handled;
    }
}
