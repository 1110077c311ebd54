/*
 * Recomputes the day wheel when the solar month wheel changes. It passes the shared WheelTime's
 * currentYear, the month number and the first and last allowed day to setReDay, together with the
 * two month lists. It relies on currentYear already being set. Where the start year is involved,
 * the month list starts at startMonth, and at 1 otherwise, which decides how index becomes a month
 * number.
 */
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.listener.OnItemSelectedListener;

import java.util.List;

/**
 * Handles an index on the month wheel. index + 1 is the month when the list starts at 1;
 * startYear, endYear and currentYear pick the day bounds as in SolarYearSelectedListener.
 */
public class SolarMonthSelectedListener implements OnItemSelectedListener {

    final WheelTime wheelTime;
    /**
     * Both lists are only handed on to setReDay with each call.
     */
    final List months31;
    final List months30;

    public SolarMonthSelectedListener(WheelTime picker, List months31, List months30) {
        this.wheelTime = picker;
        this.months31 = months31;
        this.months30 = months30;
    }

    @Override
    public void onItemSelected(int index) {
        // Index 0 becomes 1, so index 4 becomes 5 before any startMonth offset is applied.
        int selectedMonth = index + 1;
        if (this.wheelTime.startYear == this.wheelTime.endYear) { //单独处理同一年
            // With startMonth = 4 and index 2, selectedMonth is 3 and month_num is 6.
            int month_num = this.wheelTime.startMonth + selectedMonth - 1;
            if (this.wheelTime.startMonth == this.wheelTime.endMonth) {
                // A range that starts and ends in one month is bounded by both startDay and
                // endDay.
                this.wheelTime.setReDay(this.wheelTime.currentYear, month_num, this.wheelTime.startDay, this.wheelTime.endDay, months31, months30);
            } else if (this.wheelTime.startMonth == month_num) {
                this.wheelTime.setReDay(this.wheelTime.currentYear, month_num, this.wheelTime.startDay, 31, months31, months30);
            } else if (this.wheelTime.endMonth == month_num) {
                this.wheelTime.setReDay(this.wheelTime.currentYear, month_num, 1, this.wheelTime.endDay, months31, months30);
            } else {
                this.wheelTime.setReDay(this.wheelTime.currentYear, month_num, 1, 31, months31, months30);
            }
        } else if (this.wheelTime.currentYear == this.wheelTime.startYear) {
            // In year startYear the list starts at startMonth, so month_num is startMonth +
            // index. For example, startMonth = 4 and index 2 give 6.
            int month_num = this.wheelTime.startMonth + selectedMonth - 1;
            if (month_num == this.wheelTime.startMonth) {
                this.wheelTime.setReDay(this.wheelTime.currentYear, month_num, this.wheelTime.startDay, 31, months31, months30);
            } else {
                this.wheelTime.setReDay(this.wheelTime.currentYear, month_num, 1, 31, months31, months30);
            }
        } else if (this.wheelTime.currentYear == this.wheelTime.endYear) {
            // In the end year the list starts at 1, so selectedMonth is compared with endMonth
            // directly.
            if (selectedMonth == this.wheelTime.endMonth) {
                // The month here is taken from monthWheel.getCurrentItem() + 1 rather than from
                // selectedMonth.
                this.wheelTime.setReDay(this.wheelTime.currentYear, this.wheelTime.monthWheel.getCurrentItem() + 1, 1, this.wheelTime.endDay, months31, months30);
            } else {
                this.wheelTime.setReDay(this.wheelTime.currentYear, this.wheelTime.monthWheel.getCurrentItem() + 1, 1, 31, months31, months30);
            }
        } else {
            // Years strictly between start and end use days 1 to 31, with 31 handed to setReDay
            // for every month.
            this.wheelTime.setReDay(this.wheelTime.currentYear, selectedMonth, 1, 31, months31, months30);
        }
    }
}
