/*
 * Drives a PatientView through two requests on one ApiService: loading the patient user list for a
 * user id and creating a test patient from a case id. Both replies land in the same success
 * method, which tells them apart by request id, parsing 207 as QueryUserInfoListResModel and 213
 * as CreateTestPatientModel. Each branch shows parsed data when the code is "0000" and otherwise
 * passes the raw code to its own error method.
 */
package com.tordeza.presenter;

import android.content.Context;

import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.response.QueryUserInfoListResModel;
import com.tordeza.model.response.CreateTestPatientModel;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.PatientView;

public class UserInfoListPresenter implements NetworkUtils.ResponseListener {

    private Context context;
    private ApiService requester;
    private PatientView view;

    public UserInfoListPresenter(Context context, PatientView view) {
        this.context = context;
        this.view = view;
        requester = new ApiService(context, this);
    }

    public void loadUserInfoList(String user_id) {
        requester.getUserInfoList(user_id);
    }

    public void createTestPatient(String caseId) {
        requester.createTestPatient(caseId);
    }


    @Override
    public void success(int requestId, String response) {
        if (response != null) {
            view.hideProgress();
            String requestCode = ApiService.getRequestCode(response);
            if (207 == requestId) {
                if (requestCode.equals("0000")) {
                    QueryUserInfoListResModel model = JsonUtils.readJson2Entity(response, QueryUserInfoListResModel.class);
                    // A null model or missing data, like a missing patient_info in the 213 branch,
                    // ends with progress hidden and no further view call.
                    if (model != null && model.getData() != null) {
                        view.showPatientUser(model.getData());
                    }
                } else {
                    view.showPatientError(requestCode);
                }
            } else if (213 == requestId) {
                if (requestCode.equals("0000")) {
                    CreateTestPatientModel model = JsonUtils.readJson2Entity(response, CreateTestPatientModel.class);
                    if (model != null && model.getPatient_info() != null) {
                        view.showPatientInfo(model.getPatient_info());
                    }
                } else {
                    view.showPatientTip(requestCode);
                }
            }
        }
    }

    @Override
    public void failure(int requestId, String message) {
        // Progress is hidden on failure of either request.
        view.hideProgress();
        view.showFailure(requestId, message);
    }
}
