/*
 * Formats the left-axis values of the exam comparison chart as whole scores with a 分 suffix,
 * truncating toward zero, so 87.6 is shown as 87分.
 */
package com.tordeza.provider;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;

public class ScoreFormatter implements YAxisValueFormatter {
    final CompareExamProvider provider;

    ScoreFormatter(CompareExamProvider provider) {
        this.provider = provider;
    }

    @Override
    public String getFormattedValue(float value, YAxis yAxis) {
        int score = (int)value;
        return score + "分";
    }
}
