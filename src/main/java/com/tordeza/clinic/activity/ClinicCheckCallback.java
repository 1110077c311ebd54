/*
 * Forwards a project choice from the check screen's selection callback to
 * ClinicCheckActivity.showSubItems, passing the type, type name and sort id unchanged.
 */
package com.tordeza.clinic.activity;

public class ClinicCheckCallback implements ClinicCheckActivity.ProjectSelectListener {
    final ClinicCheckActivity activity;
    ClinicCheckCallback(ClinicCheckActivity activity) {
        this.activity=activity;
    }
    @Override
    public void onItemChosen(int type, String typeName, int sortId) {
        activity.showSubItems(type,typeName,sortId);
    }
}
