/*
 * Back button handler for ClinicSelectFragment that finishes the host activity held in
 * fragment.activity, unless a Robust patch takes the click.
 */
package com.tordeza.clinic.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ClinicSelectBackListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ClinicSelectFragment fragment;

    ClinicSelectBackListener(ClinicSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 718)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 718);
        } else {
            // This uses the fragment's own activity field, not getActivity(), so that field must
            // be set before any click arrives.
            fragment.activity.finish();
        }
    }
}
