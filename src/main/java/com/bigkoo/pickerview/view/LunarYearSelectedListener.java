package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;
import com.bigkoo.pickerview.utils.ChinaDate;

/**
 * Rebuilds the h and i wheels for the year at index + o, then keeps i's selection within the new
 * item count.
 */
public class LunarYearSelectedListener implements OnItemSelectedListener {

    final WheelTime a;

    public LunarYearSelectedListener(WheelTime picker) {
        this.a = picker;
    }

    @Override
    public void onItemSelected(int index) {
        int year_num = index + a.o;
        //判断大小月及是否闰年,用来确定"日"的数据
        a.h.setAdapter(new ArrayWheelAdapter<>(ChinaDate.getMonths(year_num)));
        int maxItem;
        if (ChinaDate.leapMonth(year_num) != 0 && a.h.getCurrentItem() > (ChinaDate.leapMonth(year_num) - 1)) {
            a.h.setCurrentItem(a.h.getCurrentItem() + 1);
        } else {
            a.h.setCurrentItem(a.h.getCurrentItem());
        }
        if (ChinaDate.leapMonth(year_num) != 0 && a.h.getCurrentItem() > (ChinaDate.leapMonth(year_num) - 1)) {
            if (a.h.getCurrentItem() == ChinaDate.leapMonth(year_num) + 1) {
                a.i.setAdapter(new ArrayWheelAdapter<>(ChinaDate.getLunarDays(ChinaDate.leapDays(year_num))));
                maxItem = ChinaDate.leapDays(year_num);
            } else {
                a.i.setAdapter(new ArrayWheelAdapter<>(ChinaDate.getLunarDays(ChinaDate.monthDays(year_num, a.h.getCurrentItem()))));
                maxItem = ChinaDate.monthDays(year_num, a.h.getCurrentItem());
            }
        } else {
            a.i.setAdapter(new ArrayWheelAdapter<>(ChinaDate.getLunarDays(ChinaDate.monthDays(year_num, a.h.getCurrentItem() + 1))));
            maxItem = ChinaDate.monthDays(year_num, a.h.getCurrentItem() + 1);
        }
        // 修正
        if (a.i.getCurrentItem() > maxItem - 1) {
            a.i.setCurrentItem(maxItem - 1);
        }
    }
}
