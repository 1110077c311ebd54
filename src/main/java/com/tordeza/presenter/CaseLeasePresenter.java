/*
 * Handles the lease and purchase requests of a case action screen. Lease info (flag 164), the
 * case's own info (flag 171) and purchase confirmation (flag 15) go out through ApiService and
 * come back by flag to CaseActionView. A "0000" reply passes the result on, other codes go to
 * showMessage, and failures go to showFailure, each after progress is hidden.
 */
package com.tordeza.presenter;

import android.app.Activity;
import android.content.Context;

import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.model.response.CaseInfoResModel;
import com.tordeza.model.response.PayCaseLeaseResModel;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.CaseActionView;

public class CaseLeasePresenter implements NetworkUtils.ResponseListener{
    private Context context;
    private CaseActionView view;
    private ApiService requester;
	public CaseLeasePresenter(Context context,CaseActionView view) {
		this.context = context;
		this.view = view;
		requester = new ApiService(context,this);
	}
	public void loadLeaseInfo(String caseId,int learnState,int state){
		requester.queryPayCaseLease(caseId, learnState, state);
	}
	public void sureBuyCase(String caseId,String userId){
		requester.sureBuyCase(caseId, userId);
	}
	public void loadCaseInfo(String caseId){
		requester.getMyCaseInfo(caseId);
	}
	
	@Override
	public void success(int flag, String json) {
		// The context must be an Activity. Replies that arrive after it starts finishing, or with
		// a null body, leave the view untouched, including the progress indicator.
		if(((Activity)context).isFinishing()||json==null)
			return;
		view.hideProgress();
		String code = ApiService.getRequestCode(json);
		switch (flag) {
		case 15:
			if (code.equals("0000")) {
				// A flag 15 success parses no body and only tells the view the case is bought.
				view.showCaseBought();
			}else {
				view.showMessage(code);
			}
			break;
		case 164:
			if (code.equals("0000")) {
				PayCaseLeaseResModel model = JsonUtils.readJson2Entity(json,PayCaseLeaseResModel.class);
				if (model!=null) {
					view.showLeaseInfo(model.getData());
				}
			}else{
				// Lease errors are reported two ways: as a toast with ResponseCode's message and
				// through showMessage with the raw code.
				CommUtils.showToast(context,ResponseCode.getMsg(code));	
				view.showMessage(code);
			}
			break;
		case 171:
			if (code.equals("0000")) {
				CaseInfoResModel reModel= JsonUtils.readJson2Entity(json, CaseInfoResModel.class);
				if(reModel!=null){
					view.showCaseClip(reModel.getData());
				}
			
			}else {
				view.showMessage(code);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void failure(int flag, String json) {
		view.hideProgress();
		view.showFailure(flag, json);
	}

}
