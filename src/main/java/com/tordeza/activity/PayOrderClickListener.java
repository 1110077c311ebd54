/*
 * Handles a tap on PayOrderActivity's pay button: it disables the button, checks that the client
 * for the selected payment method is installed, and either shows a toast and re-enables the button
 * or starts payment. Starting payment shows the loading view, posts PayButtonEnableRunnable,
 * resets pollCount and runs PaymentRunnable on a new thread.
 */
package com.tordeza.activity;

import android.view.View;

import com.tordeza.base.tools.CommUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PayOrderClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final PayOrderActivity activity;

    PayOrderClickListener(PayOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if ((this.patchRedirect != null) && (PatchProxy.isSupport(new Object[]{view},
                this, patchRedirect, false, 3941))) {
            PatchProxy.accessDispatchVoid(new Object[]{view},
                    this, patchRedirect, false, 3941);
            return;
        }
        // Disabling first keeps the button off in every branch below; the two missing-client
        // branches turn it back on at once.
        this.activity.payButton.setEnabled(false);
        if ((this.activity.wechatRadio.isChecked()) && (!PayOrderActivity.isWechatInstalled(this.activity))) {
            CommUtils.showToast(
                    this.activity, "未安装微信客户端，请先安装！");
            this.activity.payButton.setEnabled(true);
        } else if ((this.activity.alipayRadio.isChecked()) && (!PayOrderActivity.isAlipayInstalled(this.activity))) {
            CommUtils.showToast(
                    this.activity, "未安装支付宝客户端，请先安装！");
            this.activity.payButton.setEnabled(true);
        } else {
            this.activity.showLoading();
            // re-enable the button after two seconds to block double taps
            view.getHandler().postDelayed(new PayButtonEnableRunnable(this), 2000L);
            // pollCount is zeroed before the thread starts, so startPayment() begins from 0 on
            // every tap.
            this.activity.pollCount = 0;
            new Thread(new PaymentRunnable(this)).start();
        }
    }
}
