/*
 * Connects a case comment screen to ApiService. The public load methods send requests, and
 * ApiService answers through success or failure with a numeric flag naming the request. Flag 153
 * feeds the comment list, flag 14 the pre-purchase case details and flag 15 the purchase result,
 * and only a "0000" code counts as success. Progress and refresh indicators are stopped on every
 * non-null response and on every failure.
 */
package com.tordeza.presenter;

import android.content.Context;

import com.tordeza.application.MyApplication;
import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.response.CaseCommentResModel;
import com.tordeza.model.response.PreBuyCaseResModel;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.CaseCommentView;

/**
 * 案例播放评论presenter
 */
public class CaseCommentPresenter implements NetworkUtils.ResponseListener{
	private CaseCommentView view;
	private ApiService requester;
	private Context context;
	public CaseCommentPresenter(Context context,CaseCommentView view) {
		this.view = view;
		this.context = context;
		requester = new ApiService(context,this);
	}
	/**
	 * 请求评论列表
	 * @param caseId
	 */
	public void loadCaseComments(String caseId,int pageNum,int pageSize){
		requester.getCaseCommentList(caseId, pageNum, pageSize);
	}
	/**
	 * 请求案例详情
	 * @param caseId
	 */
	public void loadPreBuyCase(String caseId){
		// The current user id is read from the application singleton at call time, so the request
		// uses whoever is logged in when it is sent.
		requester.preBuyCase(caseId, MyApplication.getInstance().getCurrentUserId());
	}
	/**
	 * 确认购买案例
	 */
	public void sureBuyCase(String caseId){
		// Like loadPreBuyCase, this takes the user id at call time rather than caching it.
		requester.sureBuyCase(caseId, MyApplication.getInstance().getCurrentUserId());
	}
	@Override
	public void success(int flag, String json) {
		if (json==null) {
			return;
		}
		view.hideProgress();
		view.stopRefreshing();
		String code = ApiService.getRequestCode(json);
		if(flag==153){
			if (code.equals("0000")) {
				CaseCommentResModel model = JsonUtils.readJson2Entity(json,CaseCommentResModel.class);
				if (model!=null) {
					CaseCommentResModel.CaseCommentBean comment = model.getCase_comment();
					// An empty or missing comment list is dropped without telling the view, so the
					// view keeps whatever it already shows.
					if (comment.getList()==null||comment.getList().size()==0) {
						return;
					}
					view.showCaseComment(comment);
				}
			}
		}else if(flag==14){
			if (code.equals("0000")) {
				PreBuyCaseResModel model = JsonUtils.readJson2Entity(json,PreBuyCaseResModel.class);
				if (model!=null) {
					view.showPreBuyCase(model);
				}
			}else{
				view.showCaseCommentError(code);
			}
		}else if (flag == 15) {
			if (code.equals("0000")) {
				view.showCaseBought();
			}else{
				view.showCaseCommentTip(code);
			}
		}
	}
	
	@Override
	public void failure(int flag, String json) {
		//不显示失败信息
		view.hideProgress();
		view.stopRefreshing();
	}

}
