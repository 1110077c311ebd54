package com.tordeza.provider;

import android.view.View;

import com.tordeza.activity.ThinkingAnalysisActivity;

public class AnalysisClickListener implements View.OnClickListener {

    final CaseReportDisposeAdapter adapter;
    final int position;

    AnalysisClickListener(CaseReportDisposeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Patient id and title are read from the adapter at click time, while the position is fixed
        // when the listener is made.
        ThinkingAnalysisActivity.start(v.getContext(), adapter.patientId, adapter.title, position);
    }

}
