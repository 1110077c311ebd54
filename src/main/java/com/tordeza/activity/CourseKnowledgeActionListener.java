/*
 * Opens the comment input on the course knowledge screen when the action view is clicked, unless
 * an installed Robust patch takes the click.
 */
package com.tordeza.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CourseKnowledgeActionListener implements View.OnClickListener {
	final CourseKnowledgeActivity activity;
	CourseKnowledgeActionListener(CourseKnowledgeActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		// When a supporting patch exists, it receives the view and showCommentInput() is not
		// called.
		if (changeRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, changeRedirect, false, 2742)) {
			PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeRedirect, false, 2742);
			return;
		}
		activity.showCommentInput();
	}
	// hot-patch redirect set by Robust
	public static ChangeQuickRedirect changeRedirect;
}
