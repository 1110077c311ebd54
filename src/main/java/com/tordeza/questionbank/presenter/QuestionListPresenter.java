/*
 * Asks QuestionApi for the report question list of one paper for the logged-in user and passes the
 * parsed data to the view, or the response code when the code is not a success or the body yields
 * no data. Network failures go to onResult with their flag and message.
 */
package com.tordeza.questionbank.presenter;

import android.content.Context;

import com.tordeza.application.MyApplication;
import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.questionbank.api.QuestionApi;
import com.tordeza.questionbank.model.response.QuestionListModel;
import com.tordeza.questionbank.view.QuestionListView;

/**
 * The questions of a handed-in paper with their results (right, wrong, not answered), for the
 * answer sheet.
 */
public class QuestionListPresenter implements NetworkUtils.ResponseListener {
    private final QuestionApi api;
    private final QuestionListView view;

    public QuestionListPresenter(Context context, QuestionListView view) {
        this.view = view;
        this.api = new QuestionApi(context, this);
    }

    public void loadQuestionList(String examId, String paperId) {
        MyApplication app = MyApplication.getInstance();
        // Both ids must be decimal integers; otherwise parseInt throws before any request is made.
        api.loadReportQuestionList(app.getToken(), app.getCurrentUserId(), Integer.parseInt(examId), Integer.parseInt(paperId));
    }

    @Override
    public void success(int flag, String response) {
        String code = QuestionApi.getRequestCode(response);
        QuestionListModel model = ResponseCode.REQUEST_SUCCESS.equals(code)
                ? JsonUtils.readJson2Entity(response, QuestionListModel.class) : null;
        // A success code whose body has no data is still shown as an error, with that success
        // code.
        if (model != null && model.getData() != null) {
            view.showQuestion(model.getData());
        } else {
            view.showError(code);
        }
    }

    @Override
    public void failure(int flag, String message) {
        view.onResult(flag, message);
    }
}
