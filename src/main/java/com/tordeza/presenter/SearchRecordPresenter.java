/*
 * Loads the latest search records and deletes single records through ApiService, reporting results
 * to a SearchRecordView. Both calls share one listener, so success tells replies apart by request
 * id: under 135 the reply is parsed into a DiscussionSearchRecordModel, under 136 only the code is
 * used. Each non-null reply is logged with its id and full text before the code is read, and
 * network failures call hideProgress and showFailure.
 */
package com.tordeza.presenter;

import android.content.Context;

import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.LogUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.response.DiscussionSearchRecordModel;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.SearchRecordView;

public class SearchRecordPresenter implements NetworkUtils.ResponseListener {

    private SearchRecordView callback;
    private ApiService requester;
    private Context context;


    public SearchRecordPresenter(Context context, SearchRecordView callback) {
        this.callback = callback;
        this.context = context;
        requester = new ApiService(context, this);
    }


    public void loadSearchRecords() {

        requester.getLatestSearchRecord();

    }
    public void deleteSearchRecord(int recordId) {
        // The recordId is passed to the requester as given. No range check happens here.
        requester.deleteLatestSearchRecord(recordId);
    }


    @Override
    public void success(int requestId, String message) {
        // A null message skips logging and all callbacks, so hideProgress is not called for it.
        if (message != null) {
            callback.hideProgress();
            LogUtils.i("test","DiscussionZoneSearchActivity----flag-->"+requestId+"::"+message);
            String code = ApiService.getRequestCode(message);
            switch (requestId) {
                case 135:
                    if (code.equals("0000")) {
                        DiscussionSearchRecordModel model = JsonUtils.readJson2Entity(message,DiscussionSearchRecordModel.class);
                        // The parsed model goes to the view as is, with no null check here.
                        callback.showSearchRecords(model);
                    } else {
                        callback.showSearchError(code);
                    }
                    break;
                case 136:
                    if (code.equals("0000")) {
                        // The view is told of the deletion without the record id, so it has to
                        // track which record was removed.
                        callback.resetRecords();
                    } else {
                        callback.showSearchTip(code);
                    }
                    break;
            }

        }
    }

    @Override
    public void failure(int requestId, String message) {
        callback.hideProgress();
        callback.showFailure(requestId, message);
    }
}
