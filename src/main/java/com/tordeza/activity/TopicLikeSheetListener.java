/*
 * Action-sheet handler that deletes the topic itself: it sets the activity's finishOnDelete flag
 * and calls deleteContent with type 1 and the topicId.
 */
package com.tordeza.activity;

import com.tordeza.base.view.ActionSheetDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TopicLikeSheetListener implements
        ActionSheetDialog.OnSheetItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DiscussionTopicDetailActivity activity;

    TopicLikeSheetListener(DiscussionTopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int position) {
        Object[] args = {Integer.valueOf(position)};
        boolean isStatic = false;
        if (changeQuickRedirect != null && PatchProxy.isSupport(args, this, changeQuickRedirect, isStatic, 2903)) {
            PatchProxy.accessDispatchVoid(args, this, changeQuickRedirect, isStatic, 2903);
            return;
        }
        // finishOnDelete is set first, so it is already true by the time deleteContent runs.
        this.activity.finishOnDelete = true;
        this.activity.deleteContent(1, this.activity.topicId);
    }
}
