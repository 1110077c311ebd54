/*
 * Confirms purchase of the case at the activity's current index for the current user, then closes
 * the score dialog.
 */
package com.tordeza.activity;

import android.view.View;

import com.tordeza.application.MyApplication;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NewCasePreviewClickListener implements View.OnClickListener{
    public static ChangeQuickRedirect changeQuickRedirect;

    final NewCasePreviewActivity activity;

    NewCasePreviewClickListener(NewCasePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 3800)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 3800);
            return;
        }
        // caseList.get throws if currentIndex is out of range; the dialog then stays open because
        // dismiss is never reached.
        activity.presenter.sureBuyCase(activity.caseList.get(
                activity.currentIndex).getCase_id(), MyApplication.getInstance().getCurrentUserId());
        activity.scoreDialog.dismiss();
    }
}
