/*
 * Validation callbacks that mix an organization model, a real-name DataBean and a user validate
 * model with result, tip, error and warning strings.
 */
package com.tordeza.view2;

import com.tordeza.model.request.OrganizationModel;
import com.tordeza.model.response.GetRealNameInfoResModel;
import com.tordeza.model.response.UserValidateInfoModel;

public interface OrgValidateView extends BaseView {
    /**
     * Takes a model from the request package, unlike the response models used by the other data
     * callbacks here.
     */
    void showOrgValidate(OrganizationModel orgModel);

    void resetOrgValidate();

    void showOrgRealName(GetRealNameInfoResModel.DataBean dataBean);

    void showUserValidate(UserValidateInfoModel userInfo);

    void showValidateResult(String message);

    void showValidateTip(String message);

    void clearValidate();

    void showValidateError(String message);

    void showValidateWarning(String message);
}
