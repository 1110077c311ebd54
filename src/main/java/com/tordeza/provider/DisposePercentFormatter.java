/*
 * Formats y-axis values as whole percentages by truncating toward zero and appending a percent
 * sign, e.g. 42.9 becomes 42% and -3.7 becomes -3%.
 */
package com.tordeza.provider;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;

public class DisposePercentFormatter implements YAxisValueFormatter {
    final CaseReportDisposeAdapter adapter;

    DisposePercentFormatter(CaseReportDisposeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public String getFormattedValue(float value, YAxis yAxis) {
        int percent = (int)value;
        return percent + "%";
    }
}
