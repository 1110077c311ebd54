/*
 * Action-sheet handler in DiscussionTopicDetailActivity that acts on one piece of content by its
 * targetId: it calls deleteContent with type 2 and then removes the matching discussion from the
 * activity. The id is fixed when the sheet is built.
 */
package com.tordeza.activity;

import com.tordeza.base.view.ActionSheetDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TopicBlockSheetListener implements
        ActionSheetDialog.OnSheetItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DiscussionTopicDetailActivity activity;
    final String targetId;

    TopicBlockSheetListener(DiscussionTopicDetailActivity activity, String targetId) {
        this.activity = activity;
        this.targetId = targetId;
    }

    @Override
    public void onClick(int position) {
        Object[] args = {Integer.valueOf(position)};
        boolean isStatic = false;
        if (changeQuickRedirect != null && PatchProxy.isSupport(args, this, changeQuickRedirect, isStatic, 2905)) {
            PatchProxy.accessDispatchVoid(args, this, changeQuickRedirect, isStatic, 2905);
            return;
        }
        // The tapped position is ignored, so every item wired to this listener does the same;
        // deleteContent runs before removeDiscuss.
        this.activity.deleteContent(2, this.targetId);
        this.activity.removeDiscuss(this.targetId);
    }
}
