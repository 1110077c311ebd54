/*
 * Sends a content report through ApiService and tells an InputView whether it was accepted.
 * reportContent only starts the request; the reply under id 124 calls resetInput on code "0000"
 * and showInputError with the code otherwise.
 */
package com.tordeza.presenter;

import android.content.Context;

import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.request.ReportContentReqModel;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.InputView;

public class ReportContentPresenter implements NetworkUtils.ResponseListener {
    private InputView callback;
    private ApiService requester;
    private Context context;

    public ReportContentPresenter(Context context, InputView callback) {
        this.callback = callback;
        this.context = context;
        requester = new ApiService(context, this);
    }

    /**
     * The report model is handed to ApiService unchanged; the result comes back to success or
     * failure, not as a return value.
     */
    public void reportContent(ReportContentReqModel content) {
        requester.reportContent(content);
    }

    @Override
    public void success(int requestId, String message) {
        // Loading is hidden for every reply before the code is checked; on network failure only
        // showFailure is called.
        callback.hideProgress();
        String code = ApiService.getRequestCode(message);
        switch (requestId) {
            case 124:
                if (code.equals("0000")) {
                    callback.resetInput();
                } else {
                    callback.showInputError(code);
                }
                break;
        }
    }

    @Override
    public void failure(int requestId, String message) {
        callback.showFailure(requestId, message);
    }
}
