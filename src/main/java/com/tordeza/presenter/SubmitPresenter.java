/*
 * Submits a case rating and comment through ApiService and reports the reply for request id 18 to
 * a CheckView, either as comment success or as the returned code.
 */
package com.tordeza.presenter;

import android.content.Context;

import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.CheckView;

public class SubmitPresenter implements NetworkUtils.ResponseListener {

	private CheckView listener;

	private ApiService requester;
	private Context context;

	public SubmitPresenter(Context context, CheckView listener) {
		this.listener = listener;
		this.context = context;
		requester = new ApiService(context, this);
	}

	public void commentCase(String caseId, String userId, int score, String comment) {
		requester.commentCase(caseId, userId, score, comment);
	}

	@Override
	public void success(int requestId, String respStr) {
		if (respStr != null) {
			listener.hideProgress();

			String relCode = ApiService.getRequestCode(respStr);
			if (requestId == 18) {
				if (relCode.equals("0000")) {
					listener.showCommentSuccess();
				} else {
					listener.showCheckError(relCode);
				}
			}
		}
	}
	
	

	@Override
	public void failure(int requestId, String msg) {
		// Only progress is hidden on failure; msg is not passed on, so the view gets no error call
		// from this path.
		listener.hideProgress();
	}
}
