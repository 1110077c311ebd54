/*
 * Callbacks an exam detail screen implements to show exam info, loading, messages, failure, and
 * registration success.
 */
package com.tordeza.exam.callback;

import com.tordeza.exam.model.entry.ExamInfoModel;

public interface ExamInfoView {
    void queryFailure();

    void showMessage(String msg);

    void showExamInfo(ExamInfoModel examInfo);

    void showLoading();

    void hideLoading();

    void showEmpty();

    void onRegisterSuccess();
}
