/*
 * Response model pairing a UserInfoFromCaseClip user_info with a CaseDataFromCaseClip data object;
 * each getter returns the reference last passed to its setter, or null if none was.
 */
package com.tordeza.net.response;

import com.tordeza.model.entry.CaseDataFromCaseClip;
import com.tordeza.pojo.UserInfoFromCaseClip;

public class CaseClipResModel extends BaseModel {

    private UserInfoFromCaseClip user_info;
    private CaseDataFromCaseClip data;

    public UserInfoFromCaseClip getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoFromCaseClip user_info) {
        this.user_info = user_info;
    }

    public CaseDataFromCaseClip getData() {
        return data;

    }

    public void setData(CaseDataFromCaseClip data) {
        this.data = data;
    }

}
