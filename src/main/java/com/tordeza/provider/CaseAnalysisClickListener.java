package com.tordeza.provider;

import android.view.View;

import com.tordeza.R;
import com.tordeza.activity.ThinkingAnalysisActivity;

public class CaseAnalysisClickListener implements View.OnClickListener {

    final CaseReportDisposeAdapter adapter;
    final int position;

    CaseAnalysisClickListener(CaseReportDisposeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Unlike AnalysisClickListener, the title here is always the fixed case-analysis
        // string, not the adapter's title.
        ThinkingAnalysisActivity.start(v.getContext(),  adapter.patientId, v.getContext().getString(R.string.case_report_case_analysis), position);
    }

}
