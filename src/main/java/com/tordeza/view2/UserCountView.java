/*
 * Delivers a user count response model or an error message, plus BaseView callbacks.
 */
package com.tordeza.view2;

import com.tordeza.model.response.GetUserCountResModel;

public interface UserCountView extends BaseView{
    void showUserCount(GetUserCountResModel getUserCountResModel);
    void showUserCountError(String message);
}
