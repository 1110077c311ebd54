/*
 * Fetches a patient's achievement data through ApiService and hands the parsed result or the error
 * code to an AchievementView. The constructor registers this presenter as the ApiService listener,
 * so loadAchievement only starts the request and the outcome arrives later in success or failure.
 */
package com.tordeza.presenter;

import android.content.Context;

import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.response.GetAchievementResModel;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.AchievementView;

public class AchievementPresenter implements NetworkUtils.ResponseListener {

	private AchievementView view;
	private Context context;
	private final ApiService requester;

	public AchievementPresenter(Context context, AchievementView view) {
		this.view = view;
		this.context = context;
		requester = new ApiService(context, this);
	}

	public void loadAchievement(String patientId) {
		requester.getAchievement(patientId);
	}

	@Override
	public void success(int requestId, String response) {
		// A null response is dropped without hiding the progress indicator.
		if (response != null) {
			view.hideProgress();
			String requestCode = ApiService.getRequestCode(response);
			// Only request id 183 is handled; any other id ends after progress is hidden, with no
			// further view call.
			if (183 == requestId) {
				if (requestCode.equals("0000")) {
					GetAchievementResModel resModel = JsonUtils.readJson2Entity(response, GetAchievementResModel.class);
					if (resModel != null) {
						GetAchievementResModel.DataBean data = resModel.getData();
						view.showAchievement(data);
					}
				} else {
					view.showAchievementError(requestCode);
				}
			}
		}
	}

	@Override
	public void failure(int requestId, String message) {
		view.hideProgress();
		view.showFailure(requestId, message);
	}
}
