/*
 * Retry button of NetworkErrorDialogFragment: it calls submit(null) on the fragment's
 * handleActivity and then closes the dialog.
 */
package com.tordeza.clinic.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NetworkErrorRetryListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final NetworkErrorDialogFragment fragment;

    NetworkErrorRetryListener(NetworkErrorDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 762)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 762);
        } else {
            // The dialog closes only after submit returns, so if submit throws, the dialog stays
            // open.
            fragment.handleActivity.submit(null);
            fragment.dismiss();
        }
    }
}
