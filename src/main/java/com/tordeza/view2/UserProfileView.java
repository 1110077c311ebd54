/*
 * Profile callbacks drawing on three sources, an organization user DataBean, the full real-name
 * response model and a user finance DataBean, with error and tip strings.
 */
package com.tordeza.view2;

import com.tordeza.model.response.GetOrgUserInfoResModel;
import com.tordeza.model.response.GetRealNameInfoResModel;
import com.tordeza.model.response.GetUserFinanceInfoResModel;

public interface UserProfileView extends BaseView {
    void showOrgUser(GetOrgUserInfoResModel.DataBean dataBean);
    /**
     * Org-user errors have their own channel, apart from showProfileError.
     */
    void showOrgUserError(String message);

    void showProfileTip(String message);

    void showProfileRealName(GetRealNameInfoResModel realNameInfoResModel);

    void showFinanceInfo(GetUserFinanceInfoResModel.DataBean dataBean);

    void showProfileError(String message);
}
