/*
 * Pages through the user's shake records and removes them through an ApiService whose replies come
 * back to this object, and drives a ShakeRecordView. success skips a null reply; otherwise it
 * hides progress and branches on flag. Flag 209 parses a UserShakeRecordListResModel and shows the
 * whole model, and flag 217 reports the removal. Each flag has its own callback for codes other
 * than "0000", and failure hides progress and shows the error.
 */
package com.tordeza.presenter;

import android.content.Context;

import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.response.UserShakeRecordListResModel;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.ShakeRecordView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ShakeRecordHandler implements NetworkUtils.ResponseListener {
	public static ChangeQuickRedirect quickRedirect;
	private ShakeRecordView view;
	private ApiService requestManager;
	public ShakeRecordHandler(Context context, ShakeRecordView view) {
		this.view = view;
		requestManager = new ApiService(context, this);
	}

	public void loadShakeRecordPage(int page) {
		if (quickRedirect != null
				&& PatchProxy.isSupport(new Object[] { page }, this,
						quickRedirect, false, 5246)) {
			PatchProxy.accessDispatchVoid(new Object[] { page }, this,
					quickRedirect, false, 5246);
			return;
		}
		// Only the page number is sent; no page size is passed from here.
		requestManager.getShakeRecordList(page);
	}
	public void removeShakeRecords() {
		if (quickRedirect != null
				&& PatchProxy.isSupport(new Object[] {
				}, this,
						quickRedirect, false, 5247)) {
			PatchProxy.accessDispatchVoid(new Object[] {
			}, this,
					quickRedirect, false, 5247);
			return;
		}
		// No arguments are passed; the request is sent as it is.
		requestManager.removeShakeRecord();
	}


	@Override
	public void success(int flag, String response) {
		if (quickRedirect != null
				&& PatchProxy.isSupport(new Object[] { flag, response }, this,
						quickRedirect, false, 5248)) {
			PatchProxy.accessDispatchVoid(new Object[] { flag, response }, this,
					quickRedirect, false, 5248);
			return;
		}
		// A null reply returns before hideProgress, so progress stays visible.
		if(response==null){
			return;
		}
		view.hideProgress();
		String code = ApiService.getRequestCode(response);
		if (209 == flag) {
			if(code.equals("0000")){
				UserShakeRecordListResModel model =  JsonUtils.readJson2Entity(response, UserShakeRecordListResModel.class);
				if(model!=null){
					// The whole model goes to the view, not only its data, and getData is not
					// checked here.
					view.showShakeRecords(model);
				}
			}else{
				// The two flags report non-success codes through different methods: showShakeError
				// here and showShakeTip for removal.
				view.showShakeError(code);
			}
		} else if (217 == flag) {
			if(code.equals("0000")){
				view.showRecordsRemoved();
			}else{
				view.showShakeTip(code);
			}
		}
	}

	@Override
	public void failure(int flag, String error) {
		if (quickRedirect != null
				&& PatchProxy.isSupport(new Object[] { flag, error }, this,
						quickRedirect, false, 5249)) {
			PatchProxy.accessDispatchVoid(new Object[] { flag, error }, this,
					quickRedirect, false, 5249);
			return;
		}
		view.hideProgress();
		view.showFailure(flag,error);
	}
}
