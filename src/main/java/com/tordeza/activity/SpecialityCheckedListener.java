/*
 * Applies a speciality picked in the case filter panel. On check, the button's tag supplies the
 * speciality, whose id and name are written to the activity before the list reloads from the first
 * page. The panel closes whether the button was checked or unchecked.
 */
package com.tordeza.activity;

import android.widget.CompoundButton;

import com.tordeza.model.response.SpecialitySymptomInfoResModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 科室(专长)的选择结果
 */

public class SpecialityCheckedListener implements CompoundButton.OnCheckedChangeListener
{
  // Robust hot-fix redirect; when a patch is loaded, calls are dispatched to it
  public static ChangeQuickRedirect changeQuickRedirect;
  final CaseFilterListActivity activity;

  SpecialityCheckedListener(CaseFilterListActivity aActivity) {
    activity = aActivity;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{buttonView, new Boolean(isChecked)}, this, changeQuickRedirect, false, 2529)) {
      PatchProxy.accessDispatchVoid(new Object[]{buttonView, new Boolean(isChecked)}, this, changeQuickRedirect, false, 2529);
      return;
    }
    if (isChecked) {
      // The tag must hold a SpecialitySymptomInfoResModel.speciality. Any other type throws
      // ClassCastException, and a null tag fails with NullPointerException on the next line.
      SpecialitySymptomInfoResModel.speciality checked = (SpecialitySymptomInfoResModel.speciality)buttonView.getTag();
      activity.specialityId = checked.speciality_id;
      activity.officeCheck.setText(checked.getSpeciality_name());
      activity.reloadFirstPage();
    }
    // This runs on uncheck as well. An uncheck changes no filter state and only closes the panel.
    activity.hideFilterPanel();
  }
}
