package com.tordeza.activity;

import com.tordeza.base.view.ActionSheetDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DiscussionDetailReportListener implements ActionSheetDialog.OnSheetItemClickListener {
	/**
	 * The three texts are fixed when the listener is built; later changes in the activity do not
	 * reach it.
	 */
	final String userAvatar;
	final String userName;
	final String content;
	final DiscussionDetailActivity activity;
	DiscussionDetailReportListener(DiscussionDetailActivity activity, String userAvatar, String userName, String content) {
		this.userAvatar = userAvatar;
		this.userName = userName;
		this.content = content;
		this.activity = activity;
	}
	@Override
	public void onClick(int position) {
		if (changeRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeRedirect, false, 2795)) {
			PatchProxy.accessDispatchVoid(new Object[]{new Integer(position)}, this, changeRedirect, false, 2795);
			return;
		}
		// The position is ignored. discussId and caseName are read at click time, and caseName is
		// passed between userName and content.
		DiscussionReportActivity.start(activity, 2, activity.discussId, userAvatar, userName, activity.caseName, content);
	}
	// hot-patch redirect set by Robust
	public static ChangeQuickRedirect changeRedirect;
}
