/*
 * Turns PayOrderActivity's pay button back on, reaching it through the PayOrderClickListener that
 * created it. That listener posts it 2000 ms after a payment starts, so it runs on the view
 * handler's thread once the delay ends.
 */
package com.tordeza.activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Posted through the clicked view's handler.
 */
public class PayButtonEnableRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final PayOrderClickListener listener;

    PayButtonEnableRunnable(PayOrderClickListener listener) {
        this.listener = listener;
    }

    public void run() {
        if ((this.patchRedirect != null) && (PatchProxy.isSupport(new Object[0],
                this, patchRedirect, false, 3939))) {
            PatchProxy.accessDispatchVoid(
                    new Object[0], this, patchRedirect, false, 3939);
            return;
        }
        this.listener.activity.payButton.setEnabled(true);
    }
}
