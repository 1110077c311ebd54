/*
 * ViewPager that keeps a copy of the disallow-intercept flag. During events with more than one
 * pointer, it lets its own intercept logic run even when a child asked it not to:
 * dispatchTouchEvent clears the flag, dispatches, then sets it again.
 */
package com.tordeza.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MultipleTouchViewPager extends ViewPager {

    public static ChangeQuickRedirect redirect;
    private boolean interceptDisallowed = false;

    public MultipleTouchViewPager(Context context) {
        super(context);
    }

    public MultipleTouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        if (redirect != null && PatchProxy.isSupport(new Object[]{new Boolean(disallowIntercept)}, this, redirect, false, 6382)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Boolean(disallowIntercept)}, this, redirect, false, 6382);
            return;
        }
        // The flag is copied before super, and super also passes the request up to ancestors.
        interceptDisallowed = disallowIntercept;
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (redirect != null && PatchProxy.isSupport(new Object[]{ev}, this, redirect, false, 6383)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{ev}, this, redirect, false, 6383);
        }
        if (ev.getPointerCount() > 1 && interceptDisallowed) {
            // These calls go through the override above, so the field and the ancestors get false
            // for this dispatch and true again afterwards.
            requestDisallowInterceptTouchEvent(false);
            boolean handled = super.dispatchTouchEvent(ev);
            requestDisallowInterceptTouchEvent(true);
            return handled;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }
}
