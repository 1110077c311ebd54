/*
 * Loads the score summary for SelfExaminationResultActivity from its examId, mode, consumeTime and
 * needSubmit fields. It then shows the score along with the right, wrong and undone counts. When
 * needSubmit is true, it passes the score and the details to submitExamDetails and leaves the
 * loading indicator up; otherwise, or on a null result, it hides loading itself.
 */
package com.tordeza.activity;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.tordeza.loader.SelfExaminationLoader;
import com.tordeza.model.entry.mpb.SelfExaminationResultModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SelfExamResultLoaderCallbacks implements LoaderManager.LoaderCallbacks<SelfExaminationResultModel> {

    public static ChangeQuickRedirect quickRedirect;
    final SelfExaminationResultActivity activity;

    SelfExamResultLoaderCallbacks(SelfExaminationResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public Loader<SelfExaminationResultModel> onCreateLoader(int loaderId, Bundle args) {
        if (quickRedirect != null && PatchProxy.isSupport(new Object[]{loaderId, args}, this, quickRedirect, false, 4128)) {
            return (Loader<SelfExaminationResultModel>) PatchProxy.accessDispatch(new Object[]{loaderId, args}, this, quickRedirect, false, 4128);
        }
        // All four activity fields are read once, when the loader is created, so they must hold
        // their final values for this run before initLoader is called.
        return new SelfExaminationLoader(activity.getApplicationContext(), activity.examId, activity.mode, activity.consumeTime, activity.needSubmit);
    }

    @Override
    public void onLoadFinished(Loader<SelfExaminationResultModel> loader, SelfExaminationResultModel examResult) {
        if (quickRedirect != null && PatchProxy.isSupport(new Object[]{loader, examResult}, this, quickRedirect, false, 4129)) {
            PatchProxy.accessDispatchVoid(new Object[]{loader, examResult}, this, quickRedirect, false, 4129);
            return;
        }
        // 接口返回结果
        if (examResult != null) {
            // dataLoaded is set only for a non-null result. A null result (no answers saved for
            // examId) leaves the flag unchanged and only hides loading.
            activity.dataLoaded = true;
            // 显示考题情况
            activity.showScores(examResult.getScore(), examResult.getCountRight(), examResult.getCountWrong(), examResult.getCountUndo());
            // hideLoading is not called on the submit path, so whatever follows submitExamDetails
            // has to hide the indicator.
            if (activity.needSubmit) {
                // 提交答题详情
                activity.submitExamDetails(examResult.getScore(), examResult.getDetails());
            } else {
                // 隐藏加载
                activity.hideLoading();
            }
        } else {
            activity.hideLoading();
        }
    }

    @Override
    public void onLoaderReset(Loader<SelfExaminationResultModel> loader) {
    }

}
