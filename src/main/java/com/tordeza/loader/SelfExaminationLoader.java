/*
 * Background loader that builds a self-examination result from ExamDetailDao for one exam and
 * paper type, then writes that result's score back to the exam record before returning it.
 */
package com.tordeza.loader;

import android.content.Context;

import com.tordeza.base.base.BaseLoader;
import com.tordeza.data.local.ExamDao;
import com.tordeza.data.local.ExamDetailDao;
import com.tordeza.model.entry.mpb.SelfExaminationResultModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SelfExaminationLoader extends BaseLoader {
	public static ChangeQuickRedirect changeQuickRedirect;
	private long examId;
	private int paperType;
	private long startTime;
	private boolean submitted;

	public SelfExaminationLoader(Context context, long examId, int paperType,long endTime,boolean submitted) {
		super(context);
		this.examId = examId;
		this.paperType = paperType;
		// The endTime argument is stored in startTime, and that value is what updateExamScore
		// later receives.
		this.startTime = endTime;
		this.submitted = submitted;
	}

	@Override
	public Object loadInBackground() {
		return loadResult();
	}
	
	public SelfExaminationResultModel loadResult() {
		if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5386)) {
			return (SelfExaminationResultModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5386);
		}
		// The result must be built first because the score written to ExamDao comes from it; the
		// write uses the application context, not the loader's.
		data = new ExamDetailDao(getContext()).buildExamResult(examId, paperType);
		// With no result nothing is written and the loader returns null.
		if(null == data) return null;
		//更新数据库考试成绩
		new ExamDao(getContext().getApplicationContext()).updateExamScore(examId, startTime, ((SelfExaminationResultModel)data).getScore(), submitted);
		return (SelfExaminationResultModel)data;
	}

}
