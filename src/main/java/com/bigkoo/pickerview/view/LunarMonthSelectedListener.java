package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;
import com.bigkoo.pickerview.utils.ChinaDate;

/**
 * Rebuilds the i wheel for year g.getCurrentItem() + o and the given index, then clamps i's
 * selection to maxItem - 1.
 */
public class LunarMonthSelectedListener implements OnItemSelectedListener {

    final WheelTime a;

    public LunarMonthSelectedListener(WheelTime picker) {
        this.a = picker;
    }

    @Override
    public void onItemSelected(int index) {
        int year_num = a.g.getCurrentItem() + a.o;
        int maxItem;
        if (ChinaDate.leapMonth(year_num) != 0 && index > (ChinaDate.leapMonth(year_num) - 1)) {
            if (a.h.getCurrentItem() == ChinaDate.leapMonth(year_num) + 1) {
                a.i.setAdapter(new ArrayWheelAdapter<>(ChinaDate.getLunarDays(ChinaDate.leapDays(year_num))));
                maxItem = ChinaDate.leapDays(year_num);
            } else {
                a.i.setAdapter(new ArrayWheelAdapter<>(ChinaDate.getLunarDays(ChinaDate.monthDays(year_num, index))));
                maxItem = ChinaDate.monthDays(year_num, index);
            }
        } else {
            a.i.setAdapter(new ArrayWheelAdapter<>(ChinaDate.getLunarDays(ChinaDate.monthDays(year_num, index + 1))));
            maxItem = ChinaDate.monthDays(year_num, index + 1);
        }
        if (a.i.getCurrentItem() > maxItem - 1) {
            a.i.setCurrentItem(maxItem - 1);
        }
    }
}
