/*
 * Fades the background of OrganizationCaseActivity's rootLayout from transparent to opaque as the
 * case list scrolls, summing vertical scroll in scrollOffset and scaling it over a range of 200dp
 * minus rootLayout's height.
 */
package com.tordeza.activity;

import android.support.v7.widget.RecyclerView;

import com.tordeza.base.tools.CommUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CaseScrollListener extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect patchRedirect;

    final OrganizationCaseActivity activity;
    /**
     * Running sum of -dy since this listener was created; its absolute value is taken as the
     * distance from the top, so it assumes the list started at the top.
     */
    private int scrollOffset = 0;

    CaseScrollListener(OrganizationCaseActivity activity) {
        this.activity = activity;
    }

    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if ((this.patchRedirect != null) && (PatchProxy.isSupport(new Object[]{recyclerView,
                new Integer(dx), new Integer(dy)}, this, patchRedirect, false, 3902))) {
            PatchProxy.accessDispatchVoid(new Object[]{recyclerView,
                    new Integer(dx), new Integer(dy)}, this, patchRedirect, false, 3902);
            return;
        }
        super.onScrolled(recyclerView, dx, dy);
        this.scrollOffset -= dy;
        int scrolled = Math.abs(this.scrollOffset);
        int headerHeight = this.activity.rootLayout.getHeight();
        // If rootLayout is 200dp tall or more, fadeRange is zero or negative, scrolled is never
        // below it, and alpha stays 255.
        int fadeRange = CommUtils.dp2px(this.activity.getApplicationContext(), 200) - headerHeight;
        // fade the header background in over the first 200dp of scrolling
        if (scrolled < fadeRange) {
            // If 200dp = 600px and the header is 150px, fadeRange = 450; at 225px scrolled, alpha =
            // round(0.5 × 255) = 128.
            int alpha = Math.round((float) scrolled / fadeRange * 255.0F);
            // mutate() gives this view its own drawable state, so the alpha change does not reach
            // other drawables loaded from the same resource.
            this.activity.rootLayout.getBackground().mutate().setAlpha(alpha);
            return;
        }
        this.activity.rootLayout.getBackground().mutate().setAlpha(255);
    }
}
