/*
 * Implements ChooseDiagnoseReasonFragment.ReasonSelectListener for NewChooseReasonFragment. Unlike
 * DiagnoseReasonListener, it keeps no counters and checks no type or step. Adds and removes go
 * straight to the fragment's addReason and removeReason, and a toggle opens the entry through
 * ActivityNavigator.
 */
package com.tordeza.clinic.fragment;

import com.tordeza.clinic.manager.ActivityNavigator;
import com.tordeza.clinic.model.entry.DBClinicInfoFlowEntry;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NewChooseReasonListener implements ChooseDiagnoseReasonFragment.ReasonSelectListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final NewChooseReasonFragment fragment;

    NewChooseReasonListener(NewChooseReasonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReasonAdded(DBClinicInfoFlowEntry item) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, 766)) {
            PatchProxy.accessDispatchVoid(new Object[]{item}, this, changeQuickRedirect, false, 766);
        } else {
            // This listener only forwards the entry, and any change to lists or views happens
            // inside NewChooseReasonFragment.addReason.
            fragment.addReason(item);
        }
    }

    @Override
    public void onReasonRemoved(DBClinicInfoFlowEntry item) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, 767)) {
            PatchProxy.accessDispatchVoid(new Object[]{item}, this, changeQuickRedirect, false, 767);
        } else {
            // Removal is forwarded the same way, with no check that the entry was added before.
            fragment.removeReason(item);
        }
    }

    @Override
    public void onReasonToggled(DBClinicInfoFlowEntry item) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, 768)) {
            PatchProxy.accessDispatchVoid(new Object[]{item}, this, changeQuickRedirect, false, 768);
        } else {
            ActivityNavigator.openEntry(fragment.getActivity(), item);
        }
    }
}
