/*
 * Loads another comment page on the course knowledge screen each time the pull-up load fires.
 */
package com.tordeza.activity;

import com.tordeza.base.view.refresh.SwipeRefreshLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CourseKnowledgeLoadMoreListener implements SwipeRefreshLayout.OnLoadListener {
	final CourseKnowledgeActivity activity;
	CourseKnowledgeLoadMoreListener(CourseKnowledgeActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onLoad() {
		if (changeRedirect != null && PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 2739)) {
			PatchProxy.accessDispatchVoid(new Object[0], this, changeRedirect, false, 2739);
			return;
		}
		// The pre-increment raises the screen's pendingRequests first and then passes the new
		// value, e.g. 2 becomes 3 and loadCommentPage(3) runs.
		activity.loadCommentPage(++activity.pendingRequests);
	}
	// hot-patch redirect set by Robust
	public static ChangeQuickRedirect changeRedirect;
}
