/*
 * Loads one special's detail through an ApiService built once in the constructor. On a "0000"
 * reply to request 151, it parses the body into CaseSpecialDetailResModel and passes the data to
 * the view.
 */
package com.tordeza.presenter;

import android.content.Context;

import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.response.CaseSpecialDetailResModel;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.CaseSpecialDetailView;

/**
 * Desc: 专项介绍
 */
public class CaseSpecialDetailPresenter implements NetworkUtils.ResponseListener {
    private CaseSpecialDetailView view;
    private Context context;
    private ApiService requester;

    public CaseSpecialDetailPresenter(Context context, CaseSpecialDetailView view) {
        this.view = view;
        this.context = context;
        requester = new ApiService(context, this);
    }

    public void loadSpecialDetail(String specialId) {
        requester.getCaseSpecialDetail(specialId);
    }

    @Override
    public void success(int requestId, String response) {
        // A null body returns before hideProgress, so in that case the progress indicator stays
        // up.
        if (null == response) return;
        view.hideProgress();
        String code = ApiService.getRequestCode(response);
        // Other request ids and non-success codes only hide progress, and no message is shown.
        if (151 == requestId) {//专项详情
            if (code.equals("0000")) {
                CaseSpecialDetailResModel resModel = JsonUtils.readJson2Entity(response, CaseSpecialDetailResModel.class);
                // A reply that fails to parse or lacks data leaves progress hidden and nothing
                // shown.
                if (resModel == null || resModel.getData() == null) return;
                CaseSpecialDetailResModel.DataBean bean = resModel.getData();
                if (bean != null) {
                    view.showSpecialDetail(bean);
                }
            }
        }
    }

    /**
     * Hides the progress indicator after a network error.
     */
    @Override
    public void failure(int requestId, String response) {
        view.hideProgress();
    }
}
