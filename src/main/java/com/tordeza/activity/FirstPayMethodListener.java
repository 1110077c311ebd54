/*
 * Selects the alipayRadio payment option on PayOrderActivity when clicked, checking it and
 * unchecking wechatRadio by hand so the two are not both checked after the click;
 * SecondPayMethodListener does the reverse.
 */
package com.tordeza.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FirstPayMethodListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final PayOrderActivity activity;

    FirstPayMethodListener(PayOrderActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {

        // A supporting patch for index 3937 replaces both setChecked calls.
        if ((this.patchRedirect != null)
                && (PatchProxy.isSupport(new Object[]{view},
                this, patchRedirect, false, 3937))) {
            PatchProxy.accessDispatchVoid(
                    new Object[]{view}, this, patchRedirect, false, 3937);
            return;
        }
        this.activity.alipayRadio.setChecked(true);
        this.activity.wechatRadio.setChecked(false);
    }
}
