package com.tordeza.activity.fragment;

import com.tordeza.clinic.manager.ActivityNavigator;
import com.tordeza.provider.DiagnosticDisposeProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Opens a diagnostic record when an entry in the dispose list is chosen.
 */
public class DiagnosticLogItemListener implements DiagnosticDisposeProvider.DisposeListener {
	public static ChangeQuickRedirect patchRedirect;

	final DiagnosticLogFragment diagnosticLogFragment;

	DiagnosticLogItemListener(DiagnosticLogFragment diagnosticLogFragment) {
		this.diagnosticLogFragment = diagnosticLogFragment;
	}

	@Override
	public void onDispose(DiagnosticDisposeProvider.DisposeItem item) {
		if (patchRedirect != null && PatchProxy.isSupport(new Object[]{item}, this, patchRedirect, false, 3144)) {
			PatchProxy.accessDispatchVoid(new Object[]{item}, this, patchRedirect, false, 3144);
			return;
		}

		// Only items whose getLevel() is 1, 2 or 3 open a record, and any other value is silently
		// ignored. The same value is also passed on to openRecord.
		if (item.getLevel() == 1 || item.getLevel() == 2 || item.getLevel() == 3) {
			ActivityNavigator.openRecord(diagnosticLogFragment.getActivity(), item.getTitle(), item.getRemark(),
					item.getLevel(), item.getSort(), item.getLink(), item.getScore());
		}
	}
};
