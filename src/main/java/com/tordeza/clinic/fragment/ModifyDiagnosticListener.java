/*
 * Handles row actions from ModifyDiagnosticFragment's list. Tapping an entry opens a
 * DiagnoseModifyDialog for that ModifyEntry. The dialog's callbacks go to a ModifyDialogListener
 * that holds this object as owner, and through that chain they reach back to this fragment's
 * presenter, loader and patient. Tapping a message opens ClinicSeeReasonActivity for the given id.
 */
package com.tordeza.clinic.fragment;

import com.tordeza.clinic.activity.ClinicSeeReasonActivity;
import com.tordeza.clinic.model.entry.ModifyEntry;
import com.tordeza.clinic.view.DiagnoseModifyDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ModifyDiagnosticListener implements ModifyDiagnosticFragment.ModifyListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ModifyDiagnosticFragment fragment;

    ModifyDiagnosticListener(ModifyDiagnosticFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEntry(ModifyEntry entry) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{entry}, this, changeQuickRedirect, false, 745)) {
            PatchProxy.accessDispatchVoid(new Object[]{entry}, this, changeQuickRedirect, false, 745);
        } else {
            // Each tap creates its own dialog and listener, and this class keeps no reference to
            // either.
            DiagnoseModifyDialog modifyDialog = new DiagnoseModifyDialog(fragment.getContext(), entry, new ModifyDialogListener(this));
            modifyDialog.show();
        }
    }

    @Override
    public void onMessage(String id) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{id}, this, changeQuickRedirect, false, 746)) {
            PatchProxy.accessDispatchVoid(new Object[]{id}, this, changeQuickRedirect, false, 746);
        } else {
            ClinicSeeReasonActivity.start(fragment.getActivity(), id);
        }

    }
}
