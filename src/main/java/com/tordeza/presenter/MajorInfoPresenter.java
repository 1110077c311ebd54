package com.tordeza.presenter;

import android.content.Context;

import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.response.MajorInfoModel;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.MajorView;

public class MajorInfoPresenter implements NetworkUtils.ResponseListener {

    private ApiService requester;
    private MajorView view;
    private Context context;

    public MajorInfoPresenter(Context context, MajorView view) {
        this.view = view;
        this.context = context;
        requester = new ApiService(context, this);
    }

    /**
     * The first argument is always 2. diseaseId, pageNum and pageSize are passed through unchanged.
     */
    public void loadMajorInfo(String diseaseId, int pageNum, int pageSize) {
        requester.getMajorInfo(2, diseaseId, pageNum, pageSize);
    }

    @Override
    public void success(int requestId, String response) {
        if (response != null) {
            view.hideProgress();
            // finishRefresh runs on every non-null response and on failure, before the result code
            // is examined.
            view.finishRefresh();
            String requestCode = ApiService.getRequestCode(response);
            if (requestId == 109) {
                if (requestCode.equals("0000")) {
                    MajorInfoModel model = JsonUtils.readJson2Entity(response, MajorInfoModel.class);
                    view.showMajorInfo(model);
                } else {
                    // For request 109, any code other than "0000" calls showPageError and shows no
                    // message.
                    view.showPageError();
                }
            }
        }
    }

    @Override
    public void failure(int requestId, String message) {
        // On failure the view is told first, then progress is hidden.
        view.showFailure(requestId, message);
        view.hideProgress();
        view.finishRefresh();
    }
}
