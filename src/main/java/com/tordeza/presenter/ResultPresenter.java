/*
 * Follows and unfollows a plate through ApiService and toggles the PromptView with the outcome. On
 * success, flag 196 resets the prompt and flag 193 hides it, but only when the code is "0000";
 * other codes are ignored there. On failure, the same two flags show a message built by
 * ResponseCode.getMsg from the response, through two different view calls.
 */
package com.tordeza.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.PromptView;

/**
 * 结果页表现层
 */
public class ResultPresenter implements NetworkUtils.ResponseListener {
    private Context context;
    private PromptView view;
    private final ApiService api;

    public ResultPresenter(Context context, PromptView view) {
        this.context = context;
        this.view = view;
        api = new ApiService(context, this);
    }

    public void focusPlate(String plateId) {
        api.focusSinglePlate(plateId);
    }

    public void cancelFocus(String plateId) {
        api.cancelFocus(plateId);
    }

    @Override
    public void success(int flag, String response) {
        // Empty responses and a missing view are both skipped, so success never touches a null
        // view.
        if (!TextUtils.isEmpty(response) && view != null) {


            String requestCode = ApiService.getRequestCode(response);
            //返回码 0000请求成功
            if (flag == 196) {
                // A non-"0000" code for flag 196 produces no view change here; errors surface only
                // through failure.
                if (requestCode.equals("0000")) {
                    view.resetPrompt();
                }
            } else if (flag == 193
                    && requestCode.equals("0000")) {
                view.hidePrompt();
            }
        }
    }

    @Override
    public void failure(int flag, String response) {
        if (flag == 196) {
            // Failures with any flag other than 196 or 193 are not shown.
            view.showPrompt(ResponseCode.getMsg(response));
        } else if (flag == 193) {
            view.showPromptError(ResponseCode.getMsg(response));
        }
    }
}
