/*
 * Opens the ranking screen for the rank button of an exam performance card, taking the rank id
 * from the button's tag stored under R.id.btn_rank by ExamPerformanceAdapter.
 */
package com.tordeza.provider;

import android.view.View;

import com.tordeza.R;
import com.tordeza.exam.activity.MyExamGradRankActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ExamPerformanceClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ExamPerformanceAdapter adapter;

    ExamPerformanceClickListener(ExamPerformanceAdapter  adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, this,
                changeQuickRedirect, false, 5550)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 5550);
            return;
        }
        // If no tag was stored under this key the id passed is null; a non-String value there
        // makes the cast throw ClassCastException.
        MyExamGradRankActivity.launch(v.getContext(), (String) v.getTag(R.id.btn_rank));
    }
}
