/*
 * Click listener that closes the RelativeDetailDialog it was created with; that dialog attaches it
 * to its close button. Unless the redirect hook takes the call, each click calls dismiss on the
 * held dialog.
 */
package com.tordeza.clinic.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DismissClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect redirect;
    final RelativeDetailDialog dialog;

    DismissClickListener(RelativeDetailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (redirect != null && PatchProxy.isSupport(new Object[]{view}, this, redirect, false, 1077)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, redirect, false, 1077);
        } else {
            this.dialog.dismiss();
        }
    }
}
