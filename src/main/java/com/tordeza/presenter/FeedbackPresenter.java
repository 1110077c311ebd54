/*
 * Sends user feedback through ApiService and reports the outcome to a StatusView. submitFeedback
 * passes a user id with the form, while sendFeedback passes only the feedback model. Identifiers
 * 30 and 210 share one handler: "0000" resets the status and any other code is shown as an error.
 */
package com.tordeza.presenter;

import android.content.Context;

import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.request.FeedbackModel;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.StatusView;

public class FeedbackPresenter implements NetworkUtils.ResponseListener {
    private Context context;
    private StatusView listener;
    private final ApiService requester;

    public FeedbackPresenter(Context context, StatusView listener) {
        this.context = context;
        this.listener = listener;
        requester = new ApiService(context, this);
    }

    public void submitFeedback(String userId, FeedbackModel requestForm) {
        requester.saveFeedback(userId, requestForm);
    }

    public void sendFeedback(FeedbackModel feedback) {
        requester.newSaveFeedback(feedback);
    }

    @Override
    public void success(int identifier, String response) {
        // Progress is hidden on every success callback, even when the response is null and nothing
        // else happens.
        listener.hideProgress();
        if (response != null) {
            String code = ApiService.getRequestCode(response);
            switch (identifier) {
                case 30:
                case 210:
                    if (code.equals("0000")) {
                        listener.resetStatus();
                    } else {
                        listener.showStatusError(code);
                    }
                    break;
            }
        }
    }

    @Override
    public void failure(int identifier, String errorString) {
        listener.showFailure(identifier, errorString);
    }
}
