/*
 * Callbacks for the question list: cleared data, an error code with message, a loaded paper, or an
 * error text.
 */
package com.tordeza.questionbank.view;

import com.tordeza.questionbank.model.response.QuestionListModel;

public interface QuestionListView {
    void onCleared();
    void onResult(int errcode, String errmsg);
    void showQuestion(QuestionListModel.DataBean model);
    void showError(String error);
}
