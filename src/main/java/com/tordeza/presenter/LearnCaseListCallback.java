/*
 * Loads one page of learn cases for a LearnCaseListView. loadLearnCases forwards the page number,
 * page size and keyword to ApiService, which replies through success or failure. Only request 174
 * with code "0000" reaches the view, and it gets the whole parsed model.
 */
package com.tordeza.presenter;

import android.content.Context;

import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.response.LearnCaseListModel;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.LearnCaseListView;

public class LearnCaseListCallback implements NetworkUtils.ResponseListener {

	private Context context;
	private LearnCaseListView callback;
	private final ApiService requester;


	public LearnCaseListCallback(Context context, LearnCaseListView callback) {
		this.context = context;
		this.callback = callback;
		requester = new ApiService(context, this);
	}

	public void loadLearnCases(int pageNum, int pageSize, String keyword) {
		requester.getLearnCaseList(pageNum, pageSize, keyword);
	}

	@Override
	public void success(int requestId, String res) {
		// Progress is hidden before the code is read, so any reply clears it, including error
		// codes and unhandled ids.
		callback.hideProgress();
		String resCode = ApiService.getRequestCode(res);
		switch (requestId) {
		case 174:
			// Error codes on 174 are silent: the view gets neither a list nor a message.
			if (resCode.equals("0000")) {
				LearnCaseListModel model = JsonUtils.readJson2Entity(res, LearnCaseListModel.class);
				if (model != null) {
					callback.showCaseList(model);
				}
			}
			break;
		}
	}

	@Override
	public void failure(int requestId, String res) {
		callback.hideProgress();
		callback.showFailure(requestId, res);
	}
}
