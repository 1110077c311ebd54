/*
 * Marks the record activity as animating when the animation it listens to starts, by setting the
 * activity's isAnimating flag.
 */
package com.tordeza.clinic.activity;

import com.github.florent37.viewanimator.AnimationListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RecordStartListener implements AnimationListener.Start {
    public static ChangeQuickRedirect changeQuickRedirect;

    final ClinicRecordActivity activity;

    RecordStartListener(ClinicRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 323)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 323);
            return;
        }
        // This listener only ever sets the flag to true and never clears it.
        activity.isAnimating = true;
    }
}
