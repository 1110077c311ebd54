package com.tordeza.view2;

import com.tordeza.model.response.ThirdLoginModel;

/**
 * Receives the ThirdLoginModel result, or a phone number for binding.
 */
public interface ThirdLoginView2 extends BaseView {
    void showLoginResult(ThirdLoginModel thirdLoginModel);
    void showBindPhone(String phone);
}
