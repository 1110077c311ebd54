/*
 * Passes a follow-up post's id, author id, avatar, name and content to the action listener's
 * onReplyClick, with a first argument of 2, when its share control is tapped. The DiscussModel
 * comes from the tapped view's model tag, so the row binding must store that model there. With no
 * model or no listener the tap is ignored, and any installed patch redirect handles the click
 * first.
 */
package com.tordeza.adapter;

import android.view.View;

import com.tordeza.R;
import com.tordeza.model.response.TopicDetailModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ShareDiscussClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final DiscussionDetailAdapter adapter;

    ShareDiscussClickListener(DiscussionDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4657)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 4657);
            return;
        }
        TopicDetailModel.DiscussModel model = (TopicDetailModel.DiscussModel) v.getTag(R.id.model);
        if (model != null && adapter.actionListener != null) {
            String discussId = model.getDiscus_id();
            String userId = model.getDiscus_user_id();
            String userAvatar = model.getDiscus_user_avatar();
            String userName = model.getDiscus_user_name();
            String content = model.getDiscus_content();
            adapter.actionListener.onReplyClick(2, discussId, userId, userAvatar, userName, content);
        }
    }

}
