/*
 * Click handler that closes DiscussionZoneSearchActivity by calling finish, unless an installed
 * patch redirect takes the click first.
 */
package com.tordeza.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ZoneSearchBackListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DiscussionZoneSearchActivity activity;

    ZoneSearchBackListener(DiscussionZoneSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Object[] args = {v};
        boolean isStatic = false;
        // A non-null redirect that supports this method handles the click instead, and finish is
        // then not called here.
        if (changeQuickRedirect != null && PatchProxy.isSupport(args, this, changeQuickRedirect, isStatic, 2984)) {
            PatchProxy.accessDispatchVoid(args, this, changeQuickRedirect, isStatic, 2984);
        } else {
            this.activity.finish();
        }
    }
}
