/*
 * Loads organisation user info for an OrgUserInfoView and shows it only while the hosting Activity
 * is still running. There is one request and one handled reply identifier (268), and failures are
 * forwarded unchanged.
 */
package com.tordeza.presenter;

import android.app.Activity;
import android.content.Context;

import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.response.GetOrgUserInfoResModel;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.OrgUserInfoView;

public class OrgUserInfoPresenter implements NetworkUtils.ResponseListener {
    private Context context;
    private OrgUserInfoView listener;
    private ApiService requester;

    public OrgUserInfoPresenter(Context context, OrgUserInfoView listener) {
        requester = new ApiService(context, this);
        this.context = context;
        this.listener = listener;
    }

    public void loadOrgUserInfo() {
        requester.getOrgUserInfo();
    }

    @Override
    public void success(int identifier, String response) {
        // Requires an Activity context, because the cast throws otherwise. Replies that arrive
        // after the Activity starts finishing are dropped.
        if (!((Activity) context).isFinishing()) {
            if (response != null) {
                String code = ApiService.getRequestCode(response);
                switch (identifier) {
                    case 268: {
                        // On "0000" the view is called only when both the parsed model and its
                        // data are non-null, so an unparsable body is dropped silently. Other
                        // codes go to showOrgUserError.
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
                }
            }
        }
    }

    @Override
    public void failure(int identifier, String errorString) {
        listener.showFailure(identifier, errorString);
    }
}
