/*
 * Wraps a single UserInfoFromCaseClip in a BaseModel subclass. user_info stays null until set, and
 * the accessors do no checking.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;
import com.tordeza.model.entry.UserInfoFromCaseClip;

public class UserInfoResModel extends BaseModel {
    private UserInfoFromCaseClip user_info;

    public UserInfoFromCaseClip getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoFromCaseClip user_info) {
        this.user_info = user_info;
    }
}
