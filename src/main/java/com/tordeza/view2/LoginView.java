/*
 * A login error string or a third-party login model, with showFailure redeclared unchanged from
 * BaseView.
 */
package com.tordeza.view2;

import com.tordeza.model.response.ThirdLoginModel;

public interface LoginView extends BaseView {
    void showLoginError(String message);

    void showLoginResult(ThirdLoginModel instance);

    @Override
    void showFailure(int status, String msg);
}
