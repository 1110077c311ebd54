/*
 * Sends a user-info update through an ApiService and reports the outcome on a NotifyView. success
 * hides progress for every reply. Then, for flag 59, it calls hideNotify on code "0000" or passes
 * any other code to showNotifyMessage. failure hides progress and shows the error with its flag.
 */
package com.tordeza.presenter;

import android.content.Context;

import com.tordeza.application.MyApplication;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.request.UserUpdateInfoModel;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.NotifyView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class UserInfoUpdateHandler implements NetworkUtils.ResponseListener {
	public static ChangeQuickRedirect quickRedirect;
	private NotifyView view;
	private Context context;
	private ApiService requestManager;

	public UserInfoUpdateHandler(Context context, NotifyView view) {
		this.view = view;
		this.context = context;
		requestManager = new ApiService(context, this);
	}

	public void updateUserInfo(String userId, UserUpdateInfoModel model) {
		if (quickRedirect != null
				&& PatchProxy.isSupport(new Object[] { userId, model }, this,
						quickRedirect, false, 5253)) {
			PatchProxy.accessDispatchVoid(new Object[] { userId, model }, this,
					quickRedirect, false, 5253);
			return;
		}
		requestManager.updateUserInfo(MyApplication.getInstance().getCurrentUserId(), model);
	}

	@Override
	public void success(int flag, String response) {
		if (quickRedirect != null
				&& PatchProxy.isSupport(new Object[] { flag, response }, this,
						quickRedirect, false, 5254)) {
			PatchProxy.accessDispatchVoid(new Object[] { flag, response }, this,
					quickRedirect, false, 5254);
			return;
		}
		// hideProgress comes before the null check, so even a null reply clears progress.
		view.hideProgress();
		if(response==null){
			return;
		}
		String code = ApiService.getRequestCode(response);
		// Only flag 59 is handled; other flags end after hideProgress.
		if (flag == 59) {
			if (code.equals("0000")) {
				// Success is shown by hiding the notification, with no separate success callback.
				view.hideNotify();
			}else{
				view.showNotifyMessage(code);
			}
		}
	}

	@Override
	public void failure(int flag, String error) {
		if (quickRedirect != null
				&& PatchProxy.isSupport(new Object[] { flag, error }, this,
						quickRedirect, false, 5255)) {
			PatchProxy.accessDispatchVoid(new Object[] { flag, error }, this,
					quickRedirect, false, 5255);
			return;
		}
		view.hideProgress();
		view.showFailure(flag,error);
	}
}
