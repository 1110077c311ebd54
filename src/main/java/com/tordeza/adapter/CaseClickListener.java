/*
 * Opens the case detail screen when a case area in the discussion detail list is tapped, using the
 * topic model stored under the model tag key on the tapped view. Any installed patch redirect
 * handles the click first. Otherwise navigation happens only while the adapter's discussion mode
 * is 0, through the adapter's context cast to an Activity.
 */
package com.tordeza.adapter;

import android.app.Activity;
import android.view.View;

import com.tordeza.R;
import com.tordeza.activity.CaseDetailActivity;
import com.tordeza.model.response.TopicDetailModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CaseClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final DiscussionDetailAdapter adapter;

    CaseClickListener(DiscussionDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4651)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 4651);
            return;
        }
        TopicDetailModel.TopicInfoModel model = (TopicDetailModel.TopicInfoModel) v.getTag(R.id.model);
        if (adapter.discussionMode == 0)
            CaseDetailActivity.launchFromDiscussion(((Activity) adapter.mContext), model.getCase_id(), true);
    }
}
