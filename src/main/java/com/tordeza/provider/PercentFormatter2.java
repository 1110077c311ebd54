/*
 * Formats left-axis values as whole percentages by truncating toward zero, so 87.9 becomes "87%"
 * and -0.5 becomes "0%".
 */
package com.tordeza.provider;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;

public class PercentFormatter2 implements YAxisValueFormatter {
    final CaseReportDiagnoseAdapter owner;
    PercentFormatter2(CaseReportDiagnoseAdapter owner) {
        this.owner = owner;
    }

    @Override
    public String getFormattedValue(float v, YAxis yAxis) {
        return (int) v + "%";
    }
}
