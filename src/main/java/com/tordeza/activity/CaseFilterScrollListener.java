/*
 * Drives the filter list's floating controls from RecyclerView scroll events. When scrolling stops
 * with the first visible item beyond position 8, the back-to-top button appears. While the list is
 * still moving in that range, the bottom indicator shows instead. Nearer the top, both are hidden.
 * Every scroll step also writes the one-based number of the last visible item into caseNumText.
 */
package com.tordeza.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CaseFilterScrollListener extends RecyclerView.OnScrollListener
{
  // Robust hot-fix redirect; when a patch is loaded, calls are dispatched to it
  public static ChangeQuickRedirect changeQuickRedirect;
  final CaseFilterListActivity activity;

  CaseFilterScrollListener(CaseFilterListActivity aActivity) {
    activity = aActivity;
  }

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 2526)) {
      PatchProxy.accessDispatchVoid(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 2526);
      return;
    }
    super.onScrollStateChanged(recyclerView, newState);
    int firstPosition = activity.linearLayoutManager.findFirstVisibleItemPosition();
    // The threshold is exclusive, so a first visible position of 9 qualifies and 8 does not. With
    // no items, findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1), which also
    // falls into the hide branch.
    if (firstPosition > 8) {
      // Only the idle state shows the button. Dragging and settling both show the indicator
      // instead, so the two controls are never shown together in this range.
      if (newState == RecyclerView.SCROLL_STATE_IDLE) {
        activity.bottomToTopButton.setVisibility(View.VISIBLE);
        activity.bottomIndicatorLayout.setVisibility(View.GONE);
      } else {
        activity.bottomToTopButton.setVisibility(View.GONE);
        activity.bottomIndicatorLayout.setVisibility(View.VISIBLE);
      }
    } else {
      activity.bottomIndicatorLayout.setVisibility(View.GONE);
      activity.bottomToTopButton.setVisibility(View.GONE);
    }
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 2527)) {
      PatchProxy.accessDispatchVoid(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 2527);
      return;
    }
    super.onScrolled(recyclerView, dx, dy);
    int lastPosition = activity.linearLayoutManager.findLastVisibleItemPosition();
    // Positions are zero-based, so adding 1 gives a count-like label: a last visible position of
    // 19 shows "20". An empty list yields -1 + 1, which shows "0".
    activity.caseNumText.setText("" + (lastPosition + 1));
  }
}
