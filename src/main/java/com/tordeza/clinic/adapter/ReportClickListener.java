/*
 * Opens the check-report screen for one laboratory check row when its report button is tapped.
 */
package com.tordeza.clinic.adapter;

import android.app.Activity;
import android.view.View;

import com.tordeza.clinic.activity.ClinicCheckReportActivity;

public class ReportClickListener implements View.OnClickListener {
    final LaboratoryCheckAdapter.LaboratoryCheckItem item;
    final LaboratoryCheckAdapter outer;

    ReportClickListener(LaboratoryCheckAdapter outer, LaboratoryCheckAdapter.LaboratoryCheckItem item) {
        this.outer = outer;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Casts the clicked view's context to Activity, so the view has to be hosted directly in
        // an activity context.
        ClinicCheckReportActivity.start((Activity) v.getContext(), item.name, item.reportId);
    }
}
