/*
 * Forwards a tap on a hot-recommend row to the home adapter's click callback, if one is set, with
 * the case id that bindHotRecommend stored as the row's tag.
 */
package com.tordeza.adapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HotRecommendClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CaseHomeAdapter adapter;
    HotRecommendClickListener(CaseHomeAdapter adapter){
        this.adapter = adapter;
    }
    @Override
    public void onClick(View v) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4601)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 4601);
            return;
        }
        if (adapter.clickCallback !=   null){
            // The case id travels through onBannerClick, the same method banner taps use, so the
            // callback receives both kinds of value alike.
            int caseId = (int) v.getTag();
            adapter.clickCallback.onBannerClick(caseId);
        }
    }
}
