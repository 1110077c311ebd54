/*
 * Formats y-axis labels as whole percentages, leaving the labels at +120 and -120 blank. Example:
 * 45.7 gives "45%", and -120.4 truncates to -120 and gives "".
 */
package com.tordeza.provider;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;

public class PercentValueFormatter implements YAxisValueFormatter{
    final ThinkingMeasureProvider provider;
    PercentValueFormatter(ThinkingMeasureProvider provider){
        this.provider = provider;
    }
    @Override
    public String getFormattedValue(float value, YAxis yAxis) {
        if((int) value == 120 || (int) value == -120){
            return "";
        } else {
            return (int) value + "%";
        }
    }
}
