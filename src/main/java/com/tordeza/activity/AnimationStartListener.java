/*
 * Makes OrganizationCaseActivity's departmentPanel and overlayView visible when a view animation
 * starts, so both are on screen while it plays; AnimationStopListener hides the same two views
 * with GONE when it stops.
 */
package com.tordeza.activity;

import android.view.View;

import com.github.florent37.viewanimator.AnimationListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AnimationStartListener implements AnimationListener.Start {
    public static ChangeQuickRedirect patchRedirect;
    final OrganizationCaseActivity activity;

    AnimationStartListener(OrganizationCaseActivity activity) {
        this.activity = activity;
    }

    public void onStart() {
        // With a Robust patch installed that supports index 3904, the patch runs instead and
        // neither view changes.
        if ((this.patchRedirect != null) && (PatchProxy.isSupport(new Object[0],
                this, patchRedirect, false, 3904))) {
            PatchProxy.accessDispatchVoid(
                    new Object[0], this, patchRedirect, false, 3904);
            return;
        }
        this.activity.departmentPanel.setVisibility(View.VISIBLE);
        this.activity.overlayView.setVisibility(View.VISIBLE);
    }
}
