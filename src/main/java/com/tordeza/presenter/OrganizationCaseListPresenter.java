/*
 * Loads a page of organisation cases through ApiService and routes the reply for request id 222 to
 * an OrgCaseView: the parsed DataModel when usable, otherwise an error string.
 */
package com.tordeza.presenter;

import android.content.Context;

import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.request.OrganizationCaseListReqModel;
import com.tordeza.model.response.OrganizationCaseListModel;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.OrgCaseView;

public class OrganizationCaseListPresenter implements
		NetworkUtils.ResponseListener {

	private ApiService requester;
	private OrgCaseView listener;

	public OrganizationCaseListPresenter(Context context, OrgCaseView listener) {
		requester = new ApiService(context, this);
		this.listener = listener;
	}
	
	public void loadCaseList(OrganizationCaseListReqModel model) {
		requester.queryOrgCases(model);
	}

	@Override
	public void success(int requestId, String respStr) {
		String relCode = ApiService.getRequestCode(respStr);
		switch (requestId) {
		case 222:
			if (relCode.equals("0000")) {
				OrganizationCaseListModel resModel = JsonUtils.readJson2Entity(
						respStr, OrganizationCaseListModel.class);
				// A "0000" reply whose body parses to nothing or carries no data still counts as
				// an error, and the view then receives "0000" as its error code.
				if (resModel == null || resModel.getData() == null) {
					listener.showOrgCasesError(relCode);
					return ;
				}
				OrganizationCaseListModel.DataModel dataModel = resModel.getData();
				listener.showOrgCases(dataModel);
			} else {
				listener.showOrgCasesError(relCode);
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void failure(int requestId, String msg) {
		// Every transport failure goes to showOrgCasesError, whatever the request id.
		listener.showOrgCasesError(msg);
	}
}
