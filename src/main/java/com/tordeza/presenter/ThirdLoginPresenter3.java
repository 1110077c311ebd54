/*
 * Forwards the bindThirdAccount parameters unchanged to ApiService and reports the reply to a
 * LoginStatusView. ApiService calls back success or failure on this presenter, which it receives
 * as listener in the constructor. Only request id 159 is handled: "0000" shows the parsed
 * ThirdLoginModel, any other code is shown as an error.
 */
package com.tordeza.presenter;

import android.app.Activity;
import android.content.Context;

import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.LogUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.response.ThirdLoginModel;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.LoginStatusView;

public class ThirdLoginPresenter3 implements NetworkUtils.ResponseListener {

    private ApiService requester;
    private LoginStatusView view;
    private Context context;

    public ThirdLoginPresenter3(Context context, LoginStatusView view) {
        this.context = context;
        this.view = view;
        requester = new ApiService(context, this);
    }

    public void bindThirdAccount(int type, String nickName, String openId,
                                  String headImgUrl, String phone, String password) {
        requester.bindThirdAccount(type, nickName, openId, headImgUrl, phone, password);
    }

    @Override
    public void success(int requestId, String response) {
        // The context is cast to Activity, so this presenter needs an Activity as context; replies
        // arriving once the Activity is finishing are dropped.
        if (!((Activity) context).isFinishing() && response != null) {
            LogUtils.i("test", "response-->" + requestId);
            String requestCode = ApiService.getRequestCode(response);
            if (159 == requestId) {
                if (requestCode.equals("0000")) {
                    ThirdLoginModel model = JsonUtils.readJson2Entity(response, ThirdLoginModel.class);
                    view.showLoginStatus(model);
                } else {
                    view.showLoginStatusError(requestCode);
                }
            }
        }
    }

    /**
     * Failure neither checks isFinishing nor hides progress.
     */
    @Override
    public void failure(int requestId, String message) {
        view.showFailure(requestId, message);
    }
}
