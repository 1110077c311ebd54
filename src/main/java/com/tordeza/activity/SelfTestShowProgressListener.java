/*
 * Shows SelfTestActivity's studyCaseView, the view whose text the countdown timer writes, when the
 * attached animation stops.
 */
package com.tordeza.activity;

import android.view.View;

import com.github.florent37.viewanimator.AnimationListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SelfTestShowProgressListener implements AnimationListener.Stop {

    public static ChangeQuickRedirect quickRedirect;
    final SelfTestActivity activity;

    SelfTestShowProgressListener(SelfTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStop() {
        if (quickRedirect != null && PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 4153)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, quickRedirect, false, 4153);
            return;
        }
        // Only visibility changes here; the text and colours already set on the view are left as
        // they are.
        activity.studyCaseView.setVisibility(View.VISIBLE);
    }

}
