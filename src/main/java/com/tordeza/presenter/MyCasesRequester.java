/*
 * Lists the user's cases page by page and deletes single cases, reporting both to a MyCasesView.
 * Both requests share one ApiService listener, so success tells them apart by flag: 166 for the
 * list, 167 for the deletion. A failure of either goes to showFailure.
 */
package com.tordeza.presenter;

import android.content.Context;

import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.response.QryMyCasesResModel;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.MyCasesView;

/**
 * 我的病例列表请求者
 */
public class MyCasesRequester implements NetworkUtils.ResponseListener {

    private MyCasesView callback;

    private ApiService helper;

    private Context context;

    public MyCasesRequester(Context context, MyCasesView callback) {

        this.callback = callback;

        this.context = context;

        helper = new ApiService(context, this);

    }

    public void fetchCases(int page, int size) {

        // 发起请求
        helper.queryMyCases(page, size);
    }


    /**
     * 删除我的病例
     */
    public void deleteCase(int case_id) {
        // The outcome returns to success under flag 167. There, "0000" resets the view's list and
        // any other code is shown as an error.
        helper.deleteMyCase(case_id);
    }


    @Override
    public void success(int flag, String msg) {

        if (msg == null) {
            return;
        }

        callback.hideProgress();

        String code = ApiService.getRequestCode(msg);

        // For flag 166, a non-"0000" code or an empty parse only hides progress; no error reaches
        // the view.
        if (166 == flag) {

            if (code.equals("0000")) {

                QryMyCasesResModel model = JsonUtils.readJson2Entity(msg, QryMyCasesResModel.class);

                if (null != model && null != model.getData()) {

                    QryMyCasesResModel.DataBean data = model.getData();

                    //通知
                    callback.showMyCase(data);

                }

            }

        } else if (167 == flag) {

            if (code.equals("0000")) {

                // Only the view is told to reset. No new fetch is issued here.
                callback.resetMyCases();

            } else {

                callback.showMyCasesError(code);

            }

        }

    }

    @Override
    public void failure(int flag, String msg) {

        callback.hideProgress();

        // Failures of listing and deletion are not told apart. Both go to the same method with
        // their flag.
        callback.showFailure(flag,msg);

    }

}
