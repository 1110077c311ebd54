/*
 * Requests a page of a user's exam history through ApiService and delivers the parsed
 * TestingHisRecordRspModel for request id 69 to a TestHistoryView. The context must be an
 * Activity, since success casts it to skip replies meant for a finishing screen.
 */
package com.tordeza.presenter;

import android.app.Activity;
import android.content.Context;

import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.LogUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.response.TestingHisRecordRspModel;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.TestHistoryView;

public class TestingHistoryPresenter implements NetworkUtils.ResponseListener {

	private TestHistoryView listener;

	private ApiService requester;
	private Context context;

	public TestingHistoryPresenter(Context context, TestHistoryView listener) {
		this.listener = listener;
		this.context = context;
		requester = new ApiService(context, this);
	}

	public void loadTestingHistory(String userId, int page, int size) {
		requester.getExamHistory(userId, page, size);
	}
	

	@Override
	public void success(int requestId, String respStr) {
		if (((Activity)context).isFinishing()) {
			return;
		}

		// These three view calls run for every reply, even a null one or one with another id, so
		// the shown history is cleared before any new data arrives.
		listener.hideProgress();
		listener.resetTestHistory();

		listener.clearTestHistory();
		if (respStr != null) {
			LogUtils.e("TAG", "question bank : " + respStr);
			
			String relCode = ApiService.getRequestCode(respStr);
			if (requestId == 69) {
				if (relCode.equals("0000")) {
					TestingHisRecordRspModel resModel = JsonUtils.readJson2Entity(
							respStr, TestingHisRecordRspModel.class);
					listener.showTestHistory(resModel);
				} else {
					listener.showTestHistoryError(relCode);
				}
			}
		}

	}

	@Override
	public void failure(int requestId, String msg) {
		// Failure leaves progress as it is; only showFailure is called.
		listener.showFailure(requestId, msg);
	}
}
