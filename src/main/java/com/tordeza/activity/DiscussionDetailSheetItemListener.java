/*
 * Deletes the shown discussion after an action sheet item is picked. It shows loading, sets the
 * screen's isDeleteMode flag and calls requestDelete with code 2 and the discussion id.
 */
package com.tordeza.activity;

import com.tordeza.base.view.ActionSheetDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DiscussionDetailSheetItemListener implements ActionSheetDialog.OnSheetItemClickListener {
	final DiscussionDetailActivity activity;
	DiscussionDetailSheetItemListener(DiscussionDetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(int position) {
		// The chosen position is not used, so any item in this sheet leads to the delete request.
		if (changeRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeRedirect, false, 2794)) {
			PatchProxy.accessDispatchVoid(new Object[]{new Integer(position)}, this, changeRedirect, false, 2794);
			return;
		}
		activity.showLoading();
		activity.isDeleteMode = true;
		activity.requestDelete(2, activity.discussId);
	}
	// hot-patch redirect set by Robust
	public static ChangeQuickRedirect changeRedirect;
}
