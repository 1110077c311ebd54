/*
 * Sends the main topic's author id, avatar, name and content to the action listener's onReplyClick
 * when the share control is tapped. The topic model is read from the view's model tag. The call
 * uses a first argument of 1 and an empty id, where the follow-up version passes 2 and the post
 * id. A null model or a null listener makes the tap do nothing.
 */
package com.tordeza.adapter;

import android.view.View;

import com.tordeza.R;
import com.tordeza.model.response.TopicDetailModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ShareClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final DiscussionDetailAdapter adapter;

    ShareClickListener(DiscussionDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4653)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 4653);
            return;
        }
        TopicDetailModel.TopicInfoModel model = (TopicDetailModel.TopicInfoModel) v.getTag(R.id.model);
        if (model != null && adapter.actionListener != null) {
            String userId = model.getUser_id();
            String userAvatar = model.getUser_avatar();
            String userName = model.getUser_name();
            String content = model.getContent();
            adapter.actionListener.onReplyClick(1, "", userId, userAvatar, userName, content);
        }
    }

}
