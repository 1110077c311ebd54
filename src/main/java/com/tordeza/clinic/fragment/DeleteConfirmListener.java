package com.tordeza.clinic.fragment;

import android.view.View;

import com.tordeza.clinic.loader2.SaveDisposeLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Confirm button of the delete dialog. It runs a SaveDisposeLoader for the patient and the
 * captured diagnoseId on the fragment's loader.
 */
public class DeleteConfirmListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fixed when the dialog is built, so the id sent is the one the dialog was opened for.
     */
    final String diagnoseId;
    final ModifyDialogListener parent;

    DeleteConfirmListener(ModifyDialogListener parent, String diagnoseId) {
        this.parent = parent;
        this.diagnoseId = diagnoseId;
    }

    @Override
    public void onClick(View v) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 741)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 741);
        } else {
            SaveDisposeLoader loader = new SaveDisposeLoader(parent.owner.fragment.context, parent.owner.fragment.patientInfo.getPatientId(), diagnoseId);
            parent.owner.fragment.loader.loadSummary(loader);
        }
    }
}
