/*
 * Handles real-name and organisation validation for an OrgValidateView. Five request methods go
 * through one ApiService, and their replies come back to success keyed by identifier (110, 214,
 * 199, 200 and 76). For "0000" each identifier maps to its own view call, and apart from 76 any
 * other code goes to a second call. Progress is hidden on failures and on non-null success
 * replies.
 */
package com.tordeza.presenter;

import android.content.Context;

import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.request.OrganizationModel;
import com.tordeza.model.response.GetRealNameInfoResModel;
import com.tordeza.model.response.UserValidateInfoModel;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.OrgValidateView;

/**
 * 机构认证(Organization Validate)
 */
public class RealNameValidatePresenter implements NetworkUtils.ResponseListener {
    private Context context;
    private OrgValidateView listener;
    private final ApiService requester;

    public RealNameValidatePresenter(Context context, OrgValidateView listener) {
        this.context = context;
        this.listener = listener;
        requester = new ApiService(context, this);
    }

    public void loadRealNameStatus() {
        requester.getRealNameInfo();
    }

    public void loadUserValidateInfo() {
        requester.getValidateInfo();
    }

    /**
     * The student identity goes out with sex as an int, phone as a String and a fixed empty string
     * as the last argument.
     */
    public void submitRealName(String orgId, String realName,
                               int sex, String studentId, String phone, String email) {
        requester.validateStudentIdentity(orgId, realName, sex,
                studentId, phone, email, "");
    }

    public void loadOrganization(String userId) {
        requester.getOrganization(userId);
    }

    /**
     * Unlike submitRealName, here the phone travels as a long, so leading zeros and non-digit
     * characters cannot be carried.
     */
    public void submitOrganization(String orgId, String orgName, String userName,
                                   String studentId, int sex, String email, long phone) {
        requester.addRealNameInfo(orgId, orgName, userName, studentId,
                sex, email, phone);
    }

    @Override
    public void success(int identifier, String response) {
        // hideProgress runs only for a non-null response; a null one returns with no view call.
        if (response != null) {
            listener.hideProgress();
            String code = ApiService.getRequestCode(response);
            switch (identifier) {
                case 110: {
                    if (code.equals("0000")) {
                        listener.resetOrgValidate();
                    } else {
                        listener.showValidateTip(code);
                    }
                    break;
                }
                case 214: {
                    if (code.equals("0000")) {
                        // The 214 and 76 branches pass the whole parsed model on without checking
                        // it for null.
                        UserValidateInfoModel uploadStatusResModel = JsonUtils.readJson2Entity(response, UserValidateInfoModel.class);
                        listener.showUserValidate(uploadStatusResModel);
                    } else {
                        listener.showValidateWarning(code);
                    }
                    break;
                }
                case 199: {
                    if (code.equals("0000")) {
                        listener.clearValidate();
                    } else {
                        listener.showValidateResult(code);
                    }
                    break;
                }
                case 200: {
                    if (code.equals("0000")) {
                        GetRealNameInfoResModel model = JsonUtils.readJson2Entity(response, GetRealNameInfoResModel.class);
                        // For 200 the view gets only the inner DataBean, and only when both the
                        // model and its data are present.
                        if (model != null && model.getData() != null) {
                            GetRealNameInfoResModel.DataBean orgValidateInfoBean = model.getData();
                            listener.showOrgRealName(orgValidateInfoBean);
                        }
                    } else {
                        listener.showValidateError(code);
                    }
                    break;
                }
                case 76: {
                    // For 76 a non-"0000" code is ignored and the view is not told.
                    if (code.equals("0000")) {
                        OrganizationModel organizationModel = JsonUtils.readJson2Entity(response, OrganizationModel.class);
                        listener.showOrgValidate(organizationModel);
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void failure(int identifier, String errorString) {
        listener.hideProgress();
        listener.showFailure(identifier, errorString);
    }
}
