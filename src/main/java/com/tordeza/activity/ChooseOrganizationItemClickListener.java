/*
 * Returns the tapped organization's name to the calling screen. The clicked row's item is looked
 * up in the index adapter and put into a result intent under "orgName", and the picker finishes
 * with RESULT_OK.
 */
package com.tordeza.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tordeza.model.entry.OrganizationEntry;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ChooseOrganizationItemClickListener implements AdapterView.OnItemClickListener {
	final ChooseOrganizationActivity activity;
	ChooseOrganizationItemClickListener(ChooseOrganizationActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
		if (changeRedirect != null
				&& PatchProxy.isSupport(new Object[]{adapterView, view, new Integer(i), new Long(l)}, this, changeRedirect, false, 2691)) {
			PatchProxy.accessDispatchVoid(new Object[]{adapterView, view, new Integer(i), new Long(l)}, this, changeRedirect, false, 2691);
			return;
		}
		// The list position i is used directly as the adapter index.
		OrganizationEntry data = (OrganizationEntry) activity.indexAdapter.getItem(i);
		// A null item sets no result and leaves the picker open.
		if (data != null) {
			Intent intent = new Intent();
			intent.putExtra("orgName", data.getName());
			// The result is set before finish() so that it is in place when the picker closes.
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		}
	}
	// hot-patch redirect set by Robust
	public static ChangeQuickRedirect changeRedirect;
}
