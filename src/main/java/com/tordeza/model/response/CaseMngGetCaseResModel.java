/*
 * BaseModel response pairing a UserInfoFromCaseClip with a list of CaseMngCaseInfo entries, both
 * null until set.
 */
package com.tordeza.model.response;

import com.tordeza.base.model.BaseModel;
import com.tordeza.model.entry.CaseMngCaseInfo;
import com.tordeza.model.entry.UserInfoFromCaseClip;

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
     * Returns List<?> while the setter takes List<CaseMngCaseInfo>, so callers receive the
     * wildcard type and must cast elements to use them as CaseMngCaseInfo.
     */
    public List<?> getCase_list() {
        return case_list;
    }
}
