/*
 * Loads pages of self-test history through an ApiService and shows them on a SelfTestView.
 * loadHistory passes the page and page size on. success ignores a null reply; otherwise it hides
 * progress and, for flag 145, either ends the refresh and shows the parsed data on "0000" or
 * passes the code to showSelfTestError. failure hides progress and shows the error with its flag.
 */
package com.tordeza.presenter;

import android.content.Context;

import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.response.SelfCaseTestHistoryResModel;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.SelfTestView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SelfTestHistoryHandler implements NetworkUtils.ResponseListener {
	public static ChangeQuickRedirect quickRedirect;
	private SelfTestView view;
	/**
	 * Final, because it is set once in the constructor with this handler as its listener.
	 */
	private final ApiService requestManager;

	private Context context;
	public SelfTestHistoryHandler(Context context, SelfTestView view) {
		this.view = view;
		this.context = context;
		requestManager = new ApiService(context, this);
	}

	public void loadHistory(int page, int pageSize) {
		if (quickRedirect != null
				&& PatchProxy.isSupport(new Object[] { page, pageSize }, this,
						quickRedirect, false, 5230)) {
			PatchProxy.accessDispatchVoid(new Object[] { page, pageSize }, this,
					quickRedirect, false, 5230);
			return;
		}
		requestManager.getTestHistory(page, pageSize);
	}

	@Override
	public void success(int flag, String response) {
		if (quickRedirect != null
				&& PatchProxy.isSupport(new Object[] { flag, response }, this,
						quickRedirect, false, 5231)) {
			PatchProxy.accessDispatchVoid(new Object[] { flag, response }, this,
					quickRedirect, false, 5231);
			return;
		}
		// A null reply returns before hideProgress, so progress stays visible.
		if(response==null){
			return;
		}
		view.hideProgress();

		String code = ApiService.getRequestCode(response);
		if (145 == flag) {
			if(code.equals("0000")){
				// finishRefresh runs as soon as the code is "0000" and before parsing, so the
				// refresh ends even when the model or its data turn out null.
				view.finishRefresh();
				SelfCaseTestHistoryResModel model = JsonUtils.readJson2Entity(response, SelfCaseTestHistoryResModel.class);
				if(model!=null&&model.getData()!=null){
					SelfCaseTestHistoryResModel.DataBean dataBean =model.getData();
					view.showSelfTest(dataBean);
				}
			}else{
				// A code other than "0000" reports the error without calling finishRefresh.
				view.showSelfTestError(code);
			}
		}
	}

	@Override
	public void failure(int flag, String error) {
		if (quickRedirect != null
				&& PatchProxy.isSupport(new Object[] { flag, error }, this,
						quickRedirect, false, 5232)) {
			PatchProxy.accessDispatchVoid(new Object[] { flag, error }, this,
					quickRedirect, false, 5232);
			return;
		}
		view.hideProgress();
		view.showFailure(flag,error);
	}

}
