/*
 * Handles check changes on a filter option of the case filter list by resetting the symptom checks
 * through the activity.
 */
package com.tordeza.activity;

import android.widget.CompoundButton;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 第一组 symptom 的选择结果
 */

public class FirstFilterCheckListener implements CompoundButton.OnCheckedChangeListener
{
  // Robust hot-fix redirect; when a patch is loaded, calls are dispatched to it
  public static ChangeQuickRedirect changeQuickRedirect;
  final CaseFilterListActivity activity;

  FirstFilterCheckListener(CaseFilterListActivity aActivity) {
    activity = aActivity;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{buttonView, new Boolean(isChecked)}, this, changeQuickRedirect, false, 2530)) {
      PatchProxy.accessDispatchVoid(new Object[]{buttonView, new Boolean(isChecked)}, this, changeQuickRedirect, false, 2530);
      return;
    }
    // Checking calls resetSymptomChecks directly. Unchecking calls it only when hasSymptomChecked
    // reports that nothing is checked, so an empty selection is reset rather than kept.
    if (isChecked) {
      activity.resetSymptomChecks();
    } else {
      if (!activity.hasSymptomChecked()) { // 没有选中时默认为选中
        activity.resetSymptomChecks();
      }
    }
  }
}
