/*
 * Carries out one Alipay payment for a stored order string and reports the outcome: PayTask.pay is
 * called synchronously inside run, and its raw result string goes to the context's handler as a
 * message whose what is 1.
 */
package com.tordeza.pay;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AlipayRunnable implements Runnable {
    public static ChangeQuickRedirect quickRedirect;
    final PayContext context;
    final String orderInfo;

    AlipayRunnable(PayContext context, String orderInfo) {
        this.context = context;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        // When a redirect is installed and supports this call, it replaces the whole body below.
        if (quickRedirect != null && PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 5480)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, quickRedirect, false, 5480);
            return;
        }
        PayTask alipay = new PayTask(this.context.activity);
        String result = alipay.pay(this.orderInfo, true);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        this.context.handler.sendMessage(msg);
    }
}
