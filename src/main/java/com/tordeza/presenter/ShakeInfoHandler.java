/*
 * Sends shake lookups and integral claims through an ApiService and reports the replies on a
 * ShakeInfoView. Both requests report back to success, which hides progress for every reply, null
 * replies included, and then splits on flag. Flag 208 parses a ShakeInfoResModel and shows its
 * data, while flag 211 needs only the code to confirm the claim. Codes other than "0000" go to a
 * different view method for each flag. failure hides progress and shows the error.
 */
package com.tordeza.presenter;

import android.content.Context;

import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.response.ShakeInfoResModel;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.ShakeInfoView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Presenter for shake lookups, keyed by longitude and latitude, and integral claims, keyed by shake
 * id, detail id and detail value, shown on a ShakeInfoView.
 */
public class ShakeInfoHandler implements NetworkUtils.ResponseListener {
	public static ChangeQuickRedirect quickRedirect;
	private ShakeInfoView view;
	private ApiService requestManager;

	public ShakeInfoHandler(Context context, ShakeInfoView view) {
		this.view = view;
		requestManager = new ApiService(context, this);
	}

	public void queryShakeInfo(String longitude, String latitude) {
		// As in every method here, a PatchProxy-supported call is dispatched and the body below is
		// skipped.
		if (quickRedirect != null
				&& PatchProxy.isSupport(new Object[] { longitude, latitude }, this,
						quickRedirect, false, 5242)) {
			PatchProxy.accessDispatchVoid(new Object[] { longitude, latitude }, this,
					quickRedirect, false, 5242);
			return;
		}
		// The coordinates are sent as strings, longitude first, with no parsing or range check
		// here.
		requestManager.shakeInfo(longitude, latitude);
	}

	/**
	 * shakeId is sent first, ahead of detailId and detailValue.
	 */
	public void receiveIntegral(String shakeId, String detailId, String detailValue) {
		if (quickRedirect != null
				&& PatchProxy.isSupport(new Object[] { shakeId, detailId, detailValue }, this,
						quickRedirect, false, 5243)) {
			PatchProxy.accessDispatchVoid(new Object[] { shakeId, detailId, detailValue }, this,
					quickRedirect, false, 5243);
			return;
		}
		requestManager.receiveIntegral(shakeId, detailId, detailValue);
	}

	@Override
	public void success(int flag, String response) {
		if (quickRedirect != null
				&& PatchProxy.isSupport(new Object[] { flag, response }, this,
						quickRedirect, false, 5244)) {
			PatchProxy.accessDispatchVoid(new Object[] { flag, response }, this,
					quickRedirect, false, 5244);
			return;
		}
		// Progress is hidden before the null check, so a null reply still ends the wait but shows
		// nothing else.
		view.hideProgress();
		if(response==null){
			return;
		}
		String code = ApiService.getRequestCode(response);
		if (208 == flag) {
			if(code.equals("0000")){
				ShakeInfoResModel model =  JsonUtils.readJson2Entity(response, ShakeInfoResModel.class);
				if(model!=null){
					// getData is not checked, so showShakeInfo is called with whatever it returns,
					// null included.
					ShakeInfoResModel.DataBean dataBean = model.getData();
					view.showShakeInfo(dataBean);
				}
			}else{
				view.showShakeInfoError(code);
			}
		} else if (211 == flag) {
			if(code.equals("0000")){
				view.showIntegralReceived();
			}else{
				// A failed claim goes to showShakeInfoTip, not to showShakeInfoError as a failed
				// lookup does.
				view.showShakeInfoTip(code);
			}
		}
	}

	@Override
	public void failure(int flag, String error) {
		if (quickRedirect != null
				&& PatchProxy.isSupport(new Object[] { flag, error }, this,
						quickRedirect, false, 5245)) {
			PatchProxy.accessDispatchVoid(new Object[] { flag, error }, this,
					quickRedirect, false, 5245);
			return;
		}
		view.hideProgress();
		view.showFailure(flag,error);
	}
}
