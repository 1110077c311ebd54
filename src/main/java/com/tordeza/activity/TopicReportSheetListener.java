package com.tordeza.activity;

import com.tordeza.base.view.ActionSheetDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Sheet action that opens the report screen for the topic. The author id, text and nickname are
 * captured when the sheet is built.
 */
public class TopicReportSheetListener implements
        ActionSheetDialog.OnSheetItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DiscussionTopicDetailActivity activity;
    final String content;
    final String nickname;
    final String userId;

    TopicReportSheetListener(DiscussionTopicDetailActivity activity, String userId, String content, String nickname) {
        this.activity = activity;
        this.userId = userId;
        this.content = content;
        this.nickname = nickname;
    }

    @Override
    public void onClick(int position) {
        Object[] args = {Integer.valueOf(position)};
        boolean isStatic = false;
        if (changeQuickRedirect != null && PatchProxy.isSupport(args, this, changeQuickRedirect, isStatic, 2904)) {
            PatchProxy.accessDispatchVoid(args, this, changeQuickRedirect, isStatic, 2904);
            return;
        }
        // Sent as type 1 with topicId. caseName is read from the activity at click time and is not
        // captured.
        DiscussionReportActivity.start(this.activity, 1, this.activity.topicId, this.userId, this.content, this.activity.caseName, this.nickname);
    }
}
