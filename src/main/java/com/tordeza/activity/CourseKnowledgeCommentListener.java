/*
 * Sends the typed comment on the course knowledge screen, or shows a toast asking for comment
 * content when the box is empty.
 */
package com.tordeza.activity;

import android.view.View;

import com.tordeza.base.tools.CommUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CourseKnowledgeCommentListener implements View.OnClickListener {
	final CourseKnowledgeActivity activity;
	CourseKnowledgeCommentListener(CourseKnowledgeActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		if (changeRedirect != null && PatchProxy.isSupport(new Object[]{view}, this, changeRedirect, false, 2740)) {
			PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeRedirect, false, 2740);
			return;
		}
		// Only zero-length text counts as empty, so a comment made only of spaces is still sent.
		if (activity.commentEdit.getText().toString().isEmpty()) {
			CommUtils.showToast( activity,"请先输入评论内容");
		} else {
			activity.sendComment(activity.commentEdit.getText().toString());
		}
	}
	// hot-patch redirect set by Robust
	public static ChangeQuickRedirect changeRedirect;
}
