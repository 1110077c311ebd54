/*
 * Rounds bar values to one decimal place for the value labels that
 * BarChartItemProvider.buildBarData attaches to its bar data.
 */
package com.tordeza.provider;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BarValueFormatter implements ValueFormatter {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Holds the provider that created this formatter; getFormattedValue does not read it.
     */
    final BarChartItemProvider owner;

    BarValueFormatter(BarChartItemProvider owner) {
        this.owner = owner;
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int entryIndex, ViewPortHandler viewPortHandler) {
        // When patchRedirect handles this call, the dispatched string replaces the rounding below.
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{new Float(value), entry, new Integer(entryIndex), viewPortHandler}, this, patchRedirect, false, 5753)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Float(value), entry, new Integer(entryIndex), viewPortHandler}, this, patchRedirect, false, 5753);
        }
        // Scales by 10, rounds to an int, then divides by 10f. For example, 12.345 becomes 123.45,
        // then 123, then "12.3". A whole number such as 90 prints as "90.0".
        return "" + Math.round(value * 10) / 10f;
    }
}
