/*
 * Click handler that forwards the String tagged under R.id.model on the clicked view to the owning
 * TopThreeAdapter's rank listener as a title hint.
 */
package com.tordeza.provider;

import android.view.View;

import com.tordeza.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ModelClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final TopThreeAdapter owner;

    ModelClickListener(TopThreeAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
    	if (changeQuickRedirect != null) {
    		Object[] objArr = {v};
    		if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, 5794)) {
    			PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 5794);
    			return;
    		}
    	}
        // The tag is cast before the listener check, so a non-String tag throws even when no
        // listener is set.
        String model = (String) v.getTag(R.id.model);
        if (owner.rankListener != null) {
            owner.rankListener.showHintTitle(model);
        }
    }
}
