/*
 * Requests the ranking for one activity id through a single ApiService. For request 184, the
 * parsed data is forwarded to LearnTyrantsView. Errors go back to the view, either as the reply
 * code or as the failure id and body.
 */
package com.tordeza.presenter;

import android.content.Context;

import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.response.GetLearnTyrantsResModel;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.LearnTyrantsView;

public class LearnTyrantsPresenter implements NetworkUtils.ResponseListener {
    private LearnTyrantsView view;
    private Context context;
    private final ApiService requester;

    public LearnTyrantsPresenter(Context context, LearnTyrantsView view) {
        this.view = view;
        this.context = context;
        requester = new ApiService(context, this);
    }

    public void loadLearnTyrants(String activityId) {
        requester.getLearnTyrants(activityId);
    }

    @Override
    public void success(int requestId, String response) {
        // A null body returns with progress still visible.
        if (null == response) return;
        view.hideProgress();
        String code = ApiService.getRequestCode(response);
        if (requestId == 184) {
            if (code.equals("0000")) {
                GetLearnTyrantsResModel resModel = JsonUtils.readJson2Entity(response, GetLearnTyrantsResModel.class);
                if (resModel == null) return;
                // The data is passed on even when it is null; only a reply that fails to parse is
                // dropped.
                GetLearnTyrantsResModel.DataBean dataBean = resModel.getData();

                view.showTyrants(dataBean);
            } else {
                // A non-"0000" code is passed raw, and turning it into text is left to the view.
                view.showMessage(code);
            }
        }
    }

    @Override
    public void failure(int requestId, String response) {
        view.hideProgress();
        // Progress is hidden first, then the view gets the request id and the raw failure body.
        view.showFailure(requestId, response);
    }
}
