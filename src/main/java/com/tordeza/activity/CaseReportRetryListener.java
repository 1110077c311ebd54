/*
 * Handles the confirm button of a buy-answer dialog on the case report screen by showing the
 * loading state and asking the screen's presenter to buy the answer.
 */
package com.tordeza.activity;

import com.tordeza.view.BuyCaseAnswerDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CaseReportRetryListener implements BuyCaseAnswerDialog.BuyConfirmListener {
	final CaseReportActivity activity;
	CaseReportRetryListener(CaseReportActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onConfirm() {
		if (changeRedirect != null && PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 2591)) {
			PatchProxy.accessDispatchVoid(new Object[0], this, changeRedirect, false, 2591);
			return;
		}
		// Loading goes up first, before the presenter's buy request is made.
		activity.showLoading();
		activity.presenter.buyAnswer();
	}
	// hot-patch redirect set by Robust
	public static ChangeQuickRedirect changeRedirect;
}
