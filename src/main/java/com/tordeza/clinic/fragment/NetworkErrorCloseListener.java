/*
 * Close button of NetworkErrorDialogFragment: it only dismisses the dialog. It makes no retry,
 * while NetworkErrorRetryListener resubmits through handleActivity before dismissing.
 */
package com.tordeza.clinic.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NetworkErrorCloseListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final NetworkErrorDialogFragment fragment;

    NetworkErrorCloseListener(NetworkErrorDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 761)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 761);
        } else {
            fragment.dismiss();
        }
    }
}
