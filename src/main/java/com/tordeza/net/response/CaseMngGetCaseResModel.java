/*
 * Response model pairing user_info with a list of CaseMngCaseInfo entries, both stored and
 * returned as given.
 */
package com.tordeza.net.response;

import com.tordeza.pojo.CaseMngCaseInfo;
import com.tordeza.pojo.UserInfoFromCaseClip;

import java.util.List;

public class CaseMngGetCaseResModel extends BaseModel {
    private UserInfoFromCaseClip user_info;
    private List<CaseMngCaseInfo> case_list;

    public void setUser_info(UserInfoFromCaseClip user_info) {
        this.user_info = user_info;
    }

    public void setCase_list(List<CaseMngCaseInfo> case_list) {
        this.case_list = case_list;
    }

    public UserInfoFromCaseClip getUser_info() {
        return user_info;
    }

    /**
     * The return type is List<?> although the field is List<CaseMngCaseInfo>, so callers must cast
     * each element to CaseMngCaseInfo before using it.
     */
    public List<?> getCase_list() {
        return case_list;
    }

}
