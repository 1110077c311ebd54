/*
 * Fetches one page of case clips for a given user and reports the result to a CaseClipDetailView
 * that supports pull-to-refresh. This object is the listener of its own ApiService, so
 * fetchCaseClip's reply returns through success or failure. success handles only flag 11. A "0000"
 * code parses the body into CaseClipResModel and shows its data; any other code becomes a tip.
 */
package com.tordeza.presenter;

import android.content.Context;

import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.entry.CaseDataFromCaseClip;
import com.tordeza.model.response.CaseClipResModel;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.CaseClipDetailView;

/**
 * 获取病例详情的发起请求者
 */
public class CaseClipRequester implements NetworkUtils.ResponseListener {

    private ApiService helper;

    private CaseClipDetailView callback;

    private Context context;

    public CaseClipRequester(Context context, CaseClipDetailView callback) {

        this.callback = callback;

        this.context = context;

        helper = new ApiService(context, this);

    }

    /**
     * Only page, size and userId vary. The other two arguments are always 0.
     */
    public void fetchCaseClip(int page, int size, String userId) {

        // 发起请求
        helper.getCaseClipData(0, page, size, 0, userId);
    }


    @Override
    public void success(int flag, String msg) {

        if (msg == null) {
            return;
        }

        // Progress and the refresh state are both ended before the flag check, so they stop for
        // every non-null reply whatever its flag.
        callback.hideProgress();
        callback.finishRefresh();

        String code = ApiService.getRequestCode(msg);

        if (flag == 11) {

            if (code.equals("0000")) {

                CaseClipResModel model = JsonUtils.readJson2Entity(msg, CaseClipResModel.class);

                // Parsing that gives no model or no data shows nothing further, and no tip is
                // raised either.
                if(null!=model && null!=model.getData()) {

                    CaseDataFromCaseClip data = model.getData();

                    //通知
                    if (null != data) {

                        callback.showCaseClipDetail(data);

                    }

                }

            } else {

                // The server's code, not a message, is handed to the view.
                callback.showCaseClipTip(code);

            }

        }

    }

    @Override
    public void failure(int flag, String msg) {

        // On failure the refresh state ends too, matching success, so the pull-to-refresh
        // indicator does not spin on.
        callback.hideProgress();
        callback.finishRefresh();

        callback.showFailure(flag,msg);
    }

}
