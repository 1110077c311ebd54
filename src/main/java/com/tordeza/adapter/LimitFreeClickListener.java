/*
 * Forwards a tap on a limited-free case row to the owning LimitFreeAdapter's callback. It passes
 * the row view, whose R.id.model tag holds the case, and a fixed position of 0.
 */
package com.tordeza.adapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LimitFreeClickListener implements View.OnClickListener {
	final LimitFreeAdapter owner;

	LimitFreeClickListener(LimitFreeAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[] { v }, this, changeQuickRedirect,
				false, 4739)) {
			PatchProxy.accessDispatchVoid(new Object[] { v }, this,
					changeQuickRedirect, false, 4739);
			return;
		}
		// The callback is read when the tap happens; if none is set, the tap is dropped.
		if (owner.clickListener != null) {
			owner.clickListener.clickItem(v, 0);
		}
	}

	public static ChangeQuickRedirect changeQuickRedirect;
}
