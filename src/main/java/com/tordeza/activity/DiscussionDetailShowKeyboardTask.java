/*
 * Prepares the reply box and opens the keyboard. The reply prefix becomes the box's text, the
 * cursor moves to its end, the box takes focus and the soft keyboard is shown.
 */
package com.tordeza.activity;

import com.tordeza.base.tools.CommUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DiscussionDetailShowKeyboardTask implements Runnable {
	final DiscussionDetailActivity activity;
	DiscussionDetailShowKeyboardTask(DiscussionDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (changeRedirect != null && PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 2793)) {
			PatchProxy.accessDispatchVoid(new Object[0], this, changeRedirect, false, 2793);
			return;
		}
		activity.contentEdit.setText(activity.replyPrefix);
		// Placing the cursor after the prefix, e.g. at index 6 for a 6-character prefix, lets
		// typing continue after it.
		activity.contentEdit.setSelection(activity.replyPrefix.length());
		activity.contentEdit.requestFocus();
		CommUtils.showKeyboard(activity.contentEdit);
	}
	// hot-patch redirect set by Robust
	public static ChangeQuickRedirect changeRedirect;
}
