/*
 * Fetches a single history payload, with no request arguments, for a LearnTyrantsHisView. Request
 * 185 is the only reply handled. Progress is hidden on every non-null reply and on every failure.
 */
package com.tordeza.presenter;

import android.content.Context;

import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.response.GetLearnTyrantsHisResModel;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.LearnTyrantsHisView;

/**
 * Presenter for the learn-tyrants history: loadData sends the request and TordeZaApi reports the
 * reply back through success or failure.
 */
public class LearnTyrantsHisCallback implements NetworkUtils.ResponseListener {

	private Context context;
	private LearnTyrantsHisView callback;
	private ApiService requester;


	public LearnTyrantsHisCallback(Context context, LearnTyrantsHisView callback) {
		this.callback = callback;
		this.context = context;
		requester = new ApiService(context, this);
	}

	public void loadData() {
		requester.getLearnTyrantsHistory();
	}



	@Override
	public void success(int requestId, String res) {
		// A null reply is skipped entirely, so progress is not hidden and no message is shown.
		if (res != null) {
			callback.hideProgress();
			String resCode = ApiService.getRequestCode(res);
			switch (requestId) {
			case 185:
				if (resCode.equals("0000")) {
					GetLearnTyrantsHisResModel resModel = JsonUtils.readJson2Entity(res, GetLearnTyrantsHisResModel.class);
					if (resModel != null) {
						// Only the data section of the model, not the wrapper, is handed to
						// showHistory.
						GetLearnTyrantsHisResModel.DataBean data = resModel.getData();
						callback.showHistory(data);
					}
				} else {
					// A code other than "0000" is shown to the user as the raw code string.
					callback.showMessage(resCode);
				}
				break;
			}
		}
	}

	@Override
	public void failure(int requestId, String res) {
		callback.hideProgress();
		callback.showFailure(requestId, res);
	}
}
