/*
 * Checks the submission form before sending. The content, source, phone and job fields are tested
 * in that order, and only the first empty one is reported with a toast.
 */
package com.tordeza.activity;

import android.view.View;

import com.tordeza.base.tools.CommUtils;

public class StudySubmissionClickListener implements View.OnClickListener {
    final StudySubmissionActivity activity;

    StudySubmissionClickListener(StudySubmissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.contentEditText.getText().toString().isEmpty()) {
            CommUtils.showToast(view.getContext(), "请输入投稿内容");
        } else if (activity.sourceEditText.getText().toString().isEmpty()) {
            CommUtils.showToast(view.getContext(), "请输入稿件来源");
        } else if (activity.phoneEditText.getText().toString().isEmpty()) {
            CommUtils.showToast(view.getContext(), "请收入手机号码");
        } else if (activity.jobEditText.getText().toString().isEmpty()) {
            CommUtils.showToast(view.getContext(), "请输入您的身份职业");
        } else {
            // Reached only when all four fields are non-empty; whitespace-only text passes because
            // isEmpty does not trim.
            activity.submit();
        }
    }
}
