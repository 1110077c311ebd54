package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;

import java.util.List;

/**
 * Handles an index that maps to year index + o. It stores the year in u, narrows h to the months
 * allowed in that year, and passes day bounds to setReDay.
 */
public class SolarYearSelectedListener implements OnItemSelectedListener {

    final WheelTime c;
    final List a;
    final List b;

    public SolarYearSelectedListener(WheelTime picker, List years, List months) {
        this.c = picker;
        this.a = years;
        this.b = months;
    }

    @Override
    public void onItemSelected(int index) {
        int year = index + c.o;
        this.c.u = year;
        // Read h's selection before setAdapter replaces the items, so it can be clamped to the new
        // range.
        int cruval = this.c.h.getCurrentItem();

        // 单独处理起始年和结束年的联动
        if (this.c.o == this.c.p) {
            //只显示起始年和结束年之间的月
            this.c.h.setAdapter(new NumericWheelAdapter(this.c.q, this.c.r));
            //月
            if (cruval > this.c.h.getAdapter().getItemsCount() - 1) {
                cruval = this.c.h.getAdapter().getItemsCount() - 1;
                this.c.h.setCurrentItem(cruval);
            }
            // This adapter starts at q, so item 0 is month q. For example, q = 3 and item 2 give
            // month 5.
            int selectedMonth = cruval + this.c.q;
            //再根据联动情况修改日
            if (this.c.q == this.c.r) {
                // In the first month days start at s, and in the last month they end at t. Other
                // months pass 1 to 31.
                this.c.setReDay(year, selectedMonth, this.c.s, this.c.t, a, b);
            } else {
                if (selectedMonth == this.c.q) {
                    this.c.setReDay(year, selectedMonth, this.c.s, 31, a, b);
                } else if (selectedMonth == this.c.r) {
                    this.c.setReDay(year, selectedMonth, 1, this.c.t, a, b);
                } else {
                    this.c.setReDay(year, selectedMonth, 1, 31, a, b);
                }
            }
        } else if (year == this.c.o) {
            //只显示最小月到12月
            this.c.h.setAdapter(new NumericWheelAdapter(this.c.q, 12));
            //月
            if (cruval > this.c.h.getAdapter().getItemsCount() - 1) {
                cruval = this.c.h.getAdapter().getItemsCount() - 1;
                this.c.h.setCurrentItem(cruval);
            }
            int selectedMonth = cruval + this.c.q;
            if (selectedMonth == this.c.q) {
                this.c.setReDay(year, selectedMonth, this.c.s, 31, a, b);
            } else {
                this.c.setReDay(year, selectedMonth, 1, 31, a, b);
            }
        } else if (year == this.c.p) {
            this.c.h.setAdapter(new NumericWheelAdapter(1, this.c.r));
            //月
            if (cruval > this.c.h.getAdapter().getItemsCount() - 1) {
                cruval = this.c.h.getAdapter().getItemsCount() - 1;
                this.c.h.setCurrentItem(cruval);
            }
            int selectedMonth = cruval + 1;
            if (selectedMonth == this.c.r) {
                this.c.setReDay(year, selectedMonth, 1, this.c.t, a, b);
            } else {
                this.c.setReDay(year, selectedMonth, 1, 31, a, b);
            }
        } else {
            // Years strictly between o and p list all twelve months with days 1 to 31.
            this.c.h.setAdapter(new NumericWheelAdapter(1, 12));

            this.c.setReDay(year, this.c.h.getCurrentItem() + 1, 1, 31, a, b);
        }
    }
}
