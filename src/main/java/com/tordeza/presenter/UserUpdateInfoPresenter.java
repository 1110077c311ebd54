/*
 * Sends a user-info update through ApiService; when request 59 returns "0000" the RetryView is
 * asked to reload, and any other code goes to showRetryMessage.
 */
package com.tordeza.presenter;

import android.content.Context;

import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.request.UserUpdateInfoModel;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.RetryView;

public class UserUpdateInfoPresenter implements NetworkUtils.ResponseListener {

    private ApiService requester;
    private RetryView view;
    private Context context;

    public UserUpdateInfoPresenter(Context context, RetryView view) {
        this.context = context;
        this.view = view;
        requester = new ApiService(context, this);
    }

    public void updateUserInfo(String userId, UserUpdateInfoModel model) {
        requester.updateUserInfo(userId, model);
    }

    @Override
    public void success(int requestId, String response) {
        // Progress is hidden on every callback, including a null response or an unhandled request
        // id.
        view.hideProgress();
        if (response != null) {
            String requestCode = ApiService.getRequestCode(response);
            if (59 == requestId) {
                if (requestCode.equals("0000")) {
                    // On success the view is only told to reload; no response body is parsed.
                    view.retryLoad();
                } else {
                    view.showRetryMessage(requestCode);
                }
            }
        }
    }

    @Override
    public void failure(int requestId, String message) {
        view.hideProgress();
        view.showFailure(requestId, message);
    }
}
