/*
 * Sends a third-party login with the account type, nickname, open id and avatar url, and passes
 * the result to a LoginView. The reply is dropped when the hosting Activity is finishing or the
 * body is null. Otherwise id 157 with code "0000" is parsed into a ThirdLoginModel and shown, and
 * any other code goes to showLoginError.
 */
package com.tordeza.presenter;

import android.app.Activity;
import android.content.Context;

import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.LogUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.response.ThirdLoginModel;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.LoginView;

public class ThirdLoginPresenter implements NetworkUtils.ResponseListener {
    private Context context;
    private LoginView listener;
    private ApiService requester;

    public ThirdLoginPresenter(Context context, LoginView listener) {
        this.context = context;
        this.listener = listener;
        requester = new ApiService(context, this);
    }

    public void thirdLogin(int type, String nickName, String openId, String headImgUrl) {
        requester.thirdPartyLogin(type, nickName, openId, headImgUrl);
    }

    @Override
    public void success(int id, String response) {
        // The context is cast to Activity, so the presenter must be built with one. This check
        // runs before the null check on the body.
        if (((Activity) context).isFinishing())
            return;

        if (response == null)
            return;

        // the login response holds account data, so its body is not logged
        LogUtils.i("test", "response received");

        String responseCode = ApiService.getRequestCode(response);

        switch (id) {
            case 157:
                if (responseCode.equals("0000")) {
                    ThirdLoginModel result = JsonUtils.readJson2Entity(response, ThirdLoginModel.class);
                    listener.showLoginResult(result);
                } else {
                    listener.showLoginError(responseCode);
                }
                break;
        }
    }

    @Override
    public void failure(int id, String exception) {
        // Transport failures go to showFailure with the request id, apart from server error codes,
        // which showLoginError handles.
        listener.showFailure(id, exception);
    }
}
