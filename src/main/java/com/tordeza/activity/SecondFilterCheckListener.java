/*
 * Handles check changes on another filter option of the case filter list. Checking it clears every
 * symptom check through uncheckAllSymptom. Unchecking it restores the checks through
 * resetSymptomChecks, but only when no symptom remains checked.
 */
package com.tordeza.activity;

import android.widget.CompoundButton;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SecondFilterCheckListener implements CompoundButton.OnCheckedChangeListener
{
  // Robust hot-fix redirect; when a patch is loaded, calls are dispatched to it
  public static ChangeQuickRedirect changeQuickRedirect;
  final CaseFilterListActivity activity;

  SecondFilterCheckListener(CaseFilterListActivity aActivity) {
    activity = aActivity;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{buttonView, new Boolean(isChecked)}, this, changeQuickRedirect, false, 2531)) {
      PatchProxy.accessDispatchVoid(new Object[]{buttonView, new Boolean(isChecked)}, this, changeQuickRedirect, false, 2531);
      return;
    }
    // On check this clears the symptoms, where FirstFilterCheckListener resets them instead.
    if (isChecked) {
      activity.uncheckAllSymptom();
    } else {
      if (!activity.hasSymptomChecked()) { // 没有选中时默认为选中
        activity.resetSymptomChecks();
      }
    }
  }
}
