/*
 * Confirms the score dialog on the case comment screen. It asks the presenter to buy the case by
 * its id, shows the loading indicator, and closes the dialog.
 */
package com.tordeza.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CommentSubmitClickListener implements View.OnClickListener
{
  // Robust hot-fix redirect; when a patch is loaded, calls are dispatched to it
  public static ChangeQuickRedirect changeQuickRedirect;
  final CaseCommentActivity activity;

  CommentSubmitClickListener(CaseCommentActivity aActivity) {
    activity = aActivity;
  }

  @Override
  public void onClick(View view) {
    if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 2472)) {
      PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 2472);
      return;
    }
    activity.presenter.sureBuyCase(activity.caseId);
    // Loading is shown here, but nothing in this listener hides it again.
    activity.showLoading();
    activity.scoreDialog.dismiss();
  }
}
