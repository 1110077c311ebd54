/*
 * Fetches three status values from the server and passes them to a SelectionView as a list. The
 * constructor registers this object with its own ApiService, so fetchDiscussionStatus's reply
 * comes back through success or failure. success acts only on flag 115. A "0000" code parses a
 * DiscussionHaveRefreshModel and sends its read, related and focus values in that order; other
 * codes go to showSelectionError.
 */
package com.tordeza.presenter;

import android.content.Context;

import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.response.DiscussionHaveRefreshModel;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.SelectionView;

import java.util.ArrayList;

/**
 * 获取讨论状态的发起请求者
 */
public class DiscussionStatusRequester implements NetworkUtils.ResponseListener {

    private SelectionView callback; // 回调将结果返回给调用者

    private ApiService helper;

    private Context context;

    public DiscussionStatusRequester(Context context, SelectionView callback) {

        this.callback = callback;

        this.context = context;

        helper = new ApiService(context, this);

    }

    public void fetchDiscussionStatus() {

        // 发起请求
        helper.getIfHaveRefresh();
    }


    @Override
    public void success(int flag, String msg) {

        // Unlike most requesters here, a null body still hides progress before returning.
        if (msg == null) {
            callback.hideProgress();
            return;
        }

        callback.hideProgress();

        String code = ApiService.getRequestCode(msg);

        if (flag == 115) {

            if (code.equals("0000")) {

                DiscussionHaveRefreshModel model = JsonUtils
                        .readJson2Entity(msg, DiscussionHaveRefreshModel.class);

                // With no model or data, progress is hidden and the view receives neither a
                // selection nor an error.
                if (model == null || model.getData() == null) {
                    callback.hideProgress();
                    return;
                }

                DiscussionHaveRefreshModel.DataModel data = model.getData();

                //通知
                ArrayList<Integer> mSelectNums = new ArrayList<>();

                if (mSelectNums.size() != 0) {
                    mSelectNums.clear();
                }

                // Position alone identifies each value in the list: index 0 is read, 1 is related,
                // 2 is focus. Reordering these adds changes what the view receives at each index.
                mSelectNums.add(0, data.getIf_read());

                mSelectNums.add(1, data.getIf_related());

                mSelectNums.add(2, data.getIf_focus());

                callback.showSelection(mSelectNums);

            } else {

                callback.showSelectionError(code);

            }

        }

    }

    @Override
    public void failure(int flag, String msg) {

        callback.hideProgress();

        // The flag and message go to the view unchanged.
        callback.showFailure(flag, msg);

    }

}
