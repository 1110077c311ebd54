/*
 * Registers a user by phone through ApiService. For reply id 154 it passes the new user id to a
 * DetailTextView, or shows the rejected code.
 */
package com.tordeza.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.response.NewUserInfoResModel;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.DetailTextView;

public class UserInfoPresenter implements NetworkUtils.ResponseListener {

	private DetailTextView listener;

	private ApiService requester;

	public UserInfoPresenter(Context context, DetailTextView listener) {
		this.listener = listener;
		requester = new ApiService(context, this);
	}

	public void phoneRegister(String phone, String code, String referUserId, String password) {
		requester.phoneRegister(phone, code, referUserId, password);

	}

	@Override
	public void success(int requestId, String respStr) {
		// A null reply returns before hideProgress, so progress stays visible.
		if (respStr == null) {
			return;
		}

		listener.hideProgress();
		String relCode = ApiService.getRequestCode(respStr);
		if (154 == requestId) {
			if (relCode.equals("0000")) {
				NewUserInfoResModel resEntity = JsonUtils.readJson2Entity(respStr,
						NewUserInfoResModel.class);

				if (resEntity != null && resEntity.getData() != null) {
					// The user id is read from the nested user info of the data. An empty id makes
					// no view call, so the screen sees neither a registration nor a tip.
					String user_id = resEntity.getData().getUser_info().getUser_id();
					if (!TextUtils.isEmpty(user_id)) {
						// success
						listener.showRegistered(user_id);
					}
				}
			} else {
				listener.showDetailTip(relCode);
			}
		}
		
	}

	@Override
	public void failure(int requestId, String msg) {
		listener.hideProgress();
		listener.showFailure(requestId, msg);
	}
}
