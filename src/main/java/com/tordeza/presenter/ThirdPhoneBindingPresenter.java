/*
 * Sends a phone-binding request model through ApiService and routes the reply for request 233 to a
 * LoginResultView, either as parsed login data or as an error code. The context is used only to
 * build ApiService and is not kept in a field.
 */
package com.tordeza.presenter;

import android.content.Context;

import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.request.PhoneBindingForThirdReqModel;
import com.tordeza.model.response.ThirdLoginByResModel;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.LoginResultView;

/**
 * Presenter for binding a phone number to a third-party login. The TordeZaApi reports back to this
 * instance through success and failure.
 */
public class ThirdPhoneBindingPresenter implements NetworkUtils.ResponseListener {

    private ApiService requester;
    private LoginResultView callback;

    public ThirdPhoneBindingPresenter(Context context, LoginResultView callback) {
        requester = new ApiService(context, this);
        this.callback = callback;
    }

    public void bindPhone(PhoneBindingForThirdReqModel model) {
        requester.bindPhoneForThird(model);
    }

    @Override
    public void success(int requestId, String response) {
        if (response != null) {
            callback.hideProgress();
            // Login is disabled on every non-null response, before the request id or code is
            // checked, and nothing in this class enables it again.
            callback.setLoginEnabled(false);
            String requestCode = ApiService.getRequestCode(response);
            if (233 == requestId) {
                if (requestCode.equals("0000")) {
                    ThirdLoginByResModel login_model = JsonUtils.readJson2Entity(response, ThirdLoginByResModel.class);
                    // A parsed model without data produces no view call beyond hideProgress and
                    // the disabled login.
                    if (login_model != null && login_model.getData() != null) {
                        callback.showLoginData(login_model);
                    }
                } else {
                    callback.showLoginMessage(requestCode);
                }
            }
        }
    }

    @Override
    public void failure(int requestId, String message) {
        // Failure leaves the login enabled state untouched.
        callback.hideProgress();
        callback.showFailure(requestId, message);
    }
}
