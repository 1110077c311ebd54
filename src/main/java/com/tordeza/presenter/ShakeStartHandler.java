/*
 * Sends a logout request through an ApiService and reports the result on a SimpleStatusView. The
 * reply reaches success, which ignores it while the Activity behind the context is finishing or
 * when the reply is null. Otherwise success hides progress and handles flag 1. The context must be
 * an Activity, since success casts it.
 */
package com.tordeza.presenter;

import android.app.Activity;
import android.content.Context;

import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.SimpleStatusView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ShakeStartHandler implements NetworkUtils.ResponseListener {
	public static ChangeQuickRedirect quickRedirect;
	private Context context;
	private SimpleStatusView view;
	private final ApiService requestManager;
	public ShakeStartHandler(Context context,SimpleStatusView view) {
		this.context = context;
		this.view=view;
		requestManager = new ApiService(context, this);
	}
	public void logout(){
		if (quickRedirect != null
				&& PatchProxy.isSupport(new Object[] {}, this,
						quickRedirect, false, 5239)) {
			PatchProxy.accessDispatchVoid(new Object[] {}, this,
					quickRedirect, false, 5239);
			return;
		}
		requestManager.logout();
	}
	@Override
	public void success(int flag, String response) {

		if (quickRedirect != null
				&& PatchProxy.isSupport(new Object[] { flag, response }, this,
						quickRedirect, false, 5240)) {
			PatchProxy.accessDispatchVoid(new Object[] { flag, response }, this,
					quickRedirect, false, 5240);
			return;
		}
		// The finishing check comes before the null check, and both return before hideProgress, so
		// in either case progress is left as it is.
		if(((Activity) context).isFinishing()){
			return;
		}
		if(response==null){
			return;
		}
		view.hideProgress();
		String code = ApiService.getRequestCode(response);
		// Only flag 1 is handled; any other flag stops after hideProgress.
		if (1 == flag) {
			// "0000" reports the logout, and any other code is shown as an error.
			if(code.equals("0000")){
				view.showLoggedOut();
			}else{
				view.showSimpleStatusError(code);
			}
		}
	}

	@Override
	public void failure(int flag, String error) {
		if (quickRedirect != null
				&& PatchProxy.isSupport(new Object[] { flag, error }, this,
						quickRedirect, false, 5241)) {
			PatchProxy.accessDispatchVoid(new Object[] { flag, error }, this,
					quickRedirect, false, 5241);
			return;
		}
		view.hideProgress();
		view.showFailure(flag,error);
	}
}
