/*
 * Hides OrganizationCaseActivity's departmentPanel and overlayView with GONE when a view animation
 * stops, undoing what AnimationStartListener shows at the start; GONE also frees the layout space
 * the two views held.
 */
package com.tordeza.activity;

import android.view.View;

import com.github.florent37.viewanimator.AnimationListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AnimationStopListener implements AnimationListener.Stop {
    public static ChangeQuickRedirect patchRedirect;
    final OrganizationCaseActivity activity;

    AnimationStopListener(OrganizationCaseActivity activity) {
        this.activity = activity;
    }

    public void onStop() {
        // A supporting patch for index 3903 replaces this body, leaving both views as they were.
        if ((this.patchRedirect != null) && (PatchProxy.isSupport(new Object[0],
                this, patchRedirect, false, 3903))) {
            PatchProxy.accessDispatchVoid(
                    new Object[0], this, patchRedirect, false, 3903);
            return;
        }
        this.activity.departmentPanel.setVisibility(View.GONE);
        this.activity.overlayView.setVisibility(View.GONE);
    }
}
