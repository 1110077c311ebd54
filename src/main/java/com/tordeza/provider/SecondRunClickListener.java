/*
 * Click handler that passes the String tagged under the tv_second_run id on the clicked view to
 * the owning TopThreeAdapter's rank listener as a body hint.
 */
package com.tordeza.provider;

import android.view.View;

import com.tordeza.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SecondRunClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final TopThreeAdapter owner;

    SecondRunClickListener(TopThreeAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
    	if (changeQuickRedirect != null) {
    		Object[] objArr = {v};
    		if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, 5793)) {
    			PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 5793);
    			return;
    		}
    	}
        if (owner.rankListener != null) {
            // The tag is read only after the listener check, so with no listener it is never cast.
            String model = (String) v.getTag(R.id.tv_second_run);
            owner.rankListener.showHintBody(model);
        }
    }
}
