/*
 * Adds to BaseView a callback for the self test achievement data and a message callback.
 */
package com.tordeza.view2;

import com.tordeza.model.response.SelfTestAchieveResModel;

public interface SelfTestView2 extends BaseView{
    void showAchievement(SelfTestAchieveResModel.DataBean dataBean);
    void showMessage(String msg);
}
