/*
 * Handles the load-more gesture on the medicine search results. With no network it shows an error
 * toast and stops the loading indicator; otherwise it requests another page.
 */
package com.tordeza.activity;

import com.tordeza.R;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.view.refresh.SwipeRefreshLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MedicineAboutSearchLoadListener
        implements SwipeRefreshLayout.OnLoadListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final MedicineAboutSearchActivity activity;

    MedicineAboutSearchLoadListener(MedicineAboutSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoad() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3670)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 3670);
            return;
        }
        // A status of -1 is treated as offline. No request starts in that case, so
        // setLoading(false) is what ends the loading state.
        if (CommUtils.getNetworkStatus(activity.getApplicationContext()) == -1) {
            CommUtils.showToast(activity.getApplicationContext(), R.string.error_network);
            activity.refreshLayout.setLoading(false);
        } else {
            activity.requestPage();
        }
    }
}
