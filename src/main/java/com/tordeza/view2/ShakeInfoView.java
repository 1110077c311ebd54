/*
 * Delivers a shake info DataBean, tip and error strings, and an argument-free integral-received
 * notice.
 */
package com.tordeza.view2;

import com.tordeza.model.response.ShakeInfoResModel;

public interface ShakeInfoView extends BaseView {
    void showShakeInfo(ShakeInfoResModel.DataBean dataBean);

    void showShakeInfoTip(String msg);

    void showShakeInfoError(String message);

    void showIntegralReceived();

}
