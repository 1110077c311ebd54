/*
 * Fades in the hot-recommend toolbar background as the list scrolls. This listener keeps a running
 * scroll total and maps it to an alpha from 0 to 255 over a band of 200 dp minus the toolbar
 * height.
 */
package com.tordeza.activity;

import android.support.v7.widget.RecyclerView;

import com.tordeza.base.tools.CommUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HotRecommendScrollListener extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final HotRecommendActivity activity;
    private int scrolledDistance = 0;

    HotRecommendScrollListener(HotRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(
                new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 3561)) {
            PatchProxy.accessDispatchVoid(
                    new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 3561);
            return;
        }
        super.onScrolled(recyclerView, dx, dy);
        // Summing every dy gives the net scroll since this listener was attached. The sign is
        // flipped, so only the magnitude taken next is used.
        scrolledDistance -= dy;
        int scrolledDis = Math.abs(scrolledDistance);
        int toolbarHeight = activity.toolbarLayout.getHeight();
        int uselessIntroHeight = CommUtils.dp2px(
                activity.getApplicationContext(), 200) - toolbarHeight;
        // Example: if dp2px returns 400 and the toolbar is 100 px tall, the band is 300, and 150
        // px of scroll gives round(0.5 × 255) = 128. A band of zero or less fails this test, so no
        // division by zero occurs and alpha is 255.
        if (scrolledDis < uselessIntroHeight) {
            final float alphaPercentage = (float) scrolledDis / uselessIntroHeight;
            int alpha = Math.round(alphaPercentage * 255.0F);
            // mutate gives this view its own drawable state, so the alpha change does not carry
            // over to other views sharing the drawable.
            activity.toolbarLayout.getBackground().mutate().setAlpha(alpha);
        } else {
            activity.toolbarLayout.getBackground().mutate().setAlpha(255);
        }
    }
}
