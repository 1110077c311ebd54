/*
 * Closes the record activity when the animation it listens to stops, so the activity stays open
 * until that animation has finished.
 */
package com.tordeza.clinic.activity;

import com.github.florent37.viewanimator.AnimationListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RecordFinishListener implements AnimationListener.Stop {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ClinicRecordActivity activity;

    RecordFinishListener(ClinicRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStop() {
        // If a PatchProxy patch is installed for this method, the patch runs instead of the body.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 322)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 322);
            return;
        }
        activity.finish();
    }
}
