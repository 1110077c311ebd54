/*
 * Applies the symptom filter when its button is clicked. The current selections are gathered, the
 * case list reloads from its first page, and the filter panel closes.
 */
package com.tordeza.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 应用筛选按钮的点击事件
 */

public class CaseFilterApplyClickListener implements View.OnClickListener
{
  // Robust hot-fix redirect; when a patch is loaded, calls are dispatched to it
  public static ChangeQuickRedirect changeQuickRedirect;
  final CaseFilterListActivity activity;

  CaseFilterApplyClickListener(CaseFilterListActivity aActivity) {
    activity = aActivity;
  }

  @Override
  public void onClick(View v) {
    if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 2528)) {
      PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 2528);
      return;
    }
    // The selection is collected before reloadFirstPage runs, so a reload that reads it sees the
    // checks as they are now.
    activity.collectSelectedSymptoms();
    activity.reloadFirstPage();
    activity.hideFilterPanel();
  }
}
