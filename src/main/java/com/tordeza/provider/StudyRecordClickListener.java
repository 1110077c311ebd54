/*
 * Opens StudyRecordActivity when the record entry of the ExplorAdapter greeting row is clicked,
 * building and starting an explicit Intent with the clicked view's context.
 */
package com.tordeza.provider;

import android.content.Intent;
import android.view.View;

import com.tordeza.activity.StudyRecordActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class StudyRecordClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final ExplorAdapter.ExplorViewHolder holder;

    StudyRecordClickListener(ExplorAdapter.ExplorViewHolder holder){
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // When patchRedirect is set and PatchProxy supports this call, PatchProxy runs it and the
        // launch below is skipped.
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 5727)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, patchRedirect, false, 5727);
            return;
        }
        Intent intent = new Intent(v.getContext(), StudyRecordActivity.class);
        v.getContext().startActivity(intent);
    }
}
