/*
 * Action-sheet handler that calls showShareSheet on DiscussionTopicDetailActivity, ignoring the
 * tapped position.
 */
package com.tordeza.activity;

import com.tordeza.base.view.ActionSheetDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TopicReloadSheetListener implements
        ActionSheetDialog.OnSheetItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DiscussionTopicDetailActivity activity;

    TopicReloadSheetListener(DiscussionTopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int position) {
        Object[] args = {Integer.valueOf(position)};
        boolean isStatic = false;
        // A non-null redirect that supports this method handles the tap instead, and the share
        // sheet is then not shown here.
        if (changeQuickRedirect != null && PatchProxy.isSupport(args, this, changeQuickRedirect, isStatic, 2901)) {
            PatchProxy.accessDispatchVoid(args, this, changeQuickRedirect, isStatic, 2901);
        } else {
            this.activity.showShareSheet();
        }
    }
}
