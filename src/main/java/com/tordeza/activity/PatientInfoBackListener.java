/*
 * Finishes PatientInfoActivity when its view is clicked, ending the screen; the clicked view is
 * read only by the patch check.
 */
package com.tordeza.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PatientInfoBackListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final PatientInfoActivity activity;

    PatientInfoBackListener(PatientInfoActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {

        // If a patch for index 3932 is installed and supports this call, it runs with the view and
        // finish() is skipped.
        if ((this.patchRedirect != null)
                && (PatchProxy.isSupport(new Object[]{view},
                this, patchRedirect, false, 3932))) {
            PatchProxy.accessDispatchVoid(
                    new Object[]{view}, this, patchRedirect, false, 3932);
            return;
        }
        this.activity.finish();
    }
}
