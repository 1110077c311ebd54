/*
 * Forwards case, topic and disease searches to an ApiService and turns the replies into calls on a
 * SearchResultView. The ApiService is built with this object as its NetworkUtils.ResponseListener,
 * so replies are handled in success and failure, keyed by an int flag. success picks a branch by
 * flag (229 for cases, 117 for topics, 230 for diseases) and then by whether the reply's request
 * code equals "0000". Each public method first lets PatchProxy take the call when quickRedirect is
 * set, and runs its own body only when the call is not taken.
 */
package com.tordeza.presenter;

import android.content.Context;

import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.LogUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.request.TopicListSearchReqModel;
import com.tordeza.model.response.CaseStoreResModel;
import com.tordeza.model.response.SearchDiseaseResModel;
import com.tordeza.model.response.TopicListModel;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.SearchResultView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CaseListHandler implements NetworkUtils.ResponseListener {
	/**
	 * Static, so every instance shares it. While it is null, each method runs its own body; once
	 * it is set, PatchProxy.isSupport decides, using each method's own integer, whether that call
	 * is dispatched instead.
	 */
	public static ChangeQuickRedirect quickRedirect;
	private Context context;
	private SearchResultView view;
	private ApiService requestManager;

	public CaseListHandler(Context context, SearchResultView view) {
		this.context = context;
		this.view = view;
		// Passing this makes the handler the ApiService's listener, so the requests sent below
		// report back to success and failure here.
		requestManager = new ApiService(context, this);
	}

	/**
	 * pageNum, pageSize and keyword go to searchCases unchanged.
	 */
	public void searchCases(int pageNum, int pageSize, String keyword) {
		// When PatchProxy supports the call, the same arguments are dispatched through it and the
		// return skips the request below.
		if (quickRedirect != null
				&& PatchProxy.isSupport(new Object[] { pageNum, pageSize, keyword },
						this, quickRedirect, false, 5219)) {
			PatchProxy.accessDispatchVoid(new Object[] { pageNum, pageSize, keyword },
					this, quickRedirect, false, 5219);
			return;
		}
		requestManager.searchCases(pageNum, pageSize, keyword);
	}

	public void searchTopics(TopicListSearchReqModel model) {
		if (quickRedirect != null
				&& PatchProxy.isSupport(new Object[] { model }, this,
						quickRedirect, false, 5220)) {
			PatchProxy.accessDispatchVoid(new Object[] { model }, this,
					quickRedirect, false, 5220);
			return;
		}
		requestManager.searchTopics(model);
	}

	public void searchDiseaseInfo(String title) {
		if (quickRedirect != null
				&& PatchProxy.isSupport(new Object[] { title }, this,
						quickRedirect, false, 5221)) {
			PatchProxy.accessDispatchVoid(new Object[] { title }, this,
					quickRedirect, false, 5221);
			return;
		}
		requestManager.searchDiseaseInfo(title);
	}

	@Override
	public void success(int flag, String response) {
		if (quickRedirect != null
				&& PatchProxy.isSupport(new Object[] { flag, response }, this,
						quickRedirect, false, 5222)) {
			PatchProxy.accessDispatchVoid(new Object[] { flag, response }, this,
					quickRedirect, false, 5222);
			return;
		}
		// A null reply returns before progress is hidden and loading more is stopped.
		if(response==null){
			return;
		}
		// Every non-null reply hides progress and stops loading more before the flag is examined,
		// even for flags handled below by nothing.
		view.hideProgress();
		view.stopLoadingMore();
		// The flag and the whole raw reply are logged at error level before any parsing.
		LogUtils.e("test","flag:"+flag+"<----response---->"+response);
		// getRequestCode reads the code from the raw reply; each branch below compares it with
		// "0000" and treats any other value as not successful.
		String code = ApiService.getRequestCode(response);
		if (flag == 229) {
			// Only a "0000" reply whose parsed model and data are both non-null reaches
			// showSearchCases. A reply that parses to null or has no data shows nothing, not even
			// the failure callback.
			if(code.equals("0000")){
				CaseStoreResModel model = JsonUtils.readJson2Entity(response, CaseStoreResModel.class);
				if(model!=null&&model.getData()!=null){
					view.showSearchCases(model);
				}
			}else {
				// Each flag has its own non-success callback: showCaseSearchFailed,
				// showTopicSearchFailed or showDiseaseSearchFailed.
				view.showCaseSearchFailed();
			}
		} else if (flag == 117) {
			if(code.equals("0000")){
				TopicListModel model = JsonUtils.readJson2Entity(response, TopicListModel.class);
				if(model!=null&&model.getData()!=null){
					// The view gets the inner DataModel, not the whole TopicListModel that the
					// case branch passes.
					TopicListModel.DataModel dataModel =model.getData();
					view.showSearchTopic(dataModel);
				}
			}else {
				view.showTopicSearchFailed();
			}
		} else if (flag == 230) {
			if(code.equals("0000")){
				SearchDiseaseResModel model = JsonUtils.readJson2Entity(response, SearchDiseaseResModel.class);
				// This branch checks getInfolist instead of getData, and passes only the list on.
				if(model!=null&&model.getInfolist()!=null){
					view.showSearchDiseases(model.getInfolist());
				}
			}else {
				view.showDiseaseSearchFailed();
			}
		}

	}

	@Override
	public void failure(int flag, String error) {
		// Unlike success, failure makes no null check and passes the flag and error text straight
		// to showFailure.
		if (quickRedirect != null
				&& PatchProxy.isSupport(new Object[] { flag, error }, this,
						quickRedirect, false, 5223)) {
			PatchProxy.accessDispatchVoid(new Object[] { flag, error }, this,
					quickRedirect, false, 5223);
			return;
		}
		// Here loading more is stopped after the failure is shown, the reverse of the success
		// path's order.
		view.hideProgress();
		view.showFailure(flag,error);
		view.stopLoadingMore();
	}

}
