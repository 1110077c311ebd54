/*
 * When DiagnosticFragment reports a chosen diagnostic, this passes its name and type to the
 * fragment's statusPresenter.showChooseReason, with -1 as the third argument.
 */
package com.tordeza.clinic.fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DiagnosticReasonListener implements DiagnosticFragment.OnDiagnosticSelectListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DiagnosticFragment fragment;

    DiagnosticReasonListener(DiagnosticFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDiagnosticChosen(String name, int type) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{name, new Integer(type)}, this, changeQuickRedirect, false, 730)) {
            PatchProxy.accessDispatchVoid(new Object[]{name, new Integer(type)}, this, changeQuickRedirect, false, 730);
        } else {
            // Compare ModifyDialogListener, which passes 0 or 1 in this third position for an
            // existing diagnose id.
            fragment.statusPresenter.showChooseReason(name, type, -1);
        }
    }
}
