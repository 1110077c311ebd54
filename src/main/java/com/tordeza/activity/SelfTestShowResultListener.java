/*
 * Shows SelfTestActivity's title image and its progressBar once the attached animation stops; the
 * progress listeners write to this same bar.
 */
package com.tordeza.activity;

import android.view.View;

import com.github.florent37.viewanimator.AnimationListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SelfTestShowResultListener implements AnimationListener.Stop {

    public static ChangeQuickRedirect quickRedirect;
    final SelfTestActivity activity;

    SelfTestShowResultListener(SelfTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStop() {
        if (quickRedirect != null && PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 4155)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, quickRedirect, false, 4155);
            return;
        }
        // The image and the bar become visible in the same callback.
        activity.titleImage.setVisibility(View.VISIBLE);
        activity.progressBar.setVisibility(View.VISIBLE);
    }

}
