/*
 * Answers the refresh layout's load-more gesture for a MedicineGuideListFragment by checking the
 * network and then asking the fragment for its next page.
 */
package com.tordeza.activity.fragment;

import com.tordeza.R;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.view.refresh.SwipeRefreshLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Load-more handler for MedicineGuideListFragment. There is no end-of-list check here; whether
 * more pages exist is left to loadNextPage.
 */
public class MedicineGuideLoadListener implements SwipeRefreshLayout.OnLoadListener {
    public static ChangeQuickRedirect patchRedirect;

    final MedicineGuideListFragment fragment;

    MedicineGuideLoadListener(MedicineGuideListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoad() {
        // When a Robust redirect is installed and PatchProxy.isSupport accepts this call, the call
        // goes to PatchProxy and the body below is skipped.
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 3361)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 3361);
        } else {
            int status = CommUtils.getNetworkStatus(fragment.context);
            // A status of -1 shows the network error toast and clears only the loading indicator,
            // leaving the refreshing state as it is; no page is requested.
            if (status == -1) {
                CommUtils.showToast(fragment.context, R.string.error_network);
                fragment.refreshLayout.setLoading(false);
                return;
            }
            fragment.loadNextPage();
        }
    }
}
