/*
 * ViewPager that gates both touch entry points on one flag. When canScroll is false,
 * onInterceptTouchEvent returns false so touches go on to the child pages. onTouchEvent also
 * returns false without reaching ViewPager, so no drag starts. The scrollTo and setCurrentItem
 * overrides just call through.
 */
package com.tordeza.exam.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Swipe paging stays off until setCanScroll(true); setCurrentItem still changes pages either way.
 */
public class ForbidClipViewPager extends ViewPager {
    private boolean canScroll = false;//false禁止左右滑动，true可以左右滑动

    public ForbidClipViewPager(Context context) {
        super(context);
    }

    public ForbidClipViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //设置true可以左右滑动，false禁止左右滑动
    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The && short-circuits, so ViewPager never sees the event while scrolling is off.
        return canScroll && super.onTouchEvent(ev);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return canScroll && super.onInterceptTouchEvent(ev);
    }
}
