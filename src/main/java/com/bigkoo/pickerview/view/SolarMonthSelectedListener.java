package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.listener.OnItemSelectedListener;

import java.util.List;

/**
 * Handles an index on the h wheel. index + 1 is the month when the list starts at 1; o, p and u
 * pick the day bounds as in SolarYearSelectedListener.
 */
public class SolarMonthSelectedListener implements OnItemSelectedListener {

    final WheelTime c;
    final List a;
    final List b;

    public SolarMonthSelectedListener(WheelTime picker, List years, List months) {
        this.c = picker;
        this.a = years;
        this.b = months;
    }

    @Override
    public void onItemSelected(int index) {
        int selectedMonth = index + 1;
        if (this.c.o == this.c.p) { //单独处理同一年
            int day_num = this.c.q + selectedMonth - 1;
            if (this.c.q == this.c.r) {
                this.c.setReDay(this.c.u, day_num, this.c.s, this.c.t, a, b);
            } else if (this.c.q == day_num) {
                this.c.setReDay(this.c.u, day_num, this.c.s, 31, a, b);
            } else if (this.c.r == day_num) {
                this.c.setReDay(this.c.u, day_num, 1, this.c.t, a, b);
            } else {
                this.c.setReDay(this.c.u, day_num, 1, 31, a, b);
            }
        } else if (this.c.u == this.c.o) {
            // In year o the list starts at q, so day_num is q + index. For example, q = 4 and
            // index 2 give 6.
            int day_num = this.c.q + selectedMonth - 1;
            if (day_num == this.c.q) {
                this.c.setReDay(this.c.u, day_num, this.c.s, 31, a, b);
            } else {
                this.c.setReDay(this.c.u, day_num, 1, 31, a, b);
            }
        } else if (this.c.u == this.c.p) {
            if (selectedMonth == this.c.r) {
                this.c.setReDay(this.c.u, this.c.h.getCurrentItem() + 1, 1, this.c.t, a, b);
            } else {
                this.c.setReDay(this.c.u, this.c.h.getCurrentItem() + 1, 1, 31, a, b);
            }
        } else {
            this.c.setReDay(this.c.u, selectedMonth, 1, 31, a, b);
        }
    }
}
