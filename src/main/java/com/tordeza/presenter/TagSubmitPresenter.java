/*
 * Submits a list of chosen items through ApiService and reports the result to an AlertView. Only
 * flag 190 is handled: code "0000" resets the text and any other code is shown as a text error,
 * while a failure hides progress and forwards flag and response.
 */
package com.tordeza.presenter;

import android.content.Context;

import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.AlertView;

import java.util.ArrayList;

/**
 * 标签发布表现层
 */
public class TagSubmitPresenter implements NetworkUtils.ResponseListener {
    private Context context;
    private AlertView view;
    private final ApiService api;

    public TagSubmitPresenter(Context context, AlertView view) {
        this.context = context;
        this.view = view;
        api = new ApiService(context, this);
    }

    //设置心目中的名医
    public void submitItems(ArrayList<String> items) {
        // The list goes to the request unchanged; nothing here checks it for empty or duplicate
        // entries.
        api.focusPlates(items);
    }

    @Override
    public void success(int flag, String response) {
        if (response != null) {
            // Progress is hidden for any non-null reply, including flags other than 190.
            view.hideProgress();
            //返回各种情况
            String requestCode = ApiService.getRequestCode(response);

            if (190 == flag) {
                if (requestCode.equals("0000")) {
                    view.resetText();
                } else {
                    view.showTextError(requestCode);
                }
            }
        }
    }

    @Override
    public void failure(int flag, String response) {
        view.hideProgress();
        view.showFailure(flag, response);
    }
}
