/*
 * Maps a choice made in FilterPopupWindow onto InformationFragment's filter by shifting the
 * position down by one.
 */
package com.tordeza.activity.fragment;

import com.tordeza.view.FilterPopupWindow;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class InformationPageSelectListener implements FilterPopupWindow.SortListener {
	public static ChangeQuickRedirect patchRedirect;

	final InformationFragment informationFragment;

	InformationPageSelectListener(InformationFragment informationFragment) {
		this.informationFragment = informationFragment;
	}

	@Override
	public void onSortSelected(int pos) {
		if (patchRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(pos)}, this, patchRedirect, false, 3233)) {
			PatchProxy.accessDispatchVoid(new Object[]{new Integer(pos)}, this, patchRedirect, false, 3233);
			return;
		}

		// Position 0 is ignored and leaves the filter unchanged; any other position maps one
		// lower, so pos 3 sets filter 2.
		if (pos > 0) {
			informationFragment.setFilter(pos - 1);
		}
	}
};
