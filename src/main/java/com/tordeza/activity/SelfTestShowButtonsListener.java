/*
 * When the attached ViewAnimator animation stops, shows SelfTestActivity's next-test title,
 * next-test info and studyCase layout together; this listener never hides them again.
 */
package com.tordeza.activity;

import android.view.View;

import com.github.florent37.viewanimator.AnimationListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SelfTestShowButtonsListener implements AnimationListener.Stop {

    public static ChangeQuickRedirect quickRedirect;
    final SelfTestActivity activity;

    SelfTestShowButtonsListener(SelfTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStop() {
        if (quickRedirect != null && PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 4154)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, quickRedirect, false, 4154);
            return;
        }
        // These views change only at the stop event, so they keep their earlier visibility for as
        // long as the animation runs.
        activity.nextTitleView.setVisibility(View.VISIBLE);
        activity.nextInfoView.setVisibility(View.VISIBLE);
        activity.studyCaseLayout.setVisibility(View.VISIBLE);
    }

}
