/*
 * Connects an ActivityEntranceView to ApiService for two calls: loading the activity entrance and
 * building an auto-login URL. The ApiService is built with this presenter as its response
 * listener, so replies come back through success or failure, keyed by identifier. Success replies
 * that arrive after the hosting Activity has started finishing are dropped.
 */
package com.tordeza.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.model.response.BuildAutoLoginResModel;
import com.tordeza.model.response.GetActivityEntranceResModel;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.ActivityEntranceView;

public class ActivityEntrancePresenter implements NetworkUtils.ResponseListener {
    private Context context;
    private ActivityEntranceView listener;
    private ApiService requester;

    public ActivityEntrancePresenter(Context context, ActivityEntranceView listener) {
        this.listener = listener;
        this.context = context;
        requester = new ApiService(context, this);
    }

    public void loadEntrance() {
        requester.getActivityEntrance();
    }

    public void buildAutoLogin(String url) {
        requester.buildAutoLogin(url);
    }

    @Override
    public void success(int identifier, String response) {
        // The context is cast to Activity, so this presenter must be built with an Activity
        // context or every success reply throws ClassCastException here.
        if (!((Activity) context).isFinishing()) {
            if (response != null) {
                String code = ApiService.getRequestCode(response);
                switch (identifier) {
                    case 228: {
                        // Identifier 228 reaches the view only when the code is "0000" and the
                        // parsed model carries non-empty data. Any other code is ignored without a
                        // message.
                        if (code.equals("0000")) {
                            BuildAutoLoginResModel model = JsonUtils.readJson2Entity(response, BuildAutoLoginResModel.class);
                            if (model != null && !TextUtils.isEmpty(model.getData())) {
                                listener.showAutoLoginUrl(model.getData());
                            }
                        }
                        break;
                    }
                    case 181: {
                        if (code.equals("0000")) {
                            GetActivityEntranceResModel model = JsonUtils.readJson2Entity(response, GetActivityEntranceResModel.class);
                            listener.showActivityEntrance(model);
                        } else {
                            listener.showActivityError(code);
                            CommUtils.showToast(context, ResponseCode.getMsg(code));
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
        CommUtils.showToast(context, ResponseCode.getMsg(errorString));
    }
}
