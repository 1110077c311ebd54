/*
 * Reacts to a new lunar year on the year wheel. It refills the shared WheelTime's month wheel with
 * that year's months and moves the month selection one place on when the year has a leap month at
 * or before it. Then it refills the day wheel and clamps the day selection. The day rules match
 * LunarMonthSelectedListener but read the month wheel's current item, so the month wheel must be
 * updated first.
 */
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;
import com.bigkoo.pickerview.utils.ChinaDate;

/**
 * Rebuilds the month and day wheels for the year at index + startYear, then keeps the day wheel's
 * selection within the new item count.
 */
public class LunarYearSelectedListener implements OnItemSelectedListener {

    final WheelTime wheelTime;

    public LunarYearSelectedListener(WheelTime picker) {
        this.wheelTime = picker;
    }

    @Override
    public void onItemSelected(int index) {
        // Index 0 is startYear, so index 3 with startYear 2000 gives 2003.
        int year_num = index + wheelTime.startYear;
        //判断大小月及是否闰年,用来确定"日"的数据
        wheelTime.monthWheel.setAdapter(new ArrayWheelAdapter<>(ChinaDate.getMonths(year_num)));
        int maxItem;
        // With leapMonth L = 6, month item 7 becomes item 8, while items below 6 keep their place.
        if (ChinaDate.leapMonth(year_num) != 0 && wheelTime.monthWheel.getCurrentItem() > (ChinaDate.leapMonth(year_num) - 1)) {
            wheelTime.monthWheel.setCurrentItem(wheelTime.monthWheel.getCurrentItem() + 1);
        } else {
            wheelTime.monthWheel.setCurrentItem(wheelTime.monthWheel.getCurrentItem());
        }
        // From here the month comes from the month wheel as just adjusted, not from any argument.
        if (ChinaDate.leapMonth(year_num) != 0 && wheelTime.monthWheel.getCurrentItem() > (ChinaDate.leapMonth(year_num) - 1)) {
            if (wheelTime.monthWheel.getCurrentItem() == ChinaDate.leapMonth(year_num) + 1) {
                wheelTime.dayWheel.setAdapter(new ArrayWheelAdapter<>(ChinaDate.getLunarDays(ChinaDate.leapDays(year_num))));
                maxItem = ChinaDate.leapDays(year_num);
            } else {
                wheelTime.dayWheel.setAdapter(new ArrayWheelAdapter<>(ChinaDate.getLunarDays(ChinaDate.monthDays(year_num, wheelTime.monthWheel.getCurrentItem()))));
                maxItem = ChinaDate.monthDays(year_num, wheelTime.monthWheel.getCurrentItem());
            }
        } else {
            wheelTime.dayWheel.setAdapter(new ArrayWheelAdapter<>(ChinaDate.getLunarDays(ChinaDate.monthDays(year_num, wheelTime.monthWheel.getCurrentItem() + 1))));
            maxItem = ChinaDate.monthDays(year_num, wheelTime.monthWheel.getCurrentItem() + 1);
        }
        // 修正
        if (wheelTime.dayWheel.getCurrentItem() > maxItem - 1) {
            // Example: day item 29 with a 29-day month becomes item 28.
            wheelTime.dayWheel.setCurrentItem(maxItem - 1);
        }
    }
}
