/*
 * Loads paged news for a NewsListView. loadNews sends the user id, page number and page size to
 * ApiService, which answers through success or failure. Request 89 is the only reply handled: on
 * "0000" the parsed list model goes to showNewsList, and any other code goes to showNewsError.
 */
package com.tordeza.presenter;

import android.content.Context;

import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.response.TordeZaNewsResListModel;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.NewsListView;

public class NewsCallback implements NetworkUtils.ResponseListener {

	private NewsListView callback;
	private ApiService requester;
	private Context context;

	public NewsCallback(Context context, NewsListView callback) {
		this.callback = callback;
		this.context = context;
		requester = new ApiService(context, this);
	}

	public void loadNews(String userId, int pageNum, int pageSize) {
		requester.getNewsList(userId, pageNum, pageSize);
	}

	@Override
	public void success(int requestId, String res) {
		// A null reply skips every call below, including hideProgress and finishRefresh.
		if (res != null) {
			callback.hideProgress();
			// finishRefresh runs on every non-null reply and every failure, before the result is
			// inspected, so it is called whatever the outcome.
			callback.finishRefresh();

			String resCode = ApiService.getRequestCode(res);
			switch (requestId) {
			case 89:
				if (resCode.equals("0000")) {
					// The parsed model is passed on without a null check, so a reply that does not
					// parse reaches showNewsList as null.
					TordeZaNewsResListModel res1 = JsonUtils.readJson2Entity(res, TordeZaNewsResListModel.class);
					callback.showNewsList(res1);
				} else {
					callback.showNewsError(resCode);
				}
				break;
			}
		}
	}

	@Override
	public void failure(int requestId, String res) {
		callback.hideProgress();
		callback.finishRefresh();
		// Failure passes the request id along, so the view can tell which request failed.
		callback.showFailure(requestId, res);
	}
}
