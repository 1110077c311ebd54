/*
 * Click handler for a button in ClinicInitDialogFragment: it closes the dialog and then opens
 * ClinicRecordActivity for the fragment's patientInfo.
 */
package com.tordeza.clinic.fragment;

import android.view.View;

import com.tordeza.clinic.activity.ClinicRecordActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ClinicInitDialogClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ClinicInitDialogFragment fragment;

    ClinicInitDialogClickListener(ClinicInitDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // When a Robust patch redirect is installed and supports this method, the patched version
        // runs and neither step below happens.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 694)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 694);
        } else {
            fragment.dismiss();
            ClinicRecordActivity.open(fragment.getActivity(), fragment.patientInfo);
        }
    }
}
