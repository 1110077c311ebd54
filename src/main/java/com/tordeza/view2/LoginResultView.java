/*
 * A third-party login response model, a login message, and a boolean that enables or disables
 * login.
 */
package com.tordeza.view2;

import com.tordeza.model.response.ThirdLoginByResModel;

public interface LoginResultView extends BaseView {
    void showLoginData(ThirdLoginByResModel thirdLoginByResModel);

    void showLoginMessage(String message);


    void setLoginEnabled(boolean enabled);
}
