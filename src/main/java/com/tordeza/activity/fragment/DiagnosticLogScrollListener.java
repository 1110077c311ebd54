/*
 * Keeps the catalog indicator of DiagnosticLogFragment in step with scrolling. On each scroll
 * event it finds which catalog section the last fully visible row falls in and passes that
 * section's 1-based number to setCatalogStatus. It reads the fragment's recyclerView and
 * catalogPositions fields directly, so both must be set before the list can scroll.
 */
package com.tordeza.activity.fragment;

import android.support.v7.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DiagnosticLogScrollListener extends RecyclerView.OnScrollListener {
	public static ChangeQuickRedirect patchRedirect;

	final DiagnosticLogFragment diagnosticLogFragment;

	DiagnosticLogScrollListener(DiagnosticLogFragment diagnosticLogFragment) {
		this.diagnosticLogFragment = diagnosticLogFragment;
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		// When patchRedirect is set and PatchProxy accepts this call and its numeric id, the whole
		// call goes to the redirect and the body below is skipped.
		if (patchRedirect != null && PatchProxy.isSupport(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, patchRedirect, false, 3145)) {
			PatchProxy.accessDispatchVoid(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, patchRedirect, false, 3145);
			return;
		}

		super.onScrolled(recyclerView, dx, dy);

		// This cast assumes the fragment installed its WrapContentLinearLayoutManager; any other
		// layout manager makes it throw ClassCastException.
		DiagnosticLogFragment.WrapContentLinearLayoutManager manager = (DiagnosticLogFragment.WrapContentLinearLayoutManager) diagnosticLogFragment.recyclerView.getLayoutManager();

		// This is RecyclerView.NO_POSITION (-1) when no row is fully visible, so with non-negative
		// positions no entry matches and result stays 0.
		int last = manager.findLastCompletelyVisibleItemPosition();

		// A null or empty catalogPositions list leaves the status untouched.
		if (diagnosticLogFragment.catalogPositions != null && diagnosticLogFragment.catalogPositions.size() != 0) {


			int result = 0;

			int count = diagnosticLogFragment.catalogPositions.size();
			// Keeps the highest index whose start position is at or before last. For example,
			// positions [0, 5, 12] and last 7 give result 1 and status 2.
			for (int i = 0; i < count; i++) {
				if (last >= diagnosticLogFragment.catalogPositions.get(i)) {
					result = i;
				}
			}

			diagnosticLogFragment.setCatalogStatus(result + 1);
		}
	}
};
