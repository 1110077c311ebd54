/*
 * Dismisses the comment input. The soft keyboard is hidden first, using the comment field's window
 * token, and then the screen's hideCommentInput() runs.
 */
package com.tordeza.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CourseKnowledgeHideKeyboardListener implements View.OnClickListener {
	final CourseKnowledgeActivity activity;
	CourseKnowledgeHideKeyboardListener(CourseKnowledgeActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		if (changeRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, changeRedirect, false, 2743)) {
			PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeRedirect, false, 2743);
			return;
		}
		// Hiding by commentEdit's window token targets the keyboard of the window that field
		// belongs to; flag 0 asks for no special hide behaviour.
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(activity.commentEdit.getWindowToken(), 0);
		activity.hideCommentInput();
	}
	// hot-patch redirect set by Robust
	public static ChangeQuickRedirect changeRedirect;
}
