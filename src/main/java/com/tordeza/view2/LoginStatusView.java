/*
 * Delivers a third-party login model or an error, and redeclares BaseView's showFailure with the
 * same signature.
 */
package com.tordeza.view2;

import com.tordeza.model.response.ThirdLoginModel;

public interface LoginStatusView extends BaseView {
    void showLoginStatus(ThirdLoginModel instance);

    void showLoginStatusError(String message);

    @Override
    void showFailure(int status, String msg);
}
