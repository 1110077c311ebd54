/*
 * Connects a CheckChallengeView to ApiService, which gets this object as its listener.
 * checkChallengeTimes and shareActivity send requests, and ApiService reports each reply back
 * through success or failure by request id. Only request 188 is parsed; replies to other ids only
 * hide the progress indicator.
 */
package com.tordeza.presenter;

import android.content.Context;

import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.response.CheckChallengeModel;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.CheckChallengeView;

public class ChallengeCallback implements NetworkUtils.ResponseListener {

	private CheckChallengeView callback;
	private final ApiService requester;
	private Context context;

	public ChallengeCallback(Context context, CheckChallengeView callback) {
		this.callback = callback;
		this.context = context;
		requester = new ApiService(context, this);
	}

	public void checkChallengeTimes(String activityId) {
		requester.checkChallengeTimes(activityId);
	}

	public void shareActivity(String activityId) {
		requester.shareActivity(activityId);
	}

	@Override
	public void success(int requestId, String res) {
		// A null reply is ignored completely, so the progress indicator stays as it was.
		if (res != null) {
			callback.hideProgress();
			// getRequestCode reads the result code from the raw reply. Only "0000" leads to
			// parsing; any other code is passed to showMessage as it stands.
			String resCode = ApiService.getRequestCode(res);
			switch (requestId) {
			case 188:
				if (resCode.equals("0000")) {
					CheckChallengeModel model = JsonUtils.readJson2Entity(res, CheckChallengeModel.class);
					// A reply that does not parse into the model is dropped without telling the
					// view.
					if (model != null) {
						callback.showChallenge(model.getData());
					}
				} else {
					callback.showMessage(resCode);
				}
			}
		}
	}

	@Override
	public void failure(int requestId, String res) {
		callback.hideProgress();
		callback.showFailure(requestId, res);
	}
}
