/*
 * Loads the information and case list for a speciality or symptom and reports them to SymptomView.
 * Flag 261 replies feed showSymptomInfo and flag 222 replies feed showSymptomCases. Each flag has
 * its own error path, showSymptomError or showSymptomTip.
 */
package com.tordeza.presenter;

import android.content.Context;

import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.request.OrganizationCaseListReqModel;
import com.tordeza.model.response.OrganizationCaseListModel;
import com.tordeza.model.response.SpecialitySymptomInfoResModel;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.SymptomView;

public class OrganizationCasePresenter implements NetworkUtils.ResponseListener{
    private Context context;
    private SymptomView view;
    private ApiService requester;
	public OrganizationCasePresenter(Context context,SymptomView view) {
		this.context = context;
		this.view = view;
		requester = new ApiService(context,this);
	}
	public void loadSpecialityInfo(String id){
		requester.querySpecialitySymptom(id);
	}
	public void loadOrganizationCases(OrganizationCaseListReqModel model){
		requester.queryOrgCases(model);
	}
	@Override
	public void success(int flag, String json) {
		String code = ApiService.getRequestCode(json);
		switch (flag) {
		case 222://获取专科/病症案例列表
			if (code.equals("0000")) {
				OrganizationCaseListModel model = JsonUtils.readJson2Entity(json,OrganizationCaseListModel.class);
				if (model!=null&&model.getData()!=null) {
					OrganizationCaseListModel.DataModel data = model.getData();
					view.showSymptomCases(data);
				}else {
					view.showSymptomTip(code);
				}
			}else {
				view.showSymptomTip(code);
			}
			break;
		case 261:
			if(code.equals("0000")){
				SpecialitySymptomInfoResModel model= JsonUtils.readJson2Entity(json, SpecialitySymptomInfoResModel.class);
				if (model!=null) {
					view.showSymptomInfo(model.data);
				}else {
					view.showSymptomError(code);
				}
			}else{
				view.showSymptomError(code);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void failure(int flag, String json) {
		switch (flag) {
		case 222://获取专科/病症案例列表
			// On failure the raw response string, not a code, goes to the same view methods, so
			// they receive codes on the success paths and raw bodies here.
			view.showSymptomTip(json);
			break;
		case 261:
			view.showSymptomError(json);
			break;
		default:
			break;
		}
	}



}
