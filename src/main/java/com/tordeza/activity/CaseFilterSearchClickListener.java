/*
 * Opens the search screen from the case filter list when clicked. It passes the list activity and
 * -1 as the arguments to SearchActivity.launch.
 */
package com.tordeza.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CaseFilterSearchClickListener implements View.OnClickListener
{
  // Robust hot-fix redirect; when a patch is loaded, calls are dispatched to it
  public static ChangeQuickRedirect changeQuickRedirect;
  final CaseFilterListActivity activity;

  CaseFilterSearchClickListener(CaseFilterListActivity aActivity) {
    activity = aActivity;
  }

  @Override
  public void onClick(View v) {
    if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 2524)) {
      PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 2524);
      return;
    }
    SearchActivity.launch(activity, -1);
  }
}
