package com.tordeza.view2;

import com.tordeza.model.response.ThirdLoginModel;

/**
 * Receives the ThirdLoginModel result, or the error code of the binding check.
 */
public interface ThirdLoginView2 extends BaseView {
    void showLoginResult(ThirdLoginModel thirdLoginModel);
    void showCheckBindingError(String code);
}
