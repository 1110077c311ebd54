package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.bigkoo.pickerview.adapter.WheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Stand-in for Android-PickerView 3.2.7's WheelTime (not served), written from its callers: the
 * year, month and day wheels of a time picker (the Gregorian calendar; hours, minutes and seconds
 * are not offered, the app never shows them). The wheels come from the layout the app gives, by the
 * library's ids year, month and day; a stand-in has no R of its own, so it finds them by name. The
 * linked wheels are kept in range by the vendored listeners in this package
 * (SolarYearSelectedListener for the year, SolarMonthSelectedListener for the month), which read
 * the public fields.
 */
public class WheelTime {
    /** Year, month and day wheels. */
    public WheelView yearWheel, monthWheel, dayWheel;
    /** First and last year of the range. */
    public int startYear = 1900, endYear = 2100;
    /** Month (1-12) the range starts in, in year startYear, and ends in, in year endYear. */
    public int startMonth = 1, endMonth = 12;
    /**
     * Day the range starts on, in month startMonth of year startYear, and ends on, in month
     * endMonth of year endYear.
     */
    public int startDay = 1, endDay = 31;
    /** The year the year wheel shows. */
    public int currentYear;

    private static final List<String> MONTHS_31 = Arrays.asList("1", "3", "5", "7", "8", "10", "12");
    private static final List<String> MONTHS_30 = Arrays.asList("4", "6", "9", "11");

    /** type: year, month, day, hour, minute, second; a wheel set false is hidden. */
    public WheelTime(View view, boolean[] type) {
        yearWheel = find(view, "year");
        monthWheel = find(view, "month");
        dayWheel = find(view, "day");
        WheelView[] wheels = {yearWheel, monthWheel, dayWheel};
        for (int n = 0; n < wheels.length; n++) {
            wheels[n].setVisibility(type[n] ? View.VISIBLE : View.GONE);
        }
    }

    private static WheelView find(View view, String name) {
        int id = view.getResources().getIdentifier(name, "id", view.getContext().getPackageName());
        return (WheelView) view.findViewById(id);
    }

    public WheelView[] getWheels() {
        return new WheelView[]{yearWheel, monthWheel, dayWheel};
    }

    public void setLabels(String year, String month, String day) {
        yearWheel.setLabel(year);
        monthWheel.setLabel(month);
        dayWheel.setLabel(day);
    }

    public void setRangDate(Calendar start, Calendar end) {
        startYear = start.get(Calendar.YEAR);
        startMonth = start.get(Calendar.MONTH) + 1;
        startDay = start.get(Calendar.DAY_OF_MONTH);
        endYear = end.get(Calendar.YEAR);
        endMonth = end.get(Calendar.MONTH) + 1;
        endDay = end.get(Calendar.DAY_OF_MONTH);
    }

    /** Shows the given date (month 1-12), which must lie in the range. */
    public void setPicker(int year, int month, int day) {
        currentYear = year;
        yearWheel.setAdapter(new NumericWheelAdapter(startYear, endYear));
        yearWheel.setCurrentItem(year - startYear);
        int firstMonth = year == startYear ? startMonth : 1;
        monthWheel.setAdapter(new NumericWheelAdapter(firstMonth, year == endYear ? endMonth : 12));
        monthWheel.setCurrentItem(month - firstMonth);
        int firstDay = year == startYear && month == startMonth ? startDay : 1;
        setReDay(year, month, firstDay, year == endYear && month == endMonth ? endDay : 31, MONTHS_31, MONTHS_30);
        dayWheel.setCurrentItem(day - firstDay);
        yearWheel.setOnItemSelectedListener(new SolarYearSelectedListener(this, MONTHS_31, MONTHS_30));
        monthWheel.setOnItemSelectedListener(new SolarMonthSelectedListener(this, MONTHS_31, MONTHS_30));
    }

    /**
     * Refills the day wheel with startD..endD, endD cut to the length of the month (list_big names the
     * 31-day months, list_little the 30-day ones), and keeps its selection in range.
     */
    public void setReDay(int year, int month, int startD, int endD, List list_big, List list_little) {
        int monthEnd;
        if (list_big.contains(String.valueOf(month))) {
            monthEnd = 31;
        } else if (list_little.contains(String.valueOf(month))) {
            monthEnd = 30;
        } else {
            monthEnd = new GregorianCalendar().isLeapYear(year) ? 29 : 28;
        }
        dayWheel.setAdapter(new NumericWheelAdapter(startD, Math.min(endD, monthEnd)));
        int last = dayWheel.getAdapter().getItemsCount() - 1;
        if (dayWheel.getCurrentItem() > last) {
            dayWheel.setCurrentItem(last);
        }
    }

    /** The date the wheels show, at midnight. */
    public Date getDate() {
        Calendar date = Calendar.getInstance();
        date.clear();
        date.set(valueOf(yearWheel), valueOf(monthWheel) - 1, valueOf(dayWheel));
        return date.getTime();
    }

    private static int valueOf(WheelView wheel) {
        WheelAdapter adapter = wheel.getAdapter();
        int index = Math.max(0, Math.min(wheel.getCurrentItem(), adapter.getItemsCount() - 1));
        return (Integer) adapter.getItem(index);
    }
}
