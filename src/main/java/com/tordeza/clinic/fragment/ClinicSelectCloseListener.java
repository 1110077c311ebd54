/*
 * Close button handler for ClinceSelectFragment that finishes the activity held in
 * fragment.activity, unless a Robust patch takes the click.
 */
package com.tordeza.clinic.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ClinicSelectCloseListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ClinceSelectFragment fragment;

    ClinicSelectCloseListener(ClinceSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 677)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 677);
        } else {
            // The fragment's activity field is read at click time, so it must already be set when
            // the button is pressed.
            fragment.activity.finish();
        }
    }
}
