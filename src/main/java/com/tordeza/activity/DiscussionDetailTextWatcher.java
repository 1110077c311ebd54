/*
 * Drops the reply target on the discussion screen when the reply text gets short. After each edit
 * with a target set, toUserId and toUserName are cleared if the text is empty or shorter than the
 * target's name length plus 4.
 */
package com.tordeza.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DiscussionDetailTextWatcher implements TextWatcher {
	final DiscussionDetailActivity activity;
	DiscussionDetailTextWatcher(DiscussionDetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

	}

	@Override
	public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

	}

	@Override
	public void afterTextChanged(Editable editable) {
		if (changeRedirect != null && PatchProxy.isSupport(new Object[]{editable}, this, changeRedirect, false, 2792)) {
			PatchProxy.accessDispatchVoid(new Object[]{editable}, this, changeRedirect, false, 2792);
			return;
		}
		// Without a target there is nothing to clear.
		if (TextUtils.isEmpty(activity.toUserId) || TextUtils.isEmpty(activity.toUserName)) {
			return;
		}
		String content = activity.contentEdit.getText().toString();
		if (!TextUtils.isEmpty(content)) {
			// With a 3-character name, text of 7 or more characters keeps the target, while 6 or
			// fewer clears it.
			if (content.length() >= activity.toUserName.length() + 4) {
				return;
			}
		}
		activity.toUserId = "";
		activity.toUserName = "";
	}
	// hot-patch redirect set by Robust
	public static ChangeQuickRedirect changeRedirect;
}
