/*
 * Keeps the course comment counter current. After every text change it shows how many of 200
 * characters remain, followed by the 字 suffix. The before and after callbacks do nothing.
 */
package com.tordeza.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CourseKnowledgeTextWatcher implements TextWatcher {
	final CourseKnowledgeActivity activity;
	CourseKnowledgeTextWatcher(CourseKnowledgeActivity activity) {
		this.activity = activity;
	}
	@Override
	public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
		if (changeRedirect != null && PatchProxy.isSupport(new Object[]{charSequence, new Integer(start), new Integer(before), new Integer(count)},
				this, changeRedirect, false, 2744)) {
			PatchProxy.accessDispatchVoid(new Object[]{charSequence, new Integer(start), new Integer(before), new Integer(count)},
					this, changeRedirect, false, 2744);
			return;
		}
		// Counts the UTF-16 length of the whole text, so 35 typed characters show "165字".
		int diff = 200 - charSequence.toString().length();
		activity.commentCountView.setText(diff + "字");
	}

	@Override
	public void afterTextChanged(Editable editable) {

	}
	// hot-patch redirect set by Robust
	public static ChangeQuickRedirect changeRedirect;
}
