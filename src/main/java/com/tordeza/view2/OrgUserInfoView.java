/*
 * Delivers one organization user DataBean or an error message, plus BaseView callbacks.
 */
package com.tordeza.view2;

import com.tordeza.model.response.GetOrgUserInfoResModel;

public interface OrgUserInfoView extends BaseView {
    void showOrgUser(GetOrgUserInfoResModel.DataBean dataBean);

    void showOrgUserError(String message);
}
