/*
 * Background loader that builds an UnFinishedExamModel for one exam from ExamDetailDao;
 * loadInBackground returns whatever loadUnfinishedExam builds.
 */
package com.tordeza.loader;

import android.content.Context;

import com.tordeza.base.base.BaseLoader;
import com.tordeza.data.local.ExamDetailDao;
import com.tordeza.model.entry.mpb.UnFinishedExamModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class UnFinishedExamLoader extends BaseLoader {
	public static ChangeQuickRedirect changeQuickRedirect;
	private Long examId;
	public UnFinishedExamLoader(Context context, Long examId) {
		super(context);
		this.examId = examId;
	}

	@Override
	public Object loadInBackground() {
		return loadUnfinishedExam();
	}
	
	public UnFinishedExamModel loadUnfinishedExam() {
		if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5379)) {
			return (UnFinishedExamModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5379);
		}
		// examId is a boxed Long that is unboxed here, so a null id throws NullPointerException;
		// the built model is also kept in the inherited data field.
		data = new ExamDetailDao(getContext()).buildUnfinishedExam(examId.longValue());
		return (UnFinishedExamModel)data;
	}

}
