/*
 * Reacts to tab changes in the record activity. Whenever a tab other than the second is selected,
 * the record fragment at index 1 of the activity's fragments list hides its catalog.
 */
package com.tordeza.clinic.activity;

import android.support.design.widget.TabLayout;

import com.tordeza.clinic.fragment.ClinicRecordFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RecordTabListener implements TabLayout.OnTabSelectedListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ClinicRecordActivity activity;

    RecordTabListener(ClinicRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{tab}, this, changeQuickRedirect, false, 324)) {
            PatchProxy.accessDispatchVoid(new Object[]{tab}, this, changeQuickRedirect, false, 324);
            return;
        }
        int position = tab.getPosition();
        if (position != 1) {
            // Expects fragments to hold a ClinicRecordFragment at index 1. The isAdded check skips
            // the call while that fragment is not attached. Selecting tab 0 or 2 hides the
            // catalog, but tab 1 does not.
            ClinicRecordFragment recordFragment = (ClinicRecordFragment) activity.fragments.get(1);
            if (recordFragment.isAdded()) {
                recordFragment.hideCatalog();
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
