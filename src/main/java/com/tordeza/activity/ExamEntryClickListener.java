/*
 * Opens the exam screen from NewMainActivity on click by starting NewMyExamActivity through
 * startWithExamId with an empty exam id; the clicked view is only passed on to the patch check.
 */
package com.tordeza.activity;

import android.view.View;

import com.tordeza.exam.activity.NewMyExamActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ExamEntryClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final NewMainActivity activity;

    ExamEntryClickListener(NewMainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // When a patch for index 3841 applies, it receives the view and the exam screen is not
        // opened here.
        if ((this.patchRedirect != null) && (PatchProxy.isSupport(new Object[]{view},
                this, patchRedirect, false, 3841))) {
            PatchProxy.accessDispatchVoid(
                    new Object[]{view}, this, patchRedirect, false, 3841);
            return;
        }
        NewMyExamActivity.startWithExamId(this.activity, "");
    }
}
