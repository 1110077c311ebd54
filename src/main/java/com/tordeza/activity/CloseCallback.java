/*
 * Finishes the case category detail activity when the navigation pop menu fires its onNavigated
 * callback, unless a loaded patch handles the call.
 */
package com.tordeza.activity;

import com.tordeza.view.NavigationPopMenu;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CloseCallback implements NavigationPopMenu.OnNavigateListener
{
  // Robust hot-fix redirect; when a patch is loaded, calls are dispatched to it
  public static ChangeQuickRedirect changeQuickRedirect;
  final CaseCategoryDetailActivity activity;

  CloseCallback(CaseCategoryDetailActivity aActivity) {
    activity = aActivity;
  }

  @Override
  public void onNavigated() {
    if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2444)) {
      PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 2444);
      return;
    }
    activity.finish();
  }
}
