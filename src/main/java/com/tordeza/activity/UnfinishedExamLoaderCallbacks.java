/*
 * Loads the unfinished exam identified by QuestionBankActivity's unfinishedExamId. When one
 * exists, it stores the exam on the activity and turns the full-mode entry into a continue prompt
 * that shows the answered count and the elapsed time. A null result changes nothing, so the entry
 * keeps whatever text it already had.
 */
package com.tordeza.activity;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.tordeza.R;
import com.tordeza.base.tools.CommUtils;
import com.tordeza.loader.UnFinishedExamLoader;
import com.tordeza.model.entry.mpb.UnFinishedExamModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class UnfinishedExamLoaderCallbacks implements LoaderManager.LoaderCallbacks<UnFinishedExamModel> {

    public static ChangeQuickRedirect quickRedirect;
    final QuestionBankActivity activity;

    UnfinishedExamLoaderCallbacks(QuestionBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public Loader<UnFinishedExamModel> onCreateLoader(int loaderId, Bundle args) {
        if (quickRedirect != null && PatchProxy.isSupport(new Object[]{loaderId, args}, this, quickRedirect, false, 4027)) {
            return (Loader<UnFinishedExamModel>) PatchProxy.accessDispatch(new Object[]{loaderId, args}, this, quickRedirect, false, 4027);
        }
        // unfinishedExamId is read when the loader is created, so it must be set before this
        // loader starts.
        return new UnFinishedExamLoader(activity.getApplicationContext(), activity.unfinishedExamId);
    }

    @Override
    public void onLoadFinished(Loader<UnFinishedExamModel> loader, UnFinishedExamModel exam) {
        if (quickRedirect != null && PatchProxy.isSupport(new Object[]{loader, exam}, this, quickRedirect, false, 4028)) {
            PatchProxy.accessDispatchVoid(new Object[]{loader, exam}, this, quickRedirect, false, 4028);
            return;
        }
        // 接口返回结果
        if (exam != null) {
            // 未完成试卷
            activity.unfinishedExam = exam;
            // 继续做题
            activity.fullModeText.setText(R.string.go_on_examination);
            // The answered count is right plus wrong, so undone questions are left out; 12 right
            // and 3 wrong shows 15, with the time formatted by formatCureTime.
            activity.fullCountText.setText(activity.getString(R.string.go_on_examination_detail, exam.getCountRight() + exam.getCountWrong(),
                    CommUtils.formatCureTime(exam.getTime())));
        }
    }

    @Override
    public void onLoaderReset(Loader<UnFinishedExamModel> loader) {
    }

}
