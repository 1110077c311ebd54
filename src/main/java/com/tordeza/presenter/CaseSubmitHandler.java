/*
 * Sends a password reset by phone, a password change and a reset email through an ApiService that
 * reports back to this object. success maps the reply's flag (88, 247 or 248) to a matching
 * callback on a ValidateView. A request code of "0000" gives that flag's success callback. Any
 * other code goes, as text, to a different show method for each flag: showValidateMsg,
 * showValidateInfo or showValidateAlert. success never hides progress, while failure hides it
 * before showing the error.
 */
package com.tordeza.presenter;

import android.content.Context;

import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.ValidateView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CaseSubmitHandler implements NetworkUtils.ResponseListener {
	public static ChangeQuickRedirect quickRedirect;
	private Context context;
	private ValidateView listener;
	private ApiService requestManager;

	public CaseSubmitHandler(Context context, ValidateView listener) {
		this.context = context;
		this.listener = listener;
		requestManager = new ApiService(context, this);
	}

	public void resetPasswordByPhone(String phone, String code, String password) {
		if (quickRedirect != null
				&& PatchProxy.isSupport(new Object[] { phone, code, password },
						this, quickRedirect, false, 5214)) {
			PatchProxy.accessDispatchVoid(new Object[] { phone, code, password },
					this, quickRedirect, false, 5214);
			return;
		}
		// The phone, code and password go out in the order they arrive.
		requestManager.resetPasswordByPhone(phone, code, password);
	}
	public void modifyPassword(String account, String authCode,String password) {
		if (quickRedirect != null
				&& PatchProxy.isSupport(new Object[] { account, authCode,password },
						this, quickRedirect, false, 5215)) {
			PatchProxy.accessDispatchVoid(new Object[] { account, authCode,password },
					this, quickRedirect, false, 5215);
			return;
		}
		// The request takes the password second, so the order here differs from this method's
		// parameters.
		requestManager.modifyPassword(account, password, authCode);
	}

	public void sendResetPswEmail(String email){
		if (quickRedirect != null
				&& PatchProxy.isSupport(new Object[] { email },
						this, quickRedirect, false, 5216)) {
			PatchProxy.accessDispatchVoid(new Object[] { email },
					this, quickRedirect, false, 5216);
			return;
		}
		requestManager.sendResetPswEmail(email);
	}
	@Override
	public void success(int flag, String response) {
		if (quickRedirect != null
				&& PatchProxy.isSupport(new Object[] { flag, response }, this,
						quickRedirect, false, 5217)) {
			PatchProxy.accessDispatchVoid(new Object[] { flag, response }, this,
					quickRedirect, false, 5217);
			return;
		}
		// A null reply is dropped with no callback, and progress is left as it is.
		if(response==null){
			return;
		}
		String code = ApiService.getRequestCode(response);
		// Flags other than 88, 247 and 248 fall through with no callback.
		if (flag == 88) {
			if(code.equals("0000")){
				listener.showPasswordReset();
			}else{
				// The view receives the non-success code itself, not a message built from it.
				listener.showValidateMsg(code);
			}
		} else if (247 == flag) {
			if(code.equals("0000")){
				listener.showPasswordModified();
			}else{
				listener.showValidateInfo(code);
			}
		} else if (248 == flag) {
			if(code.equals("0000")){
				listener.showResetEmailSent();
			}else{
				listener.showValidateAlert(code);
			}
		}
	}

	@Override
	public void failure(int flag, String error) {
		if (quickRedirect != null
				&& PatchProxy.isSupport(new Object[] { flag, error }, this,
						quickRedirect, false, 5218)) {
			PatchProxy.accessDispatchVoid(new Object[] { flag, error }, this,
					quickRedirect, false, 5218);
			return;
		}
		listener.hideProgress();
		listener.showFailure(flag,error);
	}

}
