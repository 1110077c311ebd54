/*
 * Opens OrgCaseSearchActivity from the case filter list when the bound view is clicked, passing
 * the list activity to start. A loaded patch may take over the call instead.
 */
package com.tordeza.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OrgCaseSearchClickListener implements View.OnClickListener
{
  // Robust hot-fix redirect; when a patch is loaded, calls are dispatched to it
  public static ChangeQuickRedirect changeQuickRedirect;
  final CaseFilterListActivity activity;

  OrgCaseSearchClickListener(CaseFilterListActivity aActivity) {
    activity = aActivity;
  }

  @Override
  public void onClick(View v) {
    if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 2532)) {
      PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 2532);
      return;
    }
    OrgCaseSearchActivity.start(activity);
  }
}
