/*
 * Turns choices made in DiagnoseModifyDialog into actions on the ModifyDiagnosticFragment reached
 * through owner.fragment. Changing the type or relation either reopens the reason chooser on
 * statusPresenter or resets the diagnose through a DiagnoseResetLoader. Deleting first asks for
 * confirmation in a NormalDialog, and its confirm button runs DeleteConfirmListener.
 */
package com.tordeza.clinic.fragment;

import com.tordeza.base.view.NormalDialog;
import com.tordeza.clinic.loader2.DiagnoseResetLoader;
import com.tordeza.clinic.view.DiagnoseModifyDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ModifyDialogListener implements DiagnoseModifyDialog.DiagnoseModifyListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ModifyDiagnosticListener owner;

    ModifyDialogListener(ModifyDiagnosticListener owner) {
        this.owner = owner;
    }

    @Override
    public void onModifyType(String diagnoseId, int index) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{diagnoseId, new Integer(index)}, this, changeQuickRedirect, false, 742)) {
            PatchProxy.accessDispatchVoid(new Object[]{diagnoseId, new Integer(index)}, this, changeQuickRedirect, false, 742);
        } else {
            // Example: index 1 calls showChooseReason(diagnoseId, 1, 1). Any other index builds
            // DiagnoseResetLoader(context, patientId, diagnoseId, 1) and hands it to the
            // fragment's loader, and no chooser is shown.
            if (index == 1) {
                owner.fragment.statusPresenter.showChooseReason(diagnoseId, index, 1);
            } else {
                DiagnoseResetLoader loader = new DiagnoseResetLoader(owner.fragment.context, owner.fragment.patientInfo.getPatientId(), diagnoseId, 1);
                owner.fragment.loader.loadRecord(loader);
            }
        }
    }

    @Override
    public void onModifyRelative(String diagnoseId, int index) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{diagnoseId, new Integer(index)}, this, changeQuickRedirect, false, 743)) {
            PatchProxy.accessDispatchVoid(new Object[]{diagnoseId, new Integer(index)}, this, changeQuickRedirect, false, 743);
        } else {
            // Index 1 passes 0 as the third argument and index 2 passes 1; any other index does
            // nothing.
            if (index == 1) {
                owner.fragment.statusPresenter.showChooseReason(diagnoseId, index, 0);
            } else if (index == 2) {
                owner.fragment.statusPresenter.showChooseReason(diagnoseId, index, 1);
            }
        }
    }

    @Override
    public void onDelete(String diagnoseId) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{diagnoseId}, this, changeQuickRedirect, false, 744)) {
            PatchProxy.accessDispatchVoid(new Object[]{diagnoseId}, this, changeQuickRedirect, false, 744);
        } else {
            // The message asks whether to delete this diagnosis and warns that the reasons added
            // to it are deleted with it. Nothing is sent until the confirm button is pressed.
            NormalDialog dialog = new NormalDialog(owner.fragment.context, "", "你确定要删除该诊断吗，删除后添加的依据也将同时删除", "确定");
            dialog.addCancel();
            dialog.setListener(new DeleteConfirmListener(this, diagnoseId));
            dialog.show();
        }
    }
}
