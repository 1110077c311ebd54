/*
 * Fetches the anti-cheat type for an exam and passes the result to a ResultCallback. A 0000 reply
 * with data goes to onStatusCode as the type value, a 0000 reply without data goes to onFailure,
 * and any other reply code is handed to onSuccess as a string. Network errors also go to
 * onFailure.
 */
package com.tordeza.exam.presenter;

import android.content.Context;

import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.exam.callback.ResultCallback;
import com.tordeza.exam.data.ExamApi;
import com.tordeza.exam.model.response.GetAntiCheatTypeResModel;

/**
 * 获取防作弊类型
 */
public class AntiCheatPresenter implements NetworkUtils.ResponseListener {

    /**
     * 考试接口
     */
    private ExamApi requester;

    /**
     * 回调
     */
    private ResultCallback view;

    public AntiCheatPresenter(Context context, ResultCallback view) {
        this.requester = new ExamApi(context, this);
        this.view = view;
    }

    public void queryAntiCheatType(String examId) {
        requester.getAntiCheatType(examId);
    }

    @Override
    public void success(int requestCode, String response) {
        // A null response is dropped without any callback, so the caller hears nothing in that
        // case.
        if (response != null) {
            // 获取接口返回码
            String code = ExamApi.getRequestCode(response);
            // Replies for any request code other than 21 are ignored.
            if (21 == requestCode) {
                if (code.equals("0000")) {
                    GetAntiCheatTypeResModel model = JsonUtils.readJson2Entity(response, GetAntiCheatTypeResModel.class);
                    // A success code with no data is reported through onFailure.
                    if (model != null && model.getData() != null) {
                        int antiCheatType = model.getData().getAnti_cheat_type();
                        view.onStatusCode(antiCheatType);
                    } else {
                        view.onFailure(requestCode, response);
                    }
                } else {
                    view.onSuccess(code);
                }
            }
        }

    }

    @Override
    public void failure(int requestCode, String result) {
        view.onFailure(requestCode, result);
    }
}
