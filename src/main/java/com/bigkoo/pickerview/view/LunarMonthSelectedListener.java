/*
 * Rebuilds the lunar day wheel when the month wheel changes. It takes the year from the shared
 * WheelTime's year wheel and the month from the index, then uses ChinaDate to size the day list.
 * Afterwards it moves the day selection back if it now lies past the last day.
 */
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;
import com.bigkoo.pickerview.utils.ChinaDate;

/**
 * Rebuilds the day wheel for year yearWheel.getCurrentItem() + startYear and the given index, then
 * clamps the day wheel's selection to maxItem - 1.
 */
public class LunarMonthSelectedListener implements OnItemSelectedListener {

    final WheelTime wheelTime;

    public LunarMonthSelectedListener(WheelTime picker) {
        this.wheelTime = picker;
    }

    @Override
    public void onItemSelected(int index) {
        // The year wheel's item 0 is startYear, so item 5 with startYear 1900 gives year 1905.
        int year_num = wheelTime.yearWheel.getCurrentItem() + wheelTime.startYear;
        int maxItem;
        // With a non-zero leapMonth L, an index of L or more passes the index itself to monthDays,
        // and a lower index passes index + 1. The inner test reads the month wheel's current item
        // rather than index, and item L + 1 takes leapDays.
        if (ChinaDate.leapMonth(year_num) != 0 && index > (ChinaDate.leapMonth(year_num) - 1)) {
            if (wheelTime.monthWheel.getCurrentItem() == ChinaDate.leapMonth(year_num) + 1) {
                wheelTime.dayWheel.setAdapter(new ArrayWheelAdapter<>(ChinaDate.getLunarDays(ChinaDate.leapDays(year_num))));
                maxItem = ChinaDate.leapDays(year_num);
            } else {
                wheelTime.dayWheel.setAdapter(new ArrayWheelAdapter<>(ChinaDate.getLunarDays(ChinaDate.monthDays(year_num, index))));
                maxItem = ChinaDate.monthDays(year_num, index);
            }
        } else {
            wheelTime.dayWheel.setAdapter(new ArrayWheelAdapter<>(ChinaDate.getLunarDays(ChinaDate.monthDays(year_num, index + 1))));
            maxItem = ChinaDate.monthDays(year_num, index + 1);
        }
        // If the day wheel sat on item 29 and the new month has 29 days, it moves to item 28.
        if (wheelTime.dayWheel.getCurrentItem() > maxItem - 1) {
            wheelTime.dayWheel.setCurrentItem(maxItem - 1);
        }
    }
}
