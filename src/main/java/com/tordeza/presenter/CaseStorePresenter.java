/*
 * Requests one page of case-store entries for a disease through ApiService and routes the reply to
 * a CaseStoreView. The constructor registers the presenter as ApiService's listener, so
 * loadCaseStore only starts the call and the result arrives later in success or failure. A network
 * failure and any non-null reply both call hideProgress and finishRefresh; then either the parsed
 * model is handed over or an error is reported.
 */
package com.tordeza.presenter;

import android.content.Context;

import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.response.CaseStoreResModel;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.CaseStoreView;

/**
 * Presenter for the paged case store list, queried by page, page size and disease id.
 */
public class CaseStorePresenter implements NetworkUtils.ResponseListener {

    private CaseStoreView callback;

    private ApiService requester;
    private Context context;


    /**
     * ApiService is built with this presenter as its listener, so replies to every request it
     * sends come back to success and failure below.
     */
    public CaseStorePresenter(Context context, CaseStoreView callback) {
        this.callback = callback;
        this.context = context;
        requester = new ApiService(context, this);
    }

    public void loadCaseStore(int pageNum, int pageSize,String diseaseId) {
        requester.getCaseDiseaseList(pageNum,pageSize,diseaseId);
    }


    @Override
    public void success(int requestId, String message) {
        // A null message skips everything, including hideProgress and finishRefresh.
        if (message != null) {
            callback.hideProgress();
            callback.finishRefresh();
            String code = ApiService.getRequestCode(message);
            switch (requestId) {
                case 107:
                    if (code.equals("0000")) {
                        CaseStoreResModel model = JsonUtils.readJson2Entity(message,CaseStoreResModel.class);
                        // With code "0000" but no parsed model or no data, the view gets no call
                        // beyond the two indicator calls above.
                        if (model !=null && model.getData() != null) {
                            callback.showCaseStore(model);
                        }
                    } else {
                        callback.showPageError();
                    }
                    break;
            }

        }
    }

    @Override
    public void failure(int requestId, String message) {
        callback.hideProgress();
        callback.showFailure(requestId, message);
        callback.finishRefresh();
    }
}
