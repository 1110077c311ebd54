/*
 * Loads the waiting-room rank list and creates test patients for a WaitingRoomView, both through
 * one ApiService that reports back to this presenter. success separates replies by request id,
 * parsing 206 as WaitingRoomRankResModel and 213 as CreateTestPatientModel. The 213 branch parses
 * the same model as UserInfoListPresenter but sends results to showWaitingPatient or
 * showWaitingTip.
 */
package com.tordeza.presenter;

import android.content.Context;

import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.response.CreateTestPatientModel;
import com.tordeza.model.response.WaitingRoomRankResModel;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.WaitingRoomView;

public class WaitingRoomPresenter implements NetworkUtils.ResponseListener {

    private ApiService requester;
    private WaitingRoomView view;
    private Context context;

    public WaitingRoomPresenter(Context context, WaitingRoomView view) {
        this.context = context;
        this.view = view;
        requester = new ApiService(context, this);
    }

    public void loadWaitingRoomRank() {
        requester.getRankList();
    }

    /**
     * Calls createTestPatient, like UserInfoListPresenter.createTestPatient, with caseId passed
     * unchanged.
     */
    public void createTestPatient(String caseId) {
        requester.createTestPatient(caseId);
    }

    @Override
    public void success(int requestId, String response) {
        if (response != null) {
            // A null response returns without hiding progress.
            view.hideProgress();
            String requestCode = ApiService.getRequestCode(response);
            if (206 == requestId) {
                if (requestCode.equals("0000")) {
                    WaitingRoomRankResModel model = JsonUtils.readJson2Entity(response, WaitingRoomRankResModel.class);
                    if (model != null) {
                        WaitingRoomRankResModel.DataBean data = model.getData();
                        // With a "0000" code, a null model or null data leaves the view with only
                        // hidden progress.
                        if (data != null) {
                            view.showWaitingRank(data);
                        }
                    }
                } else {
                    view.showWaitingError(requestCode);
                }
            } else if (213 == requestId) {
                if (requestCode.equals("0000")) {
                    CreateTestPatientModel model = JsonUtils.readJson2Entity(response, CreateTestPatientModel.class);
                    if (model != null && model.getPatient_info() != null) {
                        view.showWaitingPatient(model.getPatient_info());
                    }
                } else {
                    // For both requests, a code other than "0000" is passed as the raw string, to
                    // showWaitingError for 206 and showWaitingTip for 213.
                    view.showWaitingTip(requestCode);
                }
            }
        }
    }

    @Override
    public void failure(int requestId, String message) {
        // Failure hides progress regardless of request id.
        view.hideProgress();
        view.showFailure(requestId, message);
    }
}
