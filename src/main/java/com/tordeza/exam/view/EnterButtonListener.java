/*
 * Click handler for the enter button, reading examType, examCode, state, context and examApi
 * straight from the EnterExamDialog that made it. It either starts the exam through the API, whose
 * reply arrives in the dialog's success callback, or, for state 4, moves on to the exam directly.
 */
package com.tordeza.exam.view;

import android.view.View;

import com.tordeza.exam.activity.CaseExamDetailActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 进入考试按钮的点击监听 <br>
 * 由 {@see EnterExamDialog} 使用
 */

public class EnterButtonListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final EnterExamDialog dialog;

    EnterButtonListener(EnterExamDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1515)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 1515);
            return;
        }
        // State 4 skips beginExam: examType 1 still needs a network query and leaves the dialog
        // open, while any other type opens the detail screen at once and closes the dialog.
        if (dialog.state == 4) {
            if (dialog.examType == 1)
                dialog.examApi.queryUserExamInfo(dialog.examCode);
            else {
                CaseExamDetailActivity.start(dialog.context, dialog.examCode, 2);
                dialog.dismissDialog();
            }
        } else {
            // Before setExamInfo has run, state is still 0, so a click takes this branch.
            dialog.examApi.beginExam(dialog.examCode);
        }
    }
}
