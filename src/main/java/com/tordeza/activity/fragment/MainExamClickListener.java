/*
 * Opens the exam screen from MainFragment by calling NewMyExamActivity.startWithExamId with the
 * fragment's activity and an empty exam id string.
 */
package com.tordeza.activity.fragment;

import android.view.View;

import com.tordeza.exam.activity.NewMyExamActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MainExamClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;

	final MainFragment mainFragment;

	MainExamClickListener(MainFragment mainFragment) {
		this.mainFragment = mainFragment;
	}

	@Override
	public void onClick(View view) {
		if (patchRedirect != null && PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, 3297)) {
			PatchProxy.accessDispatchVoid(new Object[]{view}, this, patchRedirect, false, 3297);
			return;
		}

		// getActivity() returns null if the fragment is detached at click time, and that value is
		// passed as is.
		NewMyExamActivity.startWithExamId(mainFragment.getActivity(), "");
	}
};
