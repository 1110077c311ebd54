/*
 * Updates user info and fetches real-name info through one ApiService, then maps the results onto
 * a RealNameView. success hides progress, handles the "0005" code, dispatches on request id, and
 * finally reports any code other than "0000" through showRealNameError. Because that last step
 * runs for every request id, a failed request 59 or 200 reaches the view twice: once in its own
 * case and once through showRealNameError.
 */
package com.tordeza.presenter;

import android.app.Activity;
import android.content.Context;

import com.tordeza.activity.LoginActivity;
import com.tordeza.application.MyApplication;
import com.tordeza.base.tools.ActivityUtils;
import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.LogUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.request.UserUpdateInfoModel;
import com.tordeza.model.response.GetRealNameInfoResModel;
import com.tordeza.model.response.ThirdLoginByResModel;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.RealNameView;

public class UserInfoPresenter2 implements NetworkUtils.ResponseListener {

    private ApiService requester;
    private RealNameView view;
    private Context context;

    public UserInfoPresenter2(Context context, RealNameView view) {
        this.view = view;
        this.context = context;
        requester = new ApiService(context, this);
    }

    public void updateUserInfo(String user_id, UserUpdateInfoModel model) {
        requester.updateUserInfo(user_id, model);
    }

    public void loadUserInfo() {
        requester.getRealNameInfo();
    }

    @Override
    public void success(int requestId, String response) {
        // Progress is hidden even when the response is null.
        view.hideProgress();
        if (response != null) {
            String requestCode = ApiService.getRequestCode(response);
            LogUtils.e("UserInfo", "response------------>" + response);
            //返回码0005：清除登录信息并打开登录页
            if ("0005".equals(requestCode)) {
                // The cast gives the null argument the DataBean type, which decides which
                // saveLoginInfo method the call binds to.
                MyApplication.getInstance().saveLoginInfo((ThirdLoginByResModel.DataBean) null);
                // Opening the login page does not end this method, so for "0005" the view still
                // receives the request-specific callback and showRealNameError.
                ActivityUtils.openActivity((Activity) context, LoginActivity.class);
            }
            switch (requestId) {
                case 59:
                    if (requestCode.equals("0000")) {
                        view.resetRealName();
                    } else {
                        view.clearRealName();
                    }
                    break;
                case 200:
                    if (requestCode.equals("0000")) {
                        GetRealNameInfoResModel model = JsonUtils.readJson2Entity(response, GetRealNameInfoResModel.class);
                        if (model != null) {
                            view.showProfileRealName(model);
                        }
                    } else {
                        view.showProfileTip(requestCode);
                    }
                    break;
            }
            // Request ids other than 59 and 200 also reach this check.
            if (!requestCode.equals("0000")) {
                view.showRealNameError(requestCode);
            }
        }
    }

    @Override
    public void failure(int requestId, String message) {
        view.hideProgress();
        view.showFailure(requestId, message);
    }
}
