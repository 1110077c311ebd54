/*
 * Passes the same third-party login DataBean type to separate login and bind callbacks, plus an
 * argument-free hide.
 */
package com.tordeza.view2;

import com.tordeza.model.response.ThirdLoginByResModel;

public interface ThirdPartyView extends BaseView {
    void showThirdPartyLogin(ThirdLoginByResModel.DataBean user);

    void showThirdPartyBind(ThirdLoginByResModel.DataBean user);

    void hideThirdParty();

}
