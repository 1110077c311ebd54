/*
 * Closes NewMyCaseActivity when its NavigationPopMenu reports a navigation, by calling finish() on
 * the activity; the event carries no data and the listener keeps none.
 */
package com.tordeza.activity;

import com.tordeza.view.NavigationPopMenu;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CloseClickListener implements NavigationPopMenu.OnNavigateListener {
    public static ChangeQuickRedirect patchRedirect;
    final NewMyCaseActivity activity;

    CloseClickListener(NewMyCaseActivity activity) {
        this.activity = activity;
    }

    public void onNavigated() {
        // A patch supporting index 3872 takes over the call, and the activity is not finished
        // here.
        if ((this.patchRedirect != null) && (PatchProxy.isSupport(new Object[0],
                this, patchRedirect, false, 3872))) {
            PatchProxy.accessDispatchVoid(
                    new Object[0], this, patchRedirect, false, 3872);
            return;
        }
        this.activity.finish();
    }
}
