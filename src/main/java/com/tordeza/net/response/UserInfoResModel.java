/*
 * Carries a single UserInfoFromCaseClip under the user_info key, not under data as the sibling
 * response models do, on top of BaseModel.
 */
package com.tordeza.net.response;

import com.tordeza.pojo.UserInfoFromCaseClip;

public class UserInfoResModel extends BaseModel {

    /**
     * user_info: 用户信息
     */
    private UserInfoFromCaseClip user_info;

    public UserInfoFromCaseClip getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoFromCaseClip user_info) {
        this.user_info = user_info;
    }
}
