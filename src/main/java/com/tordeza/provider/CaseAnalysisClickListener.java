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
        // Unlike AnalysisClickListener, the subtitle here is always the fixed case-analysis
        // string, not the adapter's subtitle.
        ThinkingAnalysisActivity.start(v.getContext(),  adapter.title, v.getContext().getString(R.string.case_report_case_analysis), position);
    }

}
