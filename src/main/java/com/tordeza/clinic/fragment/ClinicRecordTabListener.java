/*
 * Keeps ClinicRecordFragment's catalog controls in step with the selected tab of its TabLayout.
 * Only selection matters: onTabSelected writes catalogButton, catalogList and catalogVisible
 * directly on the fragment. Unselect and reselect events are ignored, so reselecting a tab leaves
 * the catalog as it is.
 */
package com.tordeza.clinic.fragment;

import android.support.design.widget.TabLayout;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ClinicRecordTabListener implements TabLayout.OnTabSelectedListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ClinicRecordFragment fragment;

    ClinicRecordTabListener(ClinicRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{tab}, this, changeQuickRedirect, false, 705)) {
            PatchProxy.accessDispatchVoid(new Object[]{tab}, this, changeQuickRedirect, false, 705);
            return;
        }
        // The catalog button shows only when tab.getPosition() is 0. Otherwise the button is hidden, and an
        // open catalog list is closed with catalogVisible cleared so the flag matches the view.
        if (tab.getPosition() == 0) {
            fragment.catalogButton.setVisibility(View.VISIBLE);
        } else {
            fragment.catalogButton.setVisibility(View.GONE);
            // The null check lets this run when catalogList was never set, and a list that is
            // already hidden leaves catalogVisible untouched.
            if (fragment.catalogList != null && fragment.catalogList.getVisibility() == View.VISIBLE) {
                fragment.catalogList.setVisibility(View.GONE);
                fragment.catalogVisible = false;
            }
        }
        return;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        return;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        return;
    }
}
