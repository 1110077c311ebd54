/*
 * Fades in the root layout's background on the limited-time-free list as the user scrolls. It uses
 * a running scroll total and a band of 150 dp minus the root layout's own height.
 */
package com.tordeza.activity;

import android.support.v7.widget.RecyclerView;

import com.tordeza.base.tools.CommUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LimitTimeFreeScrollListener extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final LimitTimeFreeActivity activity;
    private int scrolledDistance = 0;

    LimitTimeFreeScrollListener(LimitTimeFreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(
                new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 3597)) {
            PatchProxy.accessDispatchVoid(
                    new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 3597);
            return;
        }
        super.onScrolled(recyclerView, dx, dy);
        scrolledDistance -= dy;
        int scrolledDis = Math.abs(scrolledDistance);
        // Because this height comes from the root layout, a layout 150 dp or taller leaves a band
        // of zero or less, and alpha goes straight to 255.
        int toolbarHeight = activity.rootLayout.getHeight();
        int uselessIntroHeight = CommUtils.dp2px(
                activity.getApplicationContext(), 150) - toolbarHeight;
        if (scrolledDis < uselessIntroHeight) {
            // Example: if dp2px returns 300 and the root layout is 100 px tall, the band is 200.
            // Then 50 px of scroll gives 0.25 × 255 = 63.75, which rounds to 64.
            final float alphaPercentage = (float) scrolledDis / uselessIntroHeight;
            int alpha = Math.round(alphaPercentage * 255.0F);
            // mutate keeps this alpha change on this view's drawable only.
            activity.rootLayout.getBackground().mutate().setAlpha(alpha);
        } else {
            activity.rootLayout.getBackground().mutate().setAlpha(255);
        }
    }
}
