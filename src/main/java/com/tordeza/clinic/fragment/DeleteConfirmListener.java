package com.tordeza.clinic.fragment;

import android.view.View;

import com.tordeza.clinic.loader2.SaveDisposeLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Confirm button of the delete dialog. It runs a SaveDisposeLoader for the patient and the
 * captured diagnoseName on the fragment's loader.
 */
public class DeleteConfirmListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fixed when the dialog is built, so the name sent is the one the dialog was opened for.
     */
    final String diagnoseName;
    final ModifyDialogListener parent;

    DeleteConfirmListener(ModifyDialogListener parent, String diagnoseName) {
        this.parent = parent;
        this.diagnoseName = diagnoseName;
    }

    @Override
    public void onClick(View v) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 741)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 741);
        } else {
            SaveDisposeLoader loader = new SaveDisposeLoader(parent.owner.fragment.context, parent.owner.fragment.patientInfo.getPatientId(), diagnoseName);
            parent.owner.fragment.loader.loadSummary(loader);
        }
    }
}
