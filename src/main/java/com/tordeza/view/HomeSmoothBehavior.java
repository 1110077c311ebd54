/*
 * Adjusts AppBarLayout flings from a nested scrolling child by using the direction of the last
 * pre-scroll. onNestedPreScroll records whether dy was positive. onNestedFling later uses that
 * flag to set the sign of the fling velocity and, for a negative velocity from a RecyclerView, to
 * decide whether the fling counts as consumed.
 */
package com.tordeza.view;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.tordeza.base.tools.LogUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HomeSmoothBehavior extends AppBarLayout.Behavior {

    public static ChangeQuickRedirect redirect;
    private boolean scrollingDown;


    public HomeSmoothBehavior() {
    }

    public HomeSmoothBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, float velocityX, float velocityY, boolean consumed) {
        if (redirect != null && PatchProxy.isSupport(new Object[]{coordinatorLayout, abl, target, new Float(velocityX), new Float(velocityY), new Boolean(consumed)}, this, redirect, false, 6371)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{coordinatorLayout, abl, target, new Float(velocityX), new Float(velocityY), new Boolean(consumed)}, this, redirect, false, 6371);
        }
        // After this step, a nonzero velocityY is positive exactly when the last pre-scroll moved
        // down. For example, 800 after an upward pre-scroll becomes -800.
        if ((velocityY > 0 && !scrollingDown) || (velocityY < 0 && scrollingDown)) {
            velocityY = velocityY * -1;
        }
        if (target instanceof RecyclerView && velocityY < 0) {
            RecyclerView recyclerView = (RecyclerView) target;
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // consumed is true only when item 0 is fully visible.
            // findFirstCompletelyVisibleItemPosition returns -1 when no item is, which gives
            // false. The RecyclerView must use a LinearLayoutManager, or the cast fails.
            consumed = manager.findFirstCompletelyVisibleItemPosition() == 0;
            LogUtils.e("HomeSmoothBehavior", "childAdapterPosition----------->" + manager.findFirstCompletelyVisibleItemPosition());

        }
        return super.onNestedFling(coordinatorLayout, abl, target, velocityX, velocityY, consumed);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        if (redirect != null && PatchProxy.isSupport(new Object[]{coordinatorLayout, child, target, new Integer(dx), new Integer(dy), consumed}, this, redirect, false, 6372)) {
            PatchProxy.accessDispatchVoid(new Object[]{coordinatorLayout, child, target, new Integer(dx), new Integer(dy), consumed}, this, redirect, false, 6372);
            return;
        }
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        // Set after super, so the next fling sees this event's direction; a dy of 0 counts as not
        // down.
        scrollingDown = dy > 0;
    }

}
