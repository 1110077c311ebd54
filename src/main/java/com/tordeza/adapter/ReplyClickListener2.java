/*
 * Opens the discussion detail screen aimed at a reply when a reply row is tapped. The view carries
 * a ReplyItem under the model tag key. Its content and creation time, plus the replying user's id
 * and name, are passed to startWithTarget through the view's context cast to an Activity. A
 * missing item or reply model leaves the tap without effect.
 */
package com.tordeza.adapter;

import android.app.Activity;
import android.view.View;

import com.tordeza.R;
import com.tordeza.activity.DiscussionDetailActivity;
import com.tordeza.model.response.TopicDetailModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReplyClickListener2 implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    ReplyClickListener2() {
    }

    @Override
    public void onClick(View v) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4649)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 4649);
            return;
        }
        DiscussionDetailAdapter.ReplyItem item = (DiscussionDetailAdapter.ReplyItem) v.getTag(R.id.model);
        if (item != null) {
            TopicDetailModel.ReplyModel model = item.getReply();
            if (model != null) {
                String userId = model.getReply_user_id();
                String userName = model.getReply_user_name();
                DiscussionDetailActivity.startWithTarget(((Activity) v.getContext()), item.getContent(), item.getCreateTime(), userId, userName);
            }
        }
    }
}
