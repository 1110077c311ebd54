/*
 * Click handler that passes the String tagged under the tv_third_run id on the clicked view to the
 * owning TopThreeAdapter's rank listener as a body hint.
 */
package com.tordeza.provider;

import android.view.View;

import com.tordeza.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ThirdRunClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final TopThreeAdapter owner;

    ThirdRunClickListener(TopThreeAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
    	if (changeQuickRedirect != null) {
    		Object[] objArr = {v};
    		if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, 5795)) {
    			PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 5795);
    			return;
    		}
    	}
        String model = (String) v.getTag(R.id.tv_third_run);
        // A null rank listener turns the click into a no-op; the listener is read on each click,
        // not captured.
        if (owner.rankListener != null) {
            owner.rankListener.showHintBody(model);
        }
    }
}
