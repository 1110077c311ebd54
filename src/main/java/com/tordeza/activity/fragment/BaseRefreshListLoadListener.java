/*
 * Handles load-more gestures for a BaseRefreshListFragment. If no network is reported, it stops.
 * Otherwise it either asks the fragment for its next page or marks the list as finished. The
 * listener keeps no state of its own and reads and writes the fragment's fields directly.
 */
package com.tordeza.activity.fragment;

import android.view.View;

import com.tordeza.R;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.view.refresh.SwipeRefreshLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BaseRefreshListLoadListener implements SwipeRefreshLayout.OnLoadListener {
    public static ChangeQuickRedirect patchRedirect;

    final BaseRefreshListFragment fragment;

    BaseRefreshListLoadListener(BaseRefreshListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoad() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 3068)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 3068);
        } else {
            int status = CommUtils.getNetworkStatus(fragment.getContext());
            // A status of -1 clears both the refreshing and the loading indicator, so no spinner
            // is left running, and no page is requested.
            if (status == -1) {
                CommUtils.showToast(fragment.getContext(), R.string.error_network);
                fragment.refreshLayout.setRefreshing(false);
                fragment.refreshLayout.setLoading(false);
                return;
            }
            // Example: pageIndex 2 and pageSize 25 give 20 < 25, so loadData2 runs; pageIndex 3
            // gives 30, so the end-of-list text and toast appear instead.
            if(fragment.pageIndex * 10 < fragment.pageSize) {
                fragment.loadData2();
            } else{
                fragment.notMoreText.setVisibility(View.VISIBLE);
                CommUtils.showToast(fragment.getContext(), R.string.no_more);
                fragment.refreshLayout.setLoading(false);
            }

        }
    }
}
