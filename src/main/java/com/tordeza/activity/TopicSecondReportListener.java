/*
 * Opens DiscussionReportActivity for one comment with report type 2, passing the commentId,
 * avatar, name and text fixed at construction plus the activity's current caseName. It works like
 * the topic report listener except for the type and id it sends.
 */
package com.tordeza.activity;

import com.tordeza.base.view.ActionSheetDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Sheet action that reports a single comment. Its id, its author's avatar and name and its text
 * are fixed when the sheet is built.
 */
public class TopicSecondReportListener implements
        ActionSheetDialog.OnSheetItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DiscussionTopicDetailActivity activity;
    final String userAvatar;
    final String commentId;
    final String userName;
    final String content;

    /**
     * The constructor takes commentId, then avatar, then name, then content; all are Strings, so
     * callers must keep this order because a swap would still compile.
     */
    TopicSecondReportListener(DiscussionTopicDetailActivity activity, String commentId, String userAvatar, String userName, String content) {
        this.activity = activity;
        this.commentId = commentId;
        this.userAvatar = userAvatar;
        this.userName = userName;
        this.content = content;
    }

    @Override
    public void onClick(int position) {
        Object[] args = {Integer.valueOf(position)};
        boolean isStatic = false;
        if (changeQuickRedirect != null && PatchProxy.isSupport(args, this, changeQuickRedirect, isStatic, 2906)) {
            PatchProxy.accessDispatchVoid(args, this, changeQuickRedirect, isStatic, 2906);
        } else {
            // caseName is read from the activity at tap time rather than kept from construction;
            // the tapped position is ignored.
            DiscussionReportActivity.start(this.activity, 2, this.commentId, this.userAvatar, this.userName, this.activity.caseName, this.content);
        }
    }
}
