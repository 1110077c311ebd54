package com.tordeza.activity;

import com.tordeza.base.view.ActionSheetDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Sheet action that reports a single comment. Its id, text, author id and nickname are fixed when
 * the sheet is built.
 */
public class TopicSecondReportListener implements
        ActionSheetDialog.OnSheetItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DiscussionTopicDetailActivity activity;
    final String commentContent;
    final String commentId;
    final String commentUserId;
    final String nickname;

    TopicSecondReportListener(DiscussionTopicDetailActivity activity, String commentId, String commentContent, String commentUserId, String nickname) {
        this.activity = activity;
        this.commentId = commentId;
        this.commentContent = commentContent;
        this.commentUserId = commentUserId;
        this.nickname = nickname;
    }

    @Override
    public void onClick(int position) {
        Object[] args = {Integer.valueOf(position)};
        boolean isStatic = false;
        if (changeQuickRedirect != null && PatchProxy.isSupport(args, this, changeQuickRedirect, isStatic, 2906)) {
            PatchProxy.accessDispatchVoid(args, this, changeQuickRedirect, isStatic, 2906);
        } else {
            // Type 2 is used here for the comment, where the topic report uses 1. caseName comes
            // from the activity at click time.
            DiscussionReportActivity.start(this.activity, 2, this.commentId, this.commentContent, this.commentUserId, this.activity.caseName, this.nickname);
        }
    }
}
