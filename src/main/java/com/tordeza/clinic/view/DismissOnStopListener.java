/*
 * Animation stop callback that dismisses the DiagnoseModifyDialog passed in, so that dialog closes
 * only after the view animation ends. Unless the redirect hook takes the call, onStop calls
 * dismiss on the owner.
 */
package com.tordeza.clinic.view;

import com.github.florent37.viewanimator.AnimationListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DismissOnStopListener implements AnimationListener.Stop {
    public static ChangeQuickRedirect redirect;
    final DiagnoseModifyDialog owner;

    DismissOnStopListener(DiagnoseModifyDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onStop() {
        if (redirect != null && PatchProxy.isSupport(new Object[0], this, redirect, false, 1062)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, redirect, false, 1062);
        } else {
            owner.dismiss();
        }
    }
}
