/*
 * Requests a user's colleges for a mode, always page 1 with a size of 100, and shows the parsed
 * result in a HotCollegesView. Every success first hides progress, resets the list and hides it.
 * The old data is therefore cleared even when the new reply carries an error code or an empty
 * body.
 */
package com.tordeza.presenter;

import android.app.Activity;
import android.content.Context;

import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.response.HotCollegesDataResModel;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.HotCollegesView;

/**
 * Loads the hot colleges of a mode into a HotCollegesView.
 */
public class HotCollegesPresenter implements NetworkUtils.ResponseListener {
    private Context context;
    private HotCollegesView listener;
    private ApiService requester;

    public HotCollegesPresenter(Context context, HotCollegesView listener) {
        this.listener = listener;
        this.context = context;
        requester = new ApiService(context, this);
    }

    public void requestHotColleges(String userId, int mode) {
        // Only the first page of 100 entries is requested, and this code has no further paging.
        requester.getSchools(userId, mode, 1, 100);
    }

    @Override
    public void success(int id, String responseJson) {
        // The context must be an Activity; replies arriving while it is finishing are dropped
        // before any view call.
        if (((Activity) context).isFinishing())
            return;

        listener.hideProgress();
        listener.resetHotColleges();
        listener.hideHotColleges();

        String response_code = ApiService.getRequestCode(responseJson);

        switch (id) {
            case 73:
                if (response_code.equals("0000")) {
                    HotCollegesDataResModel model = JsonUtils.readJson2Entity(responseJson, HotCollegesDataResModel.class);
                    // With a "0000" code but no data, the list stays reset and hidden and no error
                    // is shown.
                    if (model != null && model.getData() != null) {
                        listener.showHotColleges(model);
                    }
                } else {
                    listener.showHotCollegesError(response_code);
                }
                break;
        }
    }

    @Override
    public void failure(int id, String exception) {
        listener.hideProgress();
        listener.showFailure(id, exception);
    }
}
