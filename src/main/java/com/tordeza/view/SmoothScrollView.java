/*
 * Makes a scroll view take over a touch gesture from its children as soon as the finger has moved
 * vertically further than the system touch slop. The down position is stored at ACTION_DOWN and
 * compared on each ACTION_MOVE; in all other cases the normal ScrollView interception decides.
 */
package com.tordeza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SmoothScrollView extends ScrollView {
    public static ChangeQuickRedirect quickRedirect;
    private int downX;
    private int downY;
    private int touchSlop;

    public SmoothScrollView(Context context) {
        this(context, null);
    }

    public SmoothScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmoothScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        // The scaled slop is the distance in pixels, already adjusted for screen density, that a
        // move must exceed before it counts as a scroll.
        touchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (quickRedirect != null && PatchProxy.isSupport(new Object[]{ev}, this, quickRedirect, false, 6442)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{ev}, this, quickRedirect, false, 6442)).booleanValue();
        } else {
            int action = ev.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // Raw coordinates are relative to the screen, so the comparison is not
                    // affected by this view's own scroll offset.
                    downX = (int) ev.getRawX();
                    downY = (int) ev.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    int moveY = (int) ev.getRawY();
                    // Example: slop 24 and a down at y 500: a move to 520 (20px) falls through to
                    // the default check, while a move to 530 (30px) returns true and steals the
                    // gesture from the child.
                    if (Math.abs(moveY - downY) > touchSlop) {
                        return true;
                    }
            }
            // Down events and small moves defer to ScrollView's own interception logic.
            return super.onInterceptTouchEvent(ev);
        }
    }
}
