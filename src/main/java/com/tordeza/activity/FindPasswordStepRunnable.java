/*
 * Moves FindPasswordActivity to its second step: it hides the first-step layout, replaces the
 * content view with the next-step layout, and then sets up the countdown handler and the new
 * step's views.
 */
package com.tordeza.activity;

import android.view.View;

import com.tordeza.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FindPasswordStepRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final FindPasswordActivity activity;

    FindPasswordStepRunnable(FindPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Object[] args = {};
        boolean isStatic = false;
        if (changeQuickRedirect != null && PatchProxy.isSupport(args, this, changeQuickRedirect, isStatic, 3045)) {
            PatchProxy.accessDispatchVoid(args, this, changeQuickRedirect, isStatic, 3045);
            return;
        }
        this.activity.findViewById(R.id.layout_find_password).setVisibility(View.GONE);
        // setContentView swaps the whole view tree, so the two init calls come after it; views
        // looked up before the swap would belong to the old layout.
        this.activity.setContentView(R.layout.activity_find_password_next);
        this.activity.initCountdownHandler();
        this.activity.initNextStepView();
    }
}
