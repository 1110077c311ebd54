/*
 * Relays index selections from ModifyDiagnosticFragment to statusPresenter.showDiagnostic, with an
 * empty string as the second argument.
 */
package com.tordeza.clinic.fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ModifyReasonListener implements ModifyDiagnosticFragment.CountListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ModifyDiagnosticFragment fragment;

    ModifyReasonListener(ModifyDiagnosticFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onIndexSelected(int index) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 747)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 747);
        } else {
            // There is no null check on statusPresenter here, so it must be set before any index
            // can be selected.
            fragment.statusPresenter.showDiagnostic(index, "");
        }
    }
}
