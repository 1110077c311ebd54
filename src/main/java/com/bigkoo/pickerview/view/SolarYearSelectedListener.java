package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;

import java.util.List;

/**
 * Handles an index that maps to year index + startYear. It stores the year in currentYear, narrows
 * the month wheel to the months allowed in that year, and passes day bounds to setReDay.
 */
public class SolarYearSelectedListener implements OnItemSelectedListener {

    final WheelTime wheelTime;
    final List months31;
    final List months30;

    public SolarYearSelectedListener(WheelTime picker, List months31, List months30) {
        this.wheelTime = picker;
        this.months31 = months31;
        this.months30 = months30;
    }

    @Override
    public void onItemSelected(int index) {
        int year = index + wheelTime.startYear;
        this.wheelTime.currentYear = year;
        // Read the month wheel's selection before setAdapter replaces the items, so it can be
        // clamped to the new range.
        int cruval = this.wheelTime.monthWheel.getCurrentItem();

        // 单独处理起始年和结束年的联动
        if (this.wheelTime.startYear == this.wheelTime.endYear) {
            //只显示起始年和结束年之间的月
            this.wheelTime.monthWheel.setAdapter(new NumericWheelAdapter(this.wheelTime.startMonth, this.wheelTime.endMonth));
            //月
            if (cruval > this.wheelTime.monthWheel.getAdapter().getItemsCount() - 1) {
                cruval = this.wheelTime.monthWheel.getAdapter().getItemsCount() - 1;
                this.wheelTime.monthWheel.setCurrentItem(cruval);
            }
            // This adapter starts at startMonth, so item 0 is month startMonth. For example,
            // startMonth = 3 and item 2 give month 5.
            int selectedMonth = cruval + this.wheelTime.startMonth;
            //再根据联动情况修改日
            if (this.wheelTime.startMonth == this.wheelTime.endMonth) {
                // In the first month days start at startDay, and in the last month they end at
                // endDay. Other months pass 1 to 31.
                this.wheelTime.setReDay(year, selectedMonth, this.wheelTime.startDay, this.wheelTime.endDay, months31, months30);
            } else {
                if (selectedMonth == this.wheelTime.startMonth) {
                    this.wheelTime.setReDay(year, selectedMonth, this.wheelTime.startDay, 31, months31, months30);
                } else if (selectedMonth == this.wheelTime.endMonth) {
                    this.wheelTime.setReDay(year, selectedMonth, 1, this.wheelTime.endDay, months31, months30);
                } else {
                    this.wheelTime.setReDay(year, selectedMonth, 1, 31, months31, months30);
                }
            }
        } else if (year == this.wheelTime.startYear) {
            //只显示最小月到12月
            this.wheelTime.monthWheel.setAdapter(new NumericWheelAdapter(this.wheelTime.startMonth, 12));
            //月
            if (cruval > this.wheelTime.monthWheel.getAdapter().getItemsCount() - 1) {
                cruval = this.wheelTime.monthWheel.getAdapter().getItemsCount() - 1;
                this.wheelTime.monthWheel.setCurrentItem(cruval);
            }
            int selectedMonth = cruval + this.wheelTime.startMonth;
            if (selectedMonth == this.wheelTime.startMonth) {
                this.wheelTime.setReDay(year, selectedMonth, this.wheelTime.startDay, 31, months31, months30);
            } else {
                this.wheelTime.setReDay(year, selectedMonth, 1, 31, months31, months30);
            }
        } else if (year == this.wheelTime.endYear) {
            this.wheelTime.monthWheel.setAdapter(new NumericWheelAdapter(1, this.wheelTime.endMonth));
            //月
            if (cruval > this.wheelTime.monthWheel.getAdapter().getItemsCount() - 1) {
                cruval = this.wheelTime.monthWheel.getAdapter().getItemsCount() - 1;
                this.wheelTime.monthWheel.setCurrentItem(cruval);
            }
            int selectedMonth = cruval + 1;
            if (selectedMonth == this.wheelTime.endMonth) {
                this.wheelTime.setReDay(year, selectedMonth, 1, this.wheelTime.endDay, months31, months30);
            } else {
                this.wheelTime.setReDay(year, selectedMonth, 1, 31, months31, months30);
            }
        } else {
            // Years strictly between startYear and endYear list all twelve months with
            // days 1 to 31.
            this.wheelTime.monthWheel.setAdapter(new NumericWheelAdapter(1, 12));

            this.wheelTime.setReDay(year, this.wheelTime.monthWheel.getCurrentItem() + 1, 1, 31, months31, months30);
        }
    }
}
