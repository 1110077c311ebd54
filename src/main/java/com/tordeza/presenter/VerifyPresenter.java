/*
 * Sends and checks email verification codes through ApiService and drives a ToggleView from the
 * replies. Every handled reply hides progress and turns the toggle off before routing: flag 81
 * resets the toggle or shows an error, flag 82 clears it or shows a tip. Success skips everything
 * once the Activity is finishing, which requires an Activity as the context, while failure always
 * updates the view.
 */
package com.tordeza.presenter;

import android.app.Activity;
import android.content.Context;

import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.ToggleView;

/**
 * 验证码工具表现层
 */
public class VerifyPresenter implements NetworkUtils.ResponseListener {
    private ToggleView view;
    private Context context;
    private final ApiService api;

    public VerifyPresenter(Context context, ToggleView view) {
        this.view = view;
        this.context = context;
        api = new ApiService(context, this);
    }

    //获取验证码
    public void sendEmailAuthCode(String email, String userId) {
        api.sendEmailAuthCode(email, userId);
    }

    //校验邮箱验证码
    public void verifyEmailCode(String code, String userId, String email) {
        api.verifyEmailAuthCode(code, userId, email);
    }

    @Override
    public void success(int flag, String response) {
        // The context must be an Activity for this cast; a finishing Activity or null response
        // leaves the view untouched.
        if (!((Activity) context).isFinishing() && response != null) {
            view.hideProgress();
            // The toggle is switched off for every handled reply, before the flag decides what
            // follows.
            view.setToggle(false);
            //返回各种情况
            String requestCode = ApiService.getRequestCode(response);

            if (flag == 81) {
                if (requestCode.equals("0000")) {
                    view.resetToggle();
                } else {
                    view.showToggleError(requestCode);
                }
            } else if (flag == 82) {
                // This comparison puts the literal first, so a null code takes the tip branch
                // instead of throwing.
                if ("0000".equals(requestCode)) {
                    view.clearToggle();
                } else {
                    view.showToggleTip(requestCode);
                }
            }
        }


    }

    @Override
    public void failure(int flag, String response) {
        view.hideProgress();
        // Failure resets the toggle the same way as success, without checking whether the Activity
        // is finishing.
        view.setToggle(false);
        view.showFailure(flag, response);
    }
}
