/*
 * A click listener that calls the status activity's slideOut method whenever the view it is set on
 * is clicked.
 */
package com.tordeza.clinic.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class StatusClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ClinicStatusActivity activity;

    StatusClickListener(ClinicStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // If a PatchProxy patch is installed for this method, the patch runs instead of the body.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 349)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 349);
            return;
        }
        activity.slideOut();
    }
}
