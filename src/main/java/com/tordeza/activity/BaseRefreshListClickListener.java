/*
 * Closes the list activity whenever its view is clicked, unless a hot patch registered through
 * PatchProxy takes the call first.
 */
package com.tordeza.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BaseRefreshListClickListener implements View.OnClickListener{
    public static ChangeQuickRedirect changeQuickRedirect;

    final BaseRefreshListActivity activity;

    BaseRefreshListClickListener(BaseRefreshListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // If a redirect is set and PatchProxy reports it supports this method, the patch handles
        // the click and finish is skipped.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 2326)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 2326);
            return;
        }
        activity.finish();
    }
}
