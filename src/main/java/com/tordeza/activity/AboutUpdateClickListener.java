/*
 * Starts UpdateService whenever an item on the about screen is clicked, ignoring which view or
 * position was hit.
 */
package com.tordeza.activity;

import android.content.Intent;
import android.view.View;

import com.tordeza.base.interfaces.IClickItemListener;
import com.tordeza.support.update.UpdateService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AboutUpdateClickListener implements IClickItemListener {

	public static ChangeQuickRedirect changeQuickRedirect;

	final AboutActivity activity;

	AboutUpdateClickListener(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void clickItem(View v, int position) {
		// If a Robust patch redirect is installed and PatchProxy reports it covers this method
		// (2301), the patch runs and the body below is skipped.
		if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v, new Integer(position)}, this, changeQuickRedirect, false, 2301)) {
			PatchProxy.accessDispatchVoid(new Object[]{v, new Integer(position)}, this, changeQuickRedirect, false, 2301);
		} else {
			Intent updateIntent = new Intent(activity, UpdateService.class);
			// The about screen sends 2 under "from_about", while the welcome screen sends 1 under
			// "from_welcome".
			updateIntent.putExtra("from_about", 2);
			activity.startService(updateIntent);
		}
	}
}
