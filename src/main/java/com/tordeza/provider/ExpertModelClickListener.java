/*
 * Click handler that reads the String stored under R.id.model on the clicked view and passes it to
 * the owning TopThreeAdapter's rank listener as a title hint.
 */
package com.tordeza.provider;

import android.view.View;

import com.tordeza.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ExpertModelClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final TopThreeAdapter owner;

    ExpertModelClickListener(TopThreeAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
    	if (changeQuickRedirect != null) {
    		Object[] objArr = {v};
    		if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, 5792)) {
    			PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 5792);
    			return;
    		}
    	}
        String model = (String) v.getTag(R.id.model);
        // The listener is read at click time; when it is null, the click is ignored.
        if (owner.rankListener != null) {
            owner.rankListener.showHintTitle(model);
        }
    }
}
