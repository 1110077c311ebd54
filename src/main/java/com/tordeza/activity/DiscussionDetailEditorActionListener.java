/*
 * Sends a reply from the discussion detail screen when the keyboard's send action fires.
 */
package com.tordeza.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DiscussionDetailEditorActionListener implements TextView.OnEditorActionListener {
	final DiscussionDetailActivity activity;
	DiscussionDetailEditorActionListener(DiscussionDetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
		if (changeRedirect != null && PatchProxy.isSupport(new Object[]{textView, new Integer(i), keyEvent}, this, changeRedirect, false, 2791)) {
			return (Boolean) PatchProxy.accessDispatch(new Object[]{textView, new Integer(i), keyEvent}, this, changeRedirect, false, 2791);
		}
		// Other editor actions are ignored.
		if (i == EditorInfo.IME_ACTION_SEND) {
			activity.sendReply();
		}
		// False is returned even after sending, so the action is not reported as consumed and
		// default handling still applies.
		return false;
	}
	// hot-patch redirect set by Robust
	public static ChangeQuickRedirect changeRedirect;
}
