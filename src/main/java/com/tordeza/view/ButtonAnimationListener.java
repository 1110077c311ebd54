/*
 * Forwards the end of an animation to a ProgressButton.OnFinishListener that is held in a
 * package-visible field, and ignores start and repeat events.
 */
package com.tordeza.view;

import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ButtonAnimationListener implements Animation.AnimationListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    ProgressButton.OnFinishListener listener;

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // If a patch redirect is installed and supports this method, the call goes to it and the
        // listener below is not notified.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, 6407)) {
            PatchProxy.accessDispatchVoid(new Object[]{animation}, this, changeQuickRedirect, false, 6407);
            return;
        }
        // The listener field is never assigned in this class, so it must be set before the
        // animation ends or this call throws.
        listener.onFinish();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
