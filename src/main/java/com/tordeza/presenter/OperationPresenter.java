/*
 * Forwards phone-binding requests to ApiService, which receives this presenter as its response
 * listener, and maps each reply back onto an AsyncView by request id. Only ids 78, 79 and 80 drive
 * the view. The context must be an Activity, because success casts it to check whether the screen
 * is finishing.
 */
package com.tordeza.presenter;

import android.app.Activity;
import android.content.Context;

import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.AsyncView;

public class OperationPresenter implements NetworkUtils.ResponseListener {

	
	private final ApiService requester;
	private AsyncView listener;
	private Context context;

	public OperationPresenter(Context context, AsyncView listener) {
		this.context = context;
		this.listener = listener;
		requester = new ApiService(context, this);
	}

	public void sendBindPhoneCode(String phone, String userId) {
		requester.sendBindPhoneCode(phone, userId);
	}

	public void bindPhone(String userId, String phone, String code) {
		requester.bindUserPhone(userId, phone, code);
	}

	@Override
	public void success(int requestId, String respStr) {
		// Replies that arrive after the Activity began finishing are dropped, so a closing
		// screen's view is never touched.
		if (((Activity) context).isFinishing()) {
			return;
		}
		if (respStr != null) {
			listener.hideProgress();
			listener.setAsyncState(false);

			String relCode = ApiService.getRequestCode(respStr);
			switch (requestId) {
			case 78:
				if (relCode.equals("0000")) {
					listener.resetAsync();
				} else {
					listener.showAsyncError(relCode);
				}
				break;
			// Id 79 does not look at the response code: clearAsync runs whatever the server
			// returned.
			case 79:
				listener.clearAsync();
				break;

			case 80:
				if ("0000".equals(relCode)) {
					listener.hideAsync();
				} else {
					listener.showAsyncTip(relCode);
				}
				break;
			default:
				break;
			}

		}
	}

	@Override
	public void failure(int requestId, String msg) {
		listener.hideProgress();
		listener.showFailure(requestId, msg);
	}
}
