/*
 * SlidingDrawer that does not intercept a touch landing on the add-diagnosis button inside its
 * handle. onInterceptTouchEvent finds that button, checks the raw screen position of the touch
 * against the button's on-screen bounds with isTouchInside, and defers to the standard drawer
 * logic only when the touch is outside the button.
 */
package com.tordeza.clinic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SlidingDrawer;

import com.tordeza.clinic.ClinicResourceIds;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 拦截触摸事件，用于新增诊断按钮不触发下拉
 */

public class WrapperSlidingDrawer extends SlidingDrawer {
    public WrapperSlidingDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapperSlidingDrawer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{event},this,changeQuickRedirect,false,1109)){
            return (boolean) PatchProxy.accessDispatch(new Object[]{event},this,changeQuickRedirect,false,1109);
        }
        boolean flag = false;
        View handle = getHandle();
        // The button is looked up inside the handle view on every event. If it is missing, the
        // lookup gives null, isTouchInside returns false, and the drawer behaves normally.
        View button = handle.findViewById(ClinicResourceIds.IdRes.btn_adddiff);
        // getRawX and getRawY are screen coordinates, the same space getLocationOnScreen uses in
        // isTouchInside, so the two can be compared directly.
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        // For a touch on the button, false is returned without asking SlidingDrawer, so the touch
        // goes on to the button instead of moving the drawer.
        if (!isTouchInside(button, x, y)) {
            flag = super.onInterceptTouchEvent(event);
        }
        return flag;
    }

    private boolean isTouchInside(View view, int x, int y) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{view,new Integer(x),new Integer(y)},this,changeQuickRedirect,false,1110)){
            return (boolean) PatchProxy.accessDispatch(new Object[]{view,new Integer(x),new Integer(y)},this,changeQuickRedirect,false,1110);
        }
        boolean flag = false;
        if (view != null) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            int left = location[0];
            int top = location[1];
            int right = left + view.getMeasuredWidth();
            int bottom = top + view.getMeasuredHeight();
            // The test uses measured size and includes the edges. For a button at screen position
            // (100, 500) measured 80 × 40, any touch with x in 100..180 and y in 500..540 counts
            // as inside.
            if (y >= top && y <= bottom && x >= left && x <= right) {
                flag = true;
            }
        }
        return flag;
    }
}
