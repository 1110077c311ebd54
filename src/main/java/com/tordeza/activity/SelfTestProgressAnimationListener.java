/*
 * Passes ViewAnimator update callbacks to SelfTestActivity's progress bar: the float value of each
 * animation frame is truncated to an int and set as the bar's progress.
 */
package com.tordeza.activity;

import android.view.View;
import android.widget.ProgressBar;

import com.github.florent37.viewanimator.AnimationListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SelfTestProgressAnimationListener implements AnimationListener.Update {

    public static ChangeQuickRedirect quickRedirect;
    final SelfTestActivity activity;

    SelfTestProgressAnimationListener(SelfTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void update(View view, float progress) {
        // The animated view is cast to ProgressBar, so attaching this listener to any other view
        // type throws ClassCastException; the cast view is then ignored in favour of
        // activity.progressBar.
        updateProgress((ProgressBar) view, progress);
    }

    public void updateProgress(ProgressBar view, float progress) {
        if (quickRedirect != null && PatchProxy.isSupport(new Object[]{view, progress}, this, quickRedirect, false, 4152)) {
            PatchProxy.accessDispatchVoid(new Object[]{view, progress}, this, quickRedirect, false, 4152);
            return;
        }
        // 更新进度条
        activity.progressBar.setProgress((int) progress);
    }

}
