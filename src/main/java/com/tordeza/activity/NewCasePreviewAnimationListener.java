/*
 * Tracks the case-switch animation on the case preview activity. isSwitching is set when the
 * animation starts and cleared when it ends, and then the current case is refreshed.
 */
package com.tordeza.activity;

import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NewCasePreviewAnimationListener implements Animation.AnimationListener{
    public static ChangeQuickRedirect changeQuickRedirect;

    final NewCasePreviewActivity activity;

    NewCasePreviewAnimationListener(NewCasePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, 3797)) {
            PatchProxy.accessDispatchVoid(new Object[]{animation}, this, changeQuickRedirect, false, 3797);
            return;
        }
        activity.isSwitching = true;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, 3798)) {
            PatchProxy.accessDispatchVoid(new Object[]{animation}, this, changeQuickRedirect, false, 3798);
            return;
        }
        // The flag is cleared before refreshCurrentCase, so anything that call reads already sees
        // the switch as finished.
        activity.isSwitching = false;
        activity.refreshCurrentCase();
    }

    /**
     * Repeats need no handling; this callback also has no patch check.
     */
    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
