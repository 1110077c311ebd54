/*
 * Action-sheet handler that builds a FocusContentReqModel for the current topic of
 * DiscussionTopicDetailActivity and passes it to the presenter's focusContent.
 */
package com.tordeza.activity;

import com.tordeza.base.view.ActionSheetDialog;
import com.tordeza.model.request.FocusContentReqModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TopicFocusSheetListener implements
        ActionSheetDialog.OnSheetItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DiscussionTopicDetailActivity activity;

    TopicFocusSheetListener(DiscussionTopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int position) {
        Object[] args = {Integer.valueOf(position)};
        boolean isStatic = false;
        if (changeQuickRedirect != null && PatchProxy.isSupport(args, this, changeQuickRedirect, isStatic, 2900)) {
            PatchProxy.accessDispatchVoid(args, this, changeQuickRedirect, isStatic, 2900);
            return;
        }
        FocusContentReqModel content = new FocusContentReqModel();
        // The request carries the activity's focusState as read at tap time, the topicId and
        // content type 1; the tapped position is not used.
        content.setIf_focus(this.activity.focusState);
        content.setContent_id(this.activity.topicId);
        content.setContent_type(1);
        this.activity.presenter.focusContent(content);
    }
}
