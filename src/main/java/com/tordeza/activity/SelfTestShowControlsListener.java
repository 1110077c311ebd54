/*
 * When the attached animation stops, shows SelfTestActivity's department section. The outer
 * layout, its view and the first row always appear; the second row appears only when symptomList
 * holds more than three entries.
 */
package com.tordeza.activity;

import android.view.View;

import com.github.florent37.viewanimator.AnimationListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SelfTestShowControlsListener implements AnimationListener.Stop {

    public static ChangeQuickRedirect quickRedirect;
    final SelfTestActivity activity;

    SelfTestShowControlsListener(SelfTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStop() {
        if (quickRedirect != null && PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 4151)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, quickRedirect, false, 4151);
            return;
        }
        activity.departmentLayout.setVisibility(View.VISIBLE);
        activity.departmentView.setVisibility(View.VISIBLE);
        activity.department1Layout.setVisibility(View.VISIBLE);
        // The test is strict: three symptoms keep the second row hidden, four or more show it, and
        // an already visible row is not hidden again here.
        if (activity.symptomList.size() > 3) {
            activity.department2Layout.setVisibility(View.VISIBLE);
        }
    }

}
