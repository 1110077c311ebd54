/*
 * Loads the next page of the user's study log when the list asks for more, and stops early when
 * there is no network or every record has been fetched.
 */
package com.tordeza.activity;

import android.text.TextUtils;

import com.tordeza.R;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.view.refresh.SwipeRefreshLayout;

public class StudyRecordAllPlatformLoadListener implements SwipeRefreshLayout.OnLoadListener {
    final StudyRecordAllPlatformActivity activity;

    StudyRecordAllPlatformLoadListener(StudyRecordAllPlatformActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onLoad() {
        if (CommUtils.getNetworkStatus(activity) == -1) {//无网络
            CommUtils.showToast(activity, R.string.error_network);
            activity.refreshLayout.setLoading(false);
            return;
        }
        // The check treats each page as 10 records: with total 25, index 2 gives 20 < 25 and page
        // 3 is requested, while index 3 gives 30, which is not below 25, so no_more is shown.
        if (activity.trendPageIndex * 10 < activity.total) {
            activity.presenter.loadUserLog(activity.userId, ++activity.trendPageIndex,
                    TextUtils.isEmpty(activity.selectedDate) ? "" : activity.selectedDate);
            activity.showLoading();
        } else {
            CommUtils.showToast(activity, R.string.no_more);
            activity.refreshLayout.setLoading(false);
        }
    }
}
