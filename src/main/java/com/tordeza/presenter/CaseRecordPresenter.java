/*
 * Requests a case's record data and passes it to CaseRecordView when the flag 13 reply has code
 * "0000" and parses; other codes and failures are dropped without notice.
 */
package com.tordeza.presenter;

import android.content.Context;

import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.response.CaseRecordModel;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.CaseRecordView;

/**
 * 案例记录presenter
 */
public class CaseRecordPresenter implements NetworkUtils.ResponseListener{
	private CaseRecordView view;
	private ApiService requester;
	public CaseRecordPresenter(Context context,CaseRecordView view) {
		this.view = view;
		requester = new ApiService(context, this);
	}
	
	public void requestCaseRecord(String caseId){
		// This is the same case-detail request CaseGuidancePresenter sends, with 18 as the last
		// argument instead of 5.
		requester.getCaseDetail(caseId, 0, 18);
	}
	@Override
	public void success(int flag, String json) {
		String code = ApiService.getRequestCode(json);
		if (flag==13) {
			if (code.equals("0000")) {
				CaseRecordModel model = JsonUtils.readJson2Entity(json, CaseRecordModel.class);
				if (model!=null) {
					view.showCaseRecord(model);
				}
			}
		}
		
	}

	@Override
	public void failure(int flag, String json) {
		//请求失败不显示消息
	}

}
