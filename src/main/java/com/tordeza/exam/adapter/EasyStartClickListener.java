/*
 * Handles clicks on a row's easy-start text. Unless PatchProxy takes the call, it opens
 * ExamEasyStartGuideActivity with the context held by the adapter.
 */
package com.tordeza.exam.adapter;

import android.view.View;

import com.tordeza.exam.activity.ExamEasyStartGuideActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class EasyStartClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final MyExamAdapter adapter;

    EasyStartClickListener(MyExamAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // When a redirect is installed and PatchProxy supports this call, PatchProxy runs it
        // instead of the body below.
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 1369)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, patchRedirect, false, 1369);
        } else {
            ExamEasyStartGuideActivity.start(adapter.context);
        }
    }
}
