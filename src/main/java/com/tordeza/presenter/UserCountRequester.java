/*
 * Fetches the user's case counts and reports them to a UserCountView. This object is the listener
 * of its own ApiService, so fetchUserCount's reply comes back through success or failure. success
 * handles only flag 163. A "0000" code parses a GetUserCountResModel; other codes are shown as
 * errors.
 */
package com.tordeza.presenter;

import android.content.Context;

import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.response.GetUserCountResModel;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.UserCountView;

/**
 * UserCount的发起请求者
 */
public class UserCountRequester implements NetworkUtils.ResponseListener {

    private final ApiService helper;

    private UserCountView callback;

    private Context context;

    public UserCountRequester(Context context, UserCountView callback) {

        this.callback = callback;

        this.context = context;

        helper = new ApiService(context, this);

    }

    /**
     * 请求 GetUserCount
     */
    public void fetchUserCount() {

        helper.getUserCaseCount();
    }


    @Override
    public void success(int flag, String msg) {

        // A null body returns before hideProgress, so the view receives no call for it.
        if (msg == null) {
            return;
        }

        callback.hideProgress();

        String code = ApiService.getRequestCode(msg);

        if (163 == flag) {

            if (code.equals("0000")) {

                GetUserCountResModel model = JsonUtils.readJson2Entity(msg, GetUserCountResModel.class);

                // The whole model goes to the view, not only its data. Data is checked here so the
                // view can rely on it being present.
                if (null != model && null != model.getData()) {

                    //通知
                    callback.showUserCount(model);

                }

            } else {

                // The view receives the server's code.
                callback.showUserCountError(code);

            }

        }

    }

    @Override
    public void failure(int flag, String msg) {

        callback.hideProgress();

        // Flag and message are passed on unchanged.
        callback.showFailure(flag,msg);

    }

}
