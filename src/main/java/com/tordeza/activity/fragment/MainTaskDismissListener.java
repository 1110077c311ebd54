/*
 * When a task dialog closes, marks the task at MainFragment's missionPosition as TaskInfoModel.GOT
 * and redraws that row, with the finish animation turned on in missionAdapter.
 */
package com.tordeza.activity.fragment;

import android.content.DialogInterface;

import com.tordeza.model.entry.TaskInfoModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MainTaskDismissListener implements DialogInterface.OnDismissListener {
	public static ChangeQuickRedirect patchRedirect;

	final MainFragment mainFragment;

	MainTaskDismissListener(MainFragment mainFragment) {
		this.mainFragment = mainFragment;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		if (patchRedirect != null && PatchProxy.isSupport(new Object[]{dialog}, this, patchRedirect, false, 3296)) {
			PatchProxy.accessDispatchVoid(new Object[]{dialog}, this, patchRedirect, false, 3296);
			return;
		}

		// The animation flag is set before notifyItemChanged, so the rebind that call triggers
		// already sees it.
		mainFragment.missionAdapter.setShowFinishAnimation(true);

		// missionPosition must be a valid index into missionAdapter, otherwise the lookup
		// fails.
		TaskInfoModel model = mainFragment.missionAdapter.get(mainFragment.missionPosition);
		model.setType(TaskInfoModel.GOT);
		// The same missionPosition is used for the lookup and the notify, so it must not change
		// between these lines.
		mainFragment.missionAdapter.notifyItemChanged(mainFragment.missionPosition);
	}
};
