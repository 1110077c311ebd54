/*
 * Fetches achievement info with a single ApiService made in the constructor. A "0000" reply to
 * request 176 is parsed and its data shown, any other code goes to showMessage, and failures go to
 * showFailure.
 */
package com.tordeza.presenter;

import android.content.Context;

import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.response.SelfTestAchieveResModel;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.SelfTestView2;

/**
 * Desc: 自测测试成绩presenter
 */
public class SelfTestAchievePresenter implements NetworkUtils.ResponseListener {
    private SelfTestView2 view;
    private Context context;
    private ApiService requester;

    public SelfTestAchievePresenter(Context context, SelfTestView2 view) {
        this.view = view;
        this.context = context;
        requester = new ApiService(context, this);
    }

    public void loadAchievement() {
        requester.getUserAchievementInfo();
    }

    @Override
    public void success(int requestId, String response) {
        // A null body returns before hideProgress, so progress stays visible.
        if (null == response) return;
        view.hideProgress();
        String code = ApiService.getRequestCode(response);
        if (176 == requestId) {
            if (code.equals("0000")) {//获取成绩成功
                SelfTestAchieveResModel resModel = JsonUtils.readJson2Entity(response, SelfTestAchieveResModel.class);
                // A reply that fails to parse or has no data ends here, with progress hidden and
                // nothing shown.
                if (resModel == null || resModel.getData() == null) return;
                SelfTestAchieveResModel.DataBean dataBean = resModel.getData();
                view.showAchievement(dataBean);
            } else {
                view.showMessage(code);
            }
        }
    }

    @Override
    public void failure(int requestId, String response) {
        // Unlike LearnTyrantsPresenter, this reports the failure before hiding progress.
        view.showFailure(requestId, response);
        view.hideProgress();
    }
}
