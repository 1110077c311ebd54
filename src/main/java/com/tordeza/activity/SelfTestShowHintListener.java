/*
 * Shows SelfTestActivity's card layout and title layout once the attached animation stops.
 */
package com.tordeza.activity;

import android.view.View;

import com.github.florent37.viewanimator.AnimationListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SelfTestShowHintListener implements AnimationListener.Stop {

    public static ChangeQuickRedirect quickRedirect;
    final SelfTestActivity activity;

    SelfTestShowHintListener(SelfTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStop() {
        if (quickRedirect != null && PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 4156)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, quickRedirect, false, 4156);
            return;
        }
        // Both layouts switch in the same callback, so the card and the title appear together.
        activity.cardLayout.setVisibility(View.VISIBLE);
        activity.titleLayout.setVisibility(View.VISIBLE);
    }

}
