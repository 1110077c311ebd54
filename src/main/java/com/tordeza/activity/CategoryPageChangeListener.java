/*
 * Keeps the case category detail screen's controls in step with its ViewPager. Page 0 unlocks the
 * drawer and shows the catalog button, and also the back-to-top button when the knowledge fragment
 * reports it is scrolled down. Any other page locks the drawer closed and hides both buttons.
 * Separately, each pager scroll-state change is copied into the activity's tabState field.
 */
package com.tordeza.activity;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CategoryPageChangeListener implements ViewPager.OnPageChangeListener
{
  // Robust hot-fix redirect; when a patch is loaded, calls are dispatched to it
  public static ChangeQuickRedirect changeQuickRedirect;
  final CaseCategoryDetailActivity activity;

  CategoryPageChangeListener(CaseCategoryDetailActivity aActivity) {
    activity = aActivity;
  }

  @Override
  public void onPageScrolled(final int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public void onPageSelected(int position) {
    if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 2442)) {
      PatchProxy.accessDispatchVoid(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 2442);
      return;
    }
    if (position == 0) {
      activity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
      // This is called before knowledgeFragment is used on the next line.
      activity.ensureKnowledgeFragment();
      // When the fragment is not scrolled down, the back-to-top button keeps its current
      // visibility rather than being hidden.
      if (activity.knowledgeFragment.isScrolledDown()) {
        activity.backToTopButton.setVisibility(View.VISIBLE);
      }
      activity.catalogButton.setVisibility(View.VISIBLE);
    } else {
      activity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
      activity.backToTopButton.setVisibility(View.GONE);
      activity.catalogButton.setVisibility(View.GONE);
    }
  }

  @Override
  public void onPageScrollStateChanged(int state) {
    if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, 2443)) {
      PatchProxy.accessDispatchVoid(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, 2443);
      return;
    }
    // Stores the ViewPager scroll-state constant as received: SCROLL_STATE_IDLE,
    // SCROLL_STATE_DRAGGING or SCROLL_STATE_SETTLING.
    activity.tabState = state;
  }
}
