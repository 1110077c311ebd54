/*
 * Confirms a score payment on the case detail screen. It asks the presenter to buy the current
 * case for the signed-in user's id, taken from the MyApplication singleton, and then closes the
 * pay-score dialog.
 */
package com.tordeza.activity;

import android.view.View;

import com.tordeza.application.MyApplication;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CaseDetailConfirmClickListener implements View.OnClickListener
{
  // Robust hot-fix redirect; when a patch is loaded, calls are dispatched to it
  public static ChangeQuickRedirect changeQuickRedirect;
  final CaseDetailActivity activity;

  CaseDetailConfirmClickListener(CaseDetailActivity aActivity) {
    activity = aActivity;
  }

  @Override
  public void onClick(View view) {
    if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 2494)) {
      PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 2494);
      return;
    }
    activity.presenter.sureBuyCase(activity.caseId, MyApplication.getInstance().getCurrentUserId());
    // The dialog is dismissed right after the request is issued, whatever the purchase outcome.
    activity.payScoreDialog.dismiss();
  }
}
