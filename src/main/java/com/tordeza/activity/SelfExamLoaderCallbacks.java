/*
 * First of two chained loaders in SelfExaminationResultActivity. It loads the exam for the history
 * item's id in the current mode; on success it stores the exam id and starts loader 1 with the
 * activity's resultLoaderCallbacks. When no exam comes back, it starts
 * HisExamQuestionDataResService instead and passes the history item as the "item" extra.
 */
package com.tordeza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.tordeza.loader.ExamByServerIdLoader;
import com.tordeza.model.entry.mpb.MqbExam;
import com.tordeza.service.HisExamQuestionDataResService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SelfExamLoaderCallbacks implements LoaderManager.LoaderCallbacks<MqbExam> {

    public static ChangeQuickRedirect quickRedirect;
    final SelfExaminationResultActivity activity;

    SelfExamLoaderCallbacks(SelfExaminationResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public Loader<MqbExam> onCreateLoader(int loaderId, Bundle args) {
        if (quickRedirect != null && PatchProxy.isSupport(new Object[]{loaderId, args}, this, quickRedirect, false, 4130)) {
            return (Loader<MqbExam>) PatchProxy.accessDispatch(new Object[]{loaderId, args}, this, quickRedirect, false, 4130);
        }
        // historyItem and mode must be set on the activity before this loader is created, because
        // both are read here only once.
        return new ExamByServerIdLoader(activity.getApplicationContext(), activity.historyItem.getId(), activity.mode);
    }

    @Override
    public void onLoadFinished(Loader<MqbExam> loader, MqbExam exam) {
        if (quickRedirect != null && PatchProxy.isSupport(new Object[]{loader, exam}, this, quickRedirect, false, 4131)) {
            PatchProxy.accessDispatchVoid(new Object[]{loader, exam}, this, quickRedirect, false, 4131);
            return;
        }
        // 接口返回结果
        if (exam != null) {
            // examId is assigned before loader 1 starts, so anything that loader reads from the
            // activity already holds this exam's id.
            activity.examId = exam.getId();
            // 继续加载考试成绩
            activity.getSupportLoaderManager().initLoader(1, null, activity.resultLoaderCallbacks);
        } else {
            // With a null exam no result load starts here; the history item goes to the service in
            // an Intent under the "item" key.
            Intent intent = new Intent(activity, HisExamQuestionDataResService.class);
            intent.putExtra("item", activity.historyItem);
            activity.startService(intent);
        }
    }

    @Override
    public void onLoaderReset(Loader<MqbExam> loader) {
    }

}
