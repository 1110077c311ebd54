/*
 * Opens StudySubmissionActivity on click, using the activity held by the given
 * StudyCalendarAdapter both as the Intent's context and to start it, instead of the clicked view's
 * context.
 */
package com.tordeza.provider;

import android.content.Intent;
import android.view.View;

import com.tordeza.activity.StudySubmissionActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class StudySubmitClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final StudyCalendarAdapter adapter;

    StudySubmitClickListener(StudyCalendarAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // If PatchProxy handles the call, the launch below is skipped.
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 5715)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, patchRedirect, false, 5715);
            return;
        }
        Intent intent = new Intent(adapter.activity, StudySubmissionActivity.class);
        adapter.activity.startActivity(intent);
    }
}
