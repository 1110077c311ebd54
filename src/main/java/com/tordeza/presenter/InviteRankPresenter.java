/*
 * Fetches the weekly invite ranking for the current user, taken from the application singleton,
 * and hands the parsed model to an InviteRankView. Only id 93 with code "0000" reaches
 * showInviteRank. Other codes are dropped after progress is hidden.
 */
package com.tordeza.presenter;

import android.content.Context;

import com.tordeza.application.MyApplication;
import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.response.InviteRankResModel;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.InviteRankView;

public class InviteRankPresenter implements NetworkUtils.ResponseListener {

    private Context context;
    private InviteRankView listener;
    private final ApiService requester;

    public InviteRankPresenter(Context context, InviteRankView listener) {
        this.context = context;
        this.listener = listener;
        requester = new ApiService(context, this);
    }

    public void requestInviteRank() {
        // The user id is read when the call is made, so each request uses the user who is current
        // at that moment.
        requester.getWeeklyInviteRank(MyApplication.getInstance()
                .getCurrentUserId());
    }

    @Override
    public void success(int id, String response) {
        if (response == null)
            return;

        listener.hideProgress();
        String response_code = ApiService.getRequestCode(response);

        switch (id) {
            case 93:
                if (response_code.equals("0000")) {
                    InviteRankResModel model = JsonUtils.readJson2Entity(response, InviteRankResModel.class);
                    listener.showInviteRank(model);
                }
                break;
        }

    }

    @Override
    public void failure(int id, String exception) {
        // Unlike success, failure does not call hideProgress.
        listener.showFailure(id, exception);
    }

}
