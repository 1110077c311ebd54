/*
 * Makes SelfTestActivity's testInfoView visible once the animation it is attached to stops.
 */
package com.tordeza.activity;

import android.view.View;

import com.github.florent37.viewanimator.AnimationListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SelfTestShowContentListener implements AnimationListener.Stop {

    public static ChangeQuickRedirect quickRedirect;
    final SelfTestActivity activity;

    SelfTestShowContentListener(SelfTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStop() {
        // When the hot-patch redirect reports this method as patched, the patch replaces the
        // reveal entirely.
        if (quickRedirect != null && PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 4150)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, quickRedirect, false, 4150);
            return;
        }
        activity.testInfoView.setVisibility(View.VISIBLE);
    }

}
