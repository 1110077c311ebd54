/*
 * Action-sheet handler that asks the presenter of DiscussionTopicDetailActivity to applyEssence
 * for the activity's current topicId, ignoring the tapped position.
 */
package com.tordeza.activity;

import com.tordeza.base.view.ActionSheetDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TopicCollectSheetListener implements
        ActionSheetDialog.OnSheetItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DiscussionTopicDetailActivity activity;

    TopicCollectSheetListener(DiscussionTopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int position) {
        Object[] args = {Integer.valueOf(position)};
        boolean isStatic = false;
        // A non-null redirect that supports this method handles the tap instead, and applyEssence
        // is then not called here.
        if (changeQuickRedirect != null && PatchProxy.isSupport(args, this, changeQuickRedirect, isStatic, 2902)) {
            PatchProxy.accessDispatchVoid(args, this, changeQuickRedirect, isStatic, 2902);
        } else {
            this.activity.presenter.applyEssence(this.activity.topicId);
        }
    }
}
