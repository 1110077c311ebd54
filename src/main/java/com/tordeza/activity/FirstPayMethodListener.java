package com.tordeza.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FirstPayMethodListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final PayOrderActivity activity;

    FirstPayMethodListener(PayOrderActivity paramPayOrderActivity) {
        this.activity = paramPayOrderActivity;
    }

    public void onClick(View paramView) {

        // A supporting patch redirect handles the click and the radios are left as they are.
        if ((this.patchRedirect != null)
                && (PatchProxy.isSupport(new Object[]{paramView},
                this, patchRedirect, false, 3937))) {
            PatchProxy.accessDispatchVoid(
                    new Object[]{paramView}, this, patchRedirect, false, 3937);
            return;
        }
        // Both radios are set explicitly, so exactly one payment method stays checked.
        this.activity.alipayRadio.setChecked(true);
        this.activity.wechatRadio.setChecked(false);
    }
}
