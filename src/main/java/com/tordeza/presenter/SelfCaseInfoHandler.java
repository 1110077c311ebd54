/*
 * Asks an ApiService for the user's self-test info and passes the parsed result to a UserTestView.
 * loadSelfCaseInfo starts the request with no arguments. The reply arrives in success, which hides
 * progress and, for flag 177 with code "0000", parses a SelfCaseInfoResModel and hands its data to
 * showUserTest. failure hides progress and shows the error with its flag.
 */
package com.tordeza.presenter;

import android.content.Context;

import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.response.SelfCaseInfoResModel;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.UserTestView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SelfCaseInfoHandler implements NetworkUtils.ResponseListener {
	public static ChangeQuickRedirect quickRedirect;
	private UserTestView view;
	private ApiService requestManager;
	public SelfCaseInfoHandler(Context context, UserTestView view) {
		this.view = view;
		// The context is not kept as a field; it is only passed to the ApiService, with this
		// handler as listener.
		requestManager = new ApiService(context, this);
	}

	public void loadSelfCaseInfo() {
		if (quickRedirect != null
				&& PatchProxy.isSupport(new Object[] {
						}, this,
						quickRedirect, false, 5236)) {
			PatchProxy.accessDispatchVoid(new Object[] {
					}, this,
					quickRedirect, false, 5236);
			return;
		}
		requestManager.getUserTestInfo();
	}
	@Override
	public void success(int flag, String response) {
		if (quickRedirect != null
				&& PatchProxy.isSupport(new Object[] { flag, response }, this,
						quickRedirect, false, 5237)) {
			PatchProxy.accessDispatchVoid(new Object[] { flag, response }, this,
					quickRedirect, false, 5237);
			return;
		}
		// Progress is hidden for every reply that reaches this point, before the code is read.
		view.hideProgress();

		String code = ApiService.getRequestCode(response);
		// Any other flag, or a code other than "0000", produces no view call beyond the
		// hideProgress above.
		if (flag == 177) {
			if(code.equals("0000")){
				SelfCaseInfoResModel model = JsonUtils.readJson2Entity(response, SelfCaseInfoResModel.class);
				// Only the model is checked; getData is passed on as it is, null included.
				if(model!=null){
					view.showUserTest(model.getData());
				}
			}
		}
	}

	@Override
	public void failure(int flag, String error) {
		if (quickRedirect != null
				&& PatchProxy.isSupport(new Object[] { flag, error }, this,
						quickRedirect, false, 5238)) {
			PatchProxy.accessDispatchVoid(new Object[] { flag, error }, this,
					quickRedirect, false, 5238);
			return;
		}
		view.hideProgress();
		view.showFailure(flag,error);
	}
}
