/*
 * Click handler in ModifyDiagnosticFragment that asks statusPresenter to show the
 * modify-diagnostic view, passing 0.
 */
package com.tordeza.clinic.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ModifyDiagnosticClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ModifyDiagnosticFragment fragment;

    ModifyDiagnosticClickListener(ModifyDiagnosticFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 748)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 748);
        } else if (fragment.statusPresenter != null) {
            // When statusPresenter is null, the click is dropped instead of throwing a
            // NullPointerException, so an early tap is simply ignored.
            fragment.statusPresenter.showModifyDiagnostic(0);
        }
    }
}
