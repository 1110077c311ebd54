/*
 * Shows the case-report guide dialog, in its diagnose variant, on each click, using the clicked
 * view's context.
 */
package com.tordeza.provider;

import android.view.View;

import com.tordeza.view.CaseReportGuideDialog;

public class HelpClickListener implements View.OnClickListener {

    final AnalysisMeasureHeadProvider provider;

    HelpClickListener(AnalysisMeasureHeadProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onClick(View v) {
        new CaseReportGuideDialog(v.getContext(), CaseReportGuideDialog.TYPE_DIAGNOSE).show();
    }
}
