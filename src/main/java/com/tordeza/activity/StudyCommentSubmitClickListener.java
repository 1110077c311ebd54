/*
 * On a submit click, checks the comment box. It either shows a prompt to enter text or passes the
 * text to StudyCommentActivity.submitComment. A Robust patch can take over the click.
 */
package com.tordeza.activity;

import android.view.View;

import com.tordeza.base.tools.CommUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class StudyCommentSubmitClickListener implements View.OnClickListener {
	final StudyCommentActivity activity;

	StudyCommentSubmitClickListener(StudyCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (patchRedirect != null
			&& PatchProxy.isSupport(new Object[] {v}, this, patchRedirect, false, 4307)) {
			PatchProxy.accessDispatchVoid(new Object[] {v}, this, patchRedirect, false, 4307); // 方法调用
		} else {
			// Only an empty string is rejected; text made only of spaces still reaches
			// submitComment unchanged.
			if (this.activity.commentEdit.getText().toString().isEmpty()) {
				CommUtils.showToast(this.activity, "请先输入评论内容");
			} else {
				this.activity.submitComment(this.activity.commentEdit.getText().toString());
			}
		}
	}

	public static ChangeQuickRedirect patchRedirect;					// Robust 补丁重定向
}
