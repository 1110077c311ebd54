/*
 * When ShakeActivity's shake animation ends, logs the stored coordinates and asks shakePresenter
 * to query shake info, with location[0] as longitude and location[1] as latitude.
 * ShakeLocationListener writes these two slots; the start and repeat callbacks do nothing.
 */
package com.tordeza.activity;

import android.view.animation.Animation;

import com.tordeza.base.tools.LogUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ShakeAnimationEndListener implements Animation.AnimationListener {

    public static ChangeQuickRedirect quickRedirect;
    final ShakeActivity activity;

    ShakeAnimationEndListener(ShakeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (quickRedirect != null && PatchProxy.isSupport(new Object[]{animation}, this, quickRedirect, false, 4184)) {
            PatchProxy.accessDispatchVoid(new Object[]{animation}, this, quickRedirect, false, 4184);
            return;
        }
        LogUtils.e("test", "longitude---latitude-->" + activity.location[0] + "::" + activity.location[1]);
        // The argument order matches the array layout, longitude first and latitude second; if no
        // location update has arrived, whatever the array already held is sent.
        activity.shakePresenter.queryShakeInfo(activity.location[0], activity.location[1]);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

}
