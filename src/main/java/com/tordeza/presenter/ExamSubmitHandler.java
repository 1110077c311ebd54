/*
 * Submits a finished exam paper through an ApiService and shows the scored result on an
 * ExamResultView. The reply comes back to success, which first checks that the Activity behind the
 * stored context is not finishing. It then hides progress and, only for flag 70 with code "0000",
 * parses a SubmitPaperResModel and passes its ExamResultModel to showExamResult. The context given
 * to the constructor must be an Activity, or the cast in success throws ClassCastException.
 */
package com.tordeza.presenter;

import android.app.Activity;
import android.content.Context;

import com.tordeza.base.tools.JsonUtils;
import com.tordeza.base.tools.NetworkUtils;
import com.tordeza.model.entry.CommitExamDetailsModel;
import com.tordeza.model.entry.ExamResultModel;
import com.tordeza.model.response.SubmitPaperResModel;
import com.tordeza.tools.ApiService;
import com.tordeza.view2.ExamResultView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class ExamSubmitHandler implements NetworkUtils.ResponseListener {
	public static ChangeQuickRedirect quickRedirect;
	private ExamResultView view;
	private Context context;
	private ApiService requestManager;

	public ExamSubmitHandler(Context context, ExamResultView view) {
		this.view = view;
		this.context = context;
		requestManager = new ApiService(context, this);
	}

	public void submitExam(String userId, int schoolId, int total, float score, long time, List<CommitExamDetailsModel> details) {
		if (quickRedirect != null
				&& PatchProxy.isSupport(new Object[] { userId, schoolId, total, score, time,details
				}, this, quickRedirect, false, 5233)) {
			PatchProxy.accessDispatchVoid(new Object[] { userId, schoolId, total, score, time,details},
					this, quickRedirect, false, 5233);
			return;
		}
		// All six values go to submitExamPaper unchanged and in the same order.
		requestManager.submitExamPaper(userId, schoolId, total, score, time, details);
	}
	@Override
	public void success(int flag, String response) {
		if (quickRedirect != null
				&& PatchProxy.isSupport(new Object[] { flag, response }, this,
						quickRedirect, false, 5234)) {
			PatchProxy.accessDispatchVoid(new Object[] { flag, response }, this,
					quickRedirect, false, 5234);
			return;
		}
		// While the Activity is finishing the reply is ignored entirely, so no view method runs,
		// not even hideProgress.
		if(((Activity) context).isFinishing()){
			return;
		}
		view.hideProgress();

		// Progress is hidden before the null check, so a null reply still clears progress but
		// shows nothing else.
		if(response==null){
			return;
		}
		String code = ApiService.getRequestCode(response);
		// A code other than "0000" for flag 70, a null model or a model with null data all end
		// here with no further view callback.
		if (flag == 70) {
			if(code.equals("0000")){
				SubmitPaperResModel model = JsonUtils.readJson2Entity(response, SubmitPaperResModel.class);
				if(model!=null){
					ExamResultModel examResultModel= model.getData();
					if(examResultModel!=null){
						view.showExamResult(examResultModel);
					}
				}
			}
		}
	}

	@Override
	public void failure(int flag, String error) {
		if (quickRedirect != null
				&& PatchProxy.isSupport(new Object[] { flag, error }, this,
						quickRedirect, false, 5235)) {
			PatchProxy.accessDispatchVoid(new Object[] { flag, error }, this,
					quickRedirect, false, 5235);
			return;
		}
		view.showFailure(flag,error);
	}
}
