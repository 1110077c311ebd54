/*
 * Handles a tap on the filter list's back-to-top button by hiding that button and the bottom
 * indicator, then smoothly scrolling the RecyclerView back to its first item.
 */
package com.tordeza.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BackToTopClickListener implements View.OnClickListener
{
  // Robust hot-fix redirect; when a patch is loaded, calls are dispatched to it
  public static ChangeQuickRedirect changeQuickRedirect;
  final CaseFilterListActivity activity;

  BackToTopClickListener(CaseFilterListActivity aActivity) {
    activity = aActivity;
  }

  @Override
  public void onClick(View v) {
    if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 2525)) {
      PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 2525);
      return;
    }
    activity.bottomIndicatorLayout.setVisibility(View.GONE);
    activity.bottomToTopButton.setVisibility(View.GONE);
    // Position 0 is the first adapter item. When scrolling stops there, CaseFilterScrollListener
    // keeps both controls hidden, because the first visible position is 8 or below.
    activity.recyclerView.smoothScrollToPosition(0);
  }
}
