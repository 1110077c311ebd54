package com.tordeza.activity.fragment;

import com.tordeza.R;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.view.refresh.SwipeRefreshLayout;

/**
 * Pulling up at the end of the studied cases loads the next page of ten while there are more.
 */
public class CaseHadStudyLoadListener implements SwipeRefreshLayout.OnLoadListener {
    final MyCaseHadStudyFragment fragment;

    CaseHadStudyLoadListener(MyCaseHadStudyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoad() {
        if (fragment.pageIndex * 10 < fragment.totalCount) {
            fragment.requestData();
        } else {
            CommUtils.showToast(fragment.getContext(), R.string.no_more);
        }
        fragment.refreshLayout.setLoading(false);
    }
}
