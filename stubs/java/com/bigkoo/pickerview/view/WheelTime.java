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
 * (SolarYearSelectedListener for the year, SolarMonthSelectedListener for the month), and the
 * fields keep the one-letter names those listeners read.
 */
public class WheelTime {
    /** Year, month and day wheels. */
    public WheelView g, h, i;
    /** First and last year of the range. */
    public int o = 1900, p = 2100;
    /** Month (1-12) the range starts in, in year o, and ends in, in year p. */
    public int q = 1, r = 12;
    /** Day the range starts on, in month q of year o, and ends on, in month r of year p. */
    public int s = 1, t = 31;
    /** The year the year wheel shows. */
    public int u;

    private static final List<String> MONTHS_31 = Arrays.asList("1", "3", "5", "7", "8", "10", "12");
    private static final List<String> MONTHS_30 = Arrays.asList("4", "6", "9", "11");

    /** type: year, month, day, hour, minute, second; a wheel set false is hidden. */
    public WheelTime(View view, boolean[] type) {
        g = find(view, "year");
        h = find(view, "month");
        i = find(view, "day");
        WheelView[] wheels = {g, h, i};
        for (int n = 0; n < wheels.length; n++) {
            wheels[n].setVisibility(type[n] ? View.VISIBLE : View.GONE);
        }
    }

    private static WheelView find(View view, String name) {
        int id = view.getResources().getIdentifier(name, "id", view.getContext().getPackageName());
        return (WheelView) view.findViewById(id);
    }

    public WheelView[] getWheels() {
        return new WheelView[]{g, h, i};
    }

    public void setLabels(String year, String month, String day) {
        g.setLabel(year);
        h.setLabel(month);
        i.setLabel(day);
    }

    public void setRangDate(Calendar start, Calendar end) {
        o = start.get(Calendar.YEAR);
        q = start.get(Calendar.MONTH) + 1;
        s = start.get(Calendar.DAY_OF_MONTH);
        p = end.get(Calendar.YEAR);
        r = end.get(Calendar.MONTH) + 1;
        t = end.get(Calendar.DAY_OF_MONTH);
    }

    /** Shows the given date (month 1-12), which must lie in the range. */
    public void setPicker(int year, int month, int day) {
        u = year;
        g.setAdapter(new NumericWheelAdapter(o, p));
        g.setCurrentItem(year - o);
        int firstMonth = year == o ? q : 1;
        h.setAdapter(new NumericWheelAdapter(firstMonth, year == p ? r : 12));
        h.setCurrentItem(month - firstMonth);
        int firstDay = year == o && month == q ? s : 1;
        setReDay(year, month, firstDay, year == p && month == r ? t : 31, MONTHS_31, MONTHS_30);
        i.setCurrentItem(day - firstDay);
        g.setOnItemSelectedListener(new SolarYearSelectedListener(this, MONTHS_31, MONTHS_30));
        h.setOnItemSelectedListener(new SolarMonthSelectedListener(this, MONTHS_31, MONTHS_30));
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
        i.setAdapter(new NumericWheelAdapter(startD, Math.min(endD, monthEnd)));
        int last = i.getAdapter().getItemsCount() - 1;
        if (i.getCurrentItem() > last) {
            i.setCurrentItem(last);
        }
    }

    /** The date the wheels show, at midnight. */
    public Date getDate() {
        Calendar date = Calendar.getInstance();
        date.clear();
        date.set(valueOf(g), valueOf(h) - 1, valueOf(i));
        return date.getTime();
    }

    private static int valueOf(WheelView wheel) {
        WheelAdapter adapter = wheel.getAdapter();
        int index = Math.max(0, Math.min(wheel.getCurrentItem(), adapter.getItemsCount() - 1));
        return (Integer) adapter.getItem(index);
    }
}
