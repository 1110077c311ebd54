/*
 * Recomputes the visibility of the case detail screen's action buttons each time a ViewPager page
 * is selected. It passes a single boolean to updateActionButtons.
 */
package com.tordeza.activity;

import android.support.v4.view.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CaseDetailPageChangeListener implements ViewPager.OnPageChangeListener
{
  // Robust hot-fix redirect; when a patch is loaded, calls are dispatched to it
  public static ChangeQuickRedirect changeQuickRedirect;
  final CaseDetailActivity activity;

  CaseDetailPageChangeListener(CaseDetailActivity aActivity) {
    activity = aActivity;
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public void onPageSelected(int position) {
    if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 2493)) {
      PatchProxy.accessDispatchVoid(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 2493);
      return;
    }
    // The default is hidden. Only the page at index 2 can show the buttons, and only when
    // caseState is 2 or 3 or freeCaseState is 1 or 2. For example, page 2 with caseState 1 and
    // freeCaseState 0 hides them, and so does page 1 with caseState 2.
    boolean showButtons = false;
    if (position == 2) {
      if (2 == activity.caseState
          || 3 == activity.caseState
          || 1 == activity.freeCaseState
          || 2 == activity.freeCaseState) {
        showButtons = true;
      }
    }
    activity.updateActionButtons(showButtons);
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }
}
