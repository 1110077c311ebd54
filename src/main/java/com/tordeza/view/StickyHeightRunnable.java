/*
 * Recomputes the collapsible height of a StickyNavLayout's top view by reading and writing that
 * layout's fields directly. When the top view is a ViewGroup, the height of its first child is
 * used, and otherwise the top view's measured height. reservedHeight is subtracted to give
 * topViewHeight, and the layout scrolls to that offset when keepCollapsed is set. Because it reads
 * measured heights, it gives useful values only after a layout pass.
 */
package com.tordeza.view;

import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class StickyHeightRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    final StickyNavLayout layout;
    final ViewGroup.LayoutParams params;

    StickyHeightRunnable(StickyNavLayout layout, ViewGroup.LayoutParams params) {
        this.layout = layout;
        this.params = params;
    }

    @Override
    public void run() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6444)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6444);
            return;
        }
        // Resize the top view to its first child and recompute the scroll range
        if (layout.topView instanceof ViewGroup) {
            // For example, a first child 600 px tall with reservedHeight 100 gives topViewHeight
            // 500, and the top view itself is set to 600 px.
            int height = ((ViewGroup) layout.topView).getChildAt(0).getHeight();
            layout.topViewHeight = height - layout.reservedHeight;
            params.height = height;
            layout.topView.setLayoutParams(params);
            layout.topView.requestLayout();
        } else {
            layout.topViewHeight = layout.topView.getMeasuredHeight() - layout.reservedHeight;
        }
        if (layout.contentView != null) {
        }
        if (layout.keepCollapsed)
            layout.scrollTo(0, layout.topViewHeight);
    }
}
