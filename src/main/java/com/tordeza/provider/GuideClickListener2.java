/*
 * Click handler for the diagnose chart's guide link; it opens a CaseReportGuideDialog of the
 * diagnose type using the clicked view's context.
 */
package com.tordeza.provider;

import android.view.View;

import com.tordeza.view.CaseReportGuideDialog;

public class GuideClickListener2 implements View.OnClickListener {
    final CaseReportDiagnoseAdapter owner;
    GuideClickListener2(CaseReportDiagnoseAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        CaseReportGuideDialog dialog = new CaseReportGuideDialog(view.getContext(), CaseReportGuideDialog.TYPE_DIAGNOSE);
        dialog.show();
    }
}
