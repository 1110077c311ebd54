/*
 * Issues two kinds of load through ApiService, specialities and a page of cases, and handles
 * replies with ids 223 and 222 in success. Any rejected code or unusable body is reported to the
 * view as the fixed code "-0001", while transport failures pass their own message through failure.
 */
package com.tordeza.presenter;

import android.content.Context;

import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.request.OrganizationCaseListReqModel;
import com.tordeza.model.response.OrganizationCaseListModel;
import com.tordeza.model.response.OrganizationSpecialityModel;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.OrgSpecialityView;

public class OrganizationDataPresenter implements NetworkUtils.ResponseListener {

	private ApiService requester;
	private OrgSpecialityView listener;

	public OrganizationDataPresenter(Context context, OrgSpecialityView listener) {
		this.listener = listener;
		requester = new ApiService(context, this);
	}

	public void loadSpecialities() {
		requester.queryOrgSpecialityInfo();
	}
	
	public void loadCaseList(String point_id, int page) {
		// Page size is fixed at 20; callers choose only the point id and page number.
		OrganizationCaseListReqModel model = new OrganizationCaseListReqModel(point_id, page, 20);
		requester.queryOrgCases(model);
	}

	@Override
	public void success(int requestId, String respStr) {
		String relCode = ApiService.getRequestCode(respStr);
		switch (requestId) {
		case 223:
			if (relCode.equals("0000")) {
				OrganizationSpecialityModel resModel = JsonUtils
						.readJson2Entity(respStr,
								OrganizationSpecialityModel.class);
				if (resModel != null && resModel.getData() != null) {
					// Id 223 hands the whole parsed model to the view, while id 222 below hands
					// over only its DataModel.
					listener.showOrgSpeciality(resModel);
				} else {
					listener.showFailure(requestId, "-0001");
				}
			} else {
				// The server's own code is replaced by "-0001" here, so the view cannot tell a
				// rejected request from a body that failed to parse.
				listener.showFailure(requestId, "-0001");
			}
			break;
		case 222:
			if (relCode.equals("0000")) {
				OrganizationCaseListModel resModel = JsonUtils.readJson2Entity(
						respStr, OrganizationCaseListModel.class);
				if (resModel == null || resModel.getData() == null) {
					listener.showFailure(requestId, "-0001");
					return ;
				}
				OrganizationCaseListModel.DataModel dataModel = resModel
						.getData();
				listener.showOrgCaseDetail(dataModel);
			} else {
				listener.showFailure(requestId, "-0001");
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void failure(int requestId, String msg) {
		listener.showFailure(requestId, msg);
	}
}
