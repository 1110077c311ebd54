/*
 * Delivers one third-party login DataBean, or a login error message.
 */
package com.tordeza.view2;

import com.tordeza.model.response.ThirdLoginByResModel;

public interface ThirdLoginView extends BaseView {
    void showThirdLoginData(ThirdLoginByResModel.DataBean dataBean);

    void showThirdLoginError(String message);
}
