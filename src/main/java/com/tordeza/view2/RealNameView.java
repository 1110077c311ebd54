/*
 * Delivers the full real-name response model, not its DataBean, plus error, tip, clear and reset
 * callbacks.
 */
package com.tordeza.view2;

import com.tordeza.model.response.GetRealNameInfoResModel;

public interface RealNameView extends BaseView {
    void showRealNameError(String message);

    void showProfileRealName(GetRealNameInfoResModel realNameInfoResModel);

    void clearRealName();

    void showProfileTip(String message);

    void resetRealName();
}
