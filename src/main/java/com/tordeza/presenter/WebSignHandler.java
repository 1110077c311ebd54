/*
 * Asks an ApiService to create a sign for a given timestamp and hands the returned sign to an
 * ErrorView. success hides progress and drops null or empty replies. For flag 267 it parses a
 * ShenhuangWebModel and passes its sign string to showErrorMessage on code "0000", or calls
 * showFailure with the flag and the code otherwise. failure only hides progress.
 */
package com.tordeza.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.response.ShenhuangWebModel;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.ErrorView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WebSignHandler implements NetworkUtils.ResponseListener {
	public static ChangeQuickRedirect quickRedirect;
	private ErrorView view;
	private Context context;
	private ApiService requestManager;
	public WebSignHandler(Context context, ErrorView view) {
		this.view=view;
		this.context = context;
		requestManager = new ApiService(context, this);
	}

	public void fetchSign(String timestamp) {
		if (quickRedirect != null
				&& PatchProxy.isSupport(new Object[] { timestamp }, this,
						quickRedirect, false, 5250)) {
			PatchProxy.accessDispatchVoid(new Object[] { timestamp }, this,
					quickRedirect, false, 5250);
			return;
		}
		// The timestamp string is passed on as it is; nothing here formats or checks it.
		requestManager.createSign(timestamp);
	}

	@Override
	public void success(int flag, String response) {
		if (quickRedirect != null
				&& PatchProxy.isSupport(new Object[] { flag, response }, this,
						quickRedirect, false, 5251)) {
			PatchProxy.accessDispatchVoid(new Object[] { flag, response }, this,
					quickRedirect, false, 5251);
			return;
		}
		view.hideProgress();
		// TextUtils.isEmpty covers both null and "", a wider check than the plain null test in the
		// other handlers.
		if (TextUtils.isEmpty(response)) {
			return;
		}
		String  code = ApiService.getRequestCode(response);

		// The switch has only case 267, so every other flag ends after hideProgress with no view
		// call.
		switch (flag) {
			case 267:
				if (code.equals("0000")) {
					ShenhuangWebModel webModel = JsonUtils.readJson2Entity(response,ShenhuangWebModel.class);
					// Both the model and its data must be non-null before getSign is read;
					// otherwise nothing is shown.
					if (webModel != null&&webModel.getData()!=null) {
						view.showErrorMessage(webModel.getData().getSign());
					}
				}else{
					// The request code takes the place of the error text in showFailure.
					view.showFailure(flag,code);
				}
				break;
		}
	}

	@Override
	public void failure(int flag, String error) {
		if (quickRedirect != null
				&& PatchProxy.isSupport(new Object[] { flag, error }, this,
						quickRedirect, false, 5252)) {
			PatchProxy.accessDispatchVoid(new Object[] { flag, error }, this,
					quickRedirect, false, 5252);
			return;
		}
		view.hideProgress();

	}
}
