/*
 * Delivers one user test info model, plus BaseView's progress and failure callbacks.
 */
package com.tordeza.view2;

import com.tordeza.model.response.UserTestInfoModel;

public interface UserTestView extends BaseView{
    void showUserTest(UserTestInfoModel userTestInfoModel);
}
