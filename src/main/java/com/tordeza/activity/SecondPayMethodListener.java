package com.tordeza.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Selects the wechatRadio payment option on PayOrderActivity when clicked, checking it and
 * unchecking alipayRadio by hand so the two are not both checked after the click;
 * FirstPayMethodListener does the reverse.
 */
public class SecondPayMethodListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final PayOrderActivity activity;

    SecondPayMethodListener(PayOrderActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {

        // A supporting patch for index 3938 replaces both setChecked calls.
        if ((this.patchRedirect != null)
                && (PatchProxy.isSupport(new Object[]{view},
                this, patchRedirect, false, 3938))) {
            PatchProxy.accessDispatchVoid(
                    new Object[]{view}, this, patchRedirect, false, 3938);
            return;
        }
        this.activity.alipayRadio.setChecked(false);
        this.activity.wechatRadio.setChecked(true);
    }
}
