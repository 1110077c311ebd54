/*
 * Forwards a tap on a banner row to the home adapter's click callback, passing the banner type
 * that bindBanner stored as the tapped view's tag; while no callback is set, the tap is ignored.
 */
package com.tordeza.adapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BannerClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CaseHomeAdapter adapter;
    BannerClickListener(CaseHomeAdapter adapter) {
        this.adapter = adapter;
    }
    @Override
    public void onClick(View v) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4600)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 4600);
            return;
        }
        if (adapter.clickCallback != null) {
            // The Integer tag set by bindBanner is unboxed here.
            int type = (int) v.getTag();
            adapter.clickCallback.onBannerClick(type);
        }
    }
}
