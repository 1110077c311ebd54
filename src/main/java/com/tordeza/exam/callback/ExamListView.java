/*
 * Callbacks ExamPresenter drives for the exam list; onFailure carries the request flag so the
 * screen knows which call failed.
 */
package com.tordeza.exam.callback;

import com.tordeza.exam.model.response.ExamListModel;

public interface ExamListView {
    void showExamList(ExamListModel.DataModel data);

    void showEmptyList();

    void onBeginExam();

    void onCancelExam();

    void onAddUserNameSuccess();

    void onAddUserNameFailure();

    void onFailure(int flag, String failure);
}
