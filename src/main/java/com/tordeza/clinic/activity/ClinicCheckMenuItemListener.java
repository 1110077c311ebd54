/*
 * Handles a menu item choice on the check screen by first turning off selection in the item
 * adapter and then starting the check for the chosen item.
 */
package com.tordeza.clinic.activity;

import com.tordeza.clinic.model.entry.DBClinicMenuItemEntry;

public class ClinicCheckMenuItemListener implements ClinicCheckActivity.ItemSelectListener {
    final ClinicCheckActivity activity;
    ClinicCheckMenuItemListener(ClinicCheckActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onMenuItemSelected(DBClinicMenuItemEntry menuItem) {
        // Selection is turned off before the check starts, so a second tap cannot start another
        // check while this one runs.
        activity.itemAdapter.setSelectable(false);
        activity.startItemCheck(menuItem);
    }
}
