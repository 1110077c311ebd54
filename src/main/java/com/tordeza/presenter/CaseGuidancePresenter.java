/*
 * Requests a case's guidance data through ApiService and passes it to GuidanceView when the flag
 * 13 reply has code "0000" and a non-null guidance section. Any other code is shown as a toast
 * with ResponseCode's message for it, and failures are ignored.
 */
package com.tordeza.presenter;

import android.content.Context;

import com.tordeza.base.tools.BaseApi;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.base.tools.ResponseCode;
import com.tordeza.model.response.CaseGuidanceModel;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.GuidanceView;

/**
 * 案例播放 指导交互类
 */
public class CaseGuidancePresenter implements NetworkUtils.ResponseListener{
    private GuidanceView view;
    private ApiService requester;
    private Context context;
	public CaseGuidancePresenter(Context context,GuidanceView view) {
		this.view = view;
		requester = new ApiService(context,this);
		this.context = context;
	}
	public void requestGuidance(String caseId){
		// This is the same getCaseDetail request CaseRecordPresenter sends, but with 5 instead of
		// 18 as the last argument; both replies come back under flag 13.
		requester.getCaseDetail(caseId, 0, 5);
	}
	@Override
	public void success(int flag, String json) {
		String code = BaseApi.getRequestCode(json);
		if (flag==13) {
			if ("0000".equals(code)) {
				CaseGuidanceModel model = JsonUtils.readJson2Entity(json,CaseGuidanceModel.class);
				if (model!=null&&model.getGuidance()!=null) {
					view.showGuidance(model);
				}
			}else {
				CommUtils.showToast(context.getApplicationContext(),ResponseCode.getMsg(code));
			}
		}
	}
	@Override
	public void failure(int flag, String json) {
		
	}

}
