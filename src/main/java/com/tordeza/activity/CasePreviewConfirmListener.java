/*
 * Confirms buying the previewed case. The case id at currentIndex in the application-wide case
 * list is sent, with the current user id, to the presenter's sureBuyCase. The score dialog is
 * dismissed afterwards.
 */
package com.tordeza.activity;

import android.view.View;

import com.tordeza.application.MyApplication;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CasePreviewConfirmListener implements View.OnClickListener {

	public static ChangeQuickRedirect changeQuickRedirect;

	final CasePreviewActivity activity;

	CasePreviewConfirmListener(CasePreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 2572)) {
			PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 2572);
		} else {
			// currentIndex must be a valid index into MyApplication's case list here, or List.get
			// throws.
			activity.presenter.sureBuyCase(MyApplication.getInstance().getCaseList().get(activity.currentIndex).getCase_id(), MyApplication.getInstance().getCurrentUserId());
			activity.scoreDialog.dismiss();
		}
	}
}
