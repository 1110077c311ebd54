/*
 * Calls PayOrderActivity.startPayment() through the PayOrderClickListener that made it; that
 * listener runs it on a new Thread, so startPayment() runs off the main thread.
 */
package com.tordeza.activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PaymentRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final PayOrderClickListener listener;

    PaymentRunnable(PayOrderClickListener listener) {
        this.listener = listener;
    }

    public void run() {
        if ((this.patchRedirect != null) && (PatchProxy.isSupport(new Object[0],
                this, patchRedirect, false, 3940))) {
            PatchProxy.accessDispatchVoid(
                    new Object[0], this, patchRedirect, false, 3940);
            return;
        }
        this.listener.activity.startPayment();
    }
}
