/*
 * Loads a user's organization and submits real-name details for an OrganizationView. submitRecord
 * passes the org id and name, user name, student id, sex code, email and a numeric phone straight
 * to addRealNameInfo. Replies are dropped once the hosting Activity is finishing. Otherwise a
 * non-null reply sets MyApplication's flagQ, hides progress and is dispatched by request id 76 or
 * 199.
 */
package com.tordeza.presenter;

import android.app.Activity;
import android.content.Context;

import com.tordeza.application.MyApplication;
import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.LogUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.request.OrganizationModel;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.OrganizationView;

public class OrganizationCallback implements NetworkUtils.ResponseListener {

	private Context context;
	private OrganizationView callback;
	private final ApiService requester;

	public OrganizationCallback(Context context, OrganizationView callback) {
		this.context = context;
		this.callback = callback;
		requester = new ApiService(context, this);
	}

	public void loadOrganization(String userId) {
		requester.getOrganization(userId);
	}

	public void submitRecord(String orgId, String orgName,String userName,
							 String studentId, int sex, String email, long phone) {
		requester.addRealNameInfo(orgId,orgName,userName,
									studentId,sex,email,phone);
	}

	@Override
	public void success(int requestId, String res) {
		// The cast requires the context to be an Activity; any other Context throws
		// ClassCastException here. The isFinishing check keeps a closing screen from being
		// updated.
		if(((Activity)context).isFinishing()){
			return;
		}
		if (res != null) {
			// flagQ is set on every non-null reply, whatever its id or result code.
			MyApplication.getInstance().setFlagQ(true);
			callback.hideProgress();
			String resCode = ApiService.getRequestCode(res);
			// The whole reply body is logged at error level under the tag "UserInfo".
			LogUtils.e("UserInfo","resCode------------>"+res);
			switch (requestId) {
			case 76: {
				// Error codes on 76 are silent, while 199 shows them as a message.
				if (resCode.equals("0000")) {
					OrganizationModel model = JsonUtils.readJson2Entity(res, OrganizationModel.class);
					callback.showOrganization(model);
				}
			}
				break;
			case 199: {
				if (resCode.equals("0000")) {
					callback.showRealNameAdded();

				}else{
					callback.showMessage(resCode);
				}
			}
			break;
			}
		}
	}

	@Override
	public void failure(int requestId, String res) {
		// Unlike success, failure neither checks isFinishing nor hides progress.
		callback.showFailure(requestId, res);
	}
}
