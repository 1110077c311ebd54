/*
 * Collects profile data for a UserProfileView from three separate requests: organisation user
 * info, real-name info and finance info. Each load method fires one request, and the three
 * handlers share no state, so each reply updates its own part of the view on its own. Every
 * non-null success reply and every failure hides progress.
 */
package com.tordeza.presenter;

import android.content.Context;

import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.response.GetOrgUserInfoResModel;
import com.tordeza.model.response.GetRealNameInfoResModel;
import com.tordeza.model.response.GetUserFinanceInfoResModel;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.UserProfileView;

/**
 * One view is served by three requests: 268, 200 and 235. The context is not kept; it is only
 * handed to TordeZaApi.
 */
public class UserFinancePresenter implements NetworkUtils.ResponseListener {
    private UserProfileView listener;
    private ApiService requester;

    public UserFinancePresenter(Context context, UserProfileView listener) {
        requester = new ApiService(context, this);
        this.listener = listener;
    }

    public void loadFinanceInfo() {
        requester.getFinanceInfo();
    }

    public void loadRealNameInfo() {
        requester.getRealNameInfo();
    }

    public void loadOrgUserInfo() {
        requester.getOrgUserInfo();
    }

    @Override
    public void success(int identifier, String response) {
        if (response != null) {
            listener.hideProgress();
            String code = ApiService.getRequestCode(response);
            switch (identifier) {
                // Handled like the 268 branch of OrgUserInfoPresenter, but with no check on a
                // finishing Activity, since no context is kept here.
                case 268: {
                    if ("0000".equals(code)) {
                        GetOrgUserInfoResModel model = JsonUtils.readJson2Entity(response, GetOrgUserInfoResModel.class);
                        if (model != null) {
                            GetOrgUserInfoResModel.DataBean data = model.getData();
                            if (data != null) {
                                listener.showOrgUser(data);
                            }
                        }
                    } else {
                        listener.showOrgUserError(code);
                    }
                    break;
                }
                case 200: {
                    if (code.equals("0000")) {
                        GetRealNameInfoResModel realNameInfoResModel = JsonUtils.readJson2Entity(response, GetRealNameInfoResModel.class);
                        // Here the whole response model is passed on, not its data, and only the
                        // model's own nullness is checked.
                        if (realNameInfoResModel != null) {
                            listener.showProfileRealName(realNameInfoResModel);
                        }
                    } else {
                        listener.showProfileTip(code);
                    }
                    break;
                }
                case 235: {
                    if (code.equals("0000")) {
                        GetUserFinanceInfoResModel infoResModel = JsonUtils.readJson2Entity(response, GetUserFinanceInfoResModel.class);
                        // Finance info reaches the view only as the inner data, and only when both
                        // levels are present.
                        if (infoResModel != null && infoResModel.getData() != null) {
                            listener.showFinanceInfo(infoResModel.getData());
                        }
                    } else {
                        listener.showProfileError(code);
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void failure(int identifier, String errorString) {
        // Progress is hidden before the failure is shown, the same order as on success.
        listener.hideProgress();
        listener.showFailure(identifier, errorString);
    }
}
