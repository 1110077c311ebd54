/*
 * Opens DiscussionReportActivity for the whole topic with report type 1, the activity's topicId
 * and caseName, and the avatar, name and text this listener holds. topicId and caseName are read
 * from the activity when the item is tapped, while the three strings are kept from construction.
 */
package com.tordeza.activity;

import com.tordeza.base.view.ActionSheetDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Sheet action that opens the report screen for the topic. The author's avatar and name and the
 * text are captured when the sheet is built.
 */
public class TopicReportSheetListener implements
        ActionSheetDialog.OnSheetItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DiscussionTopicDetailActivity activity;
    final String userName;
    final String content;
    final String userAvatar;

    /**
     * Parameter order differs from field order: avatar, then name, then content; all are Strings,
     * so a swapped call still compiles.
     */
    TopicReportSheetListener(DiscussionTopicDetailActivity activity, String userAvatar, String userName, String content) {
        this.activity = activity;
        this.userAvatar = userAvatar;
        this.userName = userName;
        this.content = content;
    }

    @Override
    public void onClick(int position) {
        Object[] args = {Integer.valueOf(position)};
        boolean isStatic = false;
        if (changeQuickRedirect != null && PatchProxy.isSupport(args, this, changeQuickRedirect, isStatic, 2904)) {
            PatchProxy.accessDispatchVoid(args, this, changeQuickRedirect, isStatic, 2904);
            return;
        }
        // The tapped position is ignored; type 1 goes with the topic's own id, whereas the comment
        // report listener sends 2 with a comment id.
        DiscussionReportActivity.start(this.activity, 1, this.activity.topicId, this.userAvatar, this.userName, this.activity.caseName, this.content);
    }
}
