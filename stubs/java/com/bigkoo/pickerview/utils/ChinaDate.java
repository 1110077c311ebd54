package com.bigkoo.pickerview.utils;

import android.icu.util.ChineseCalendar;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Android-PickerView 3.2.7's lunar calendar helper (not served), written from its
 * callers (the lunar wheel listeners in com.bigkoo.pickerview.view). The calendar itself comes from
 * the platform's ICU ChineseCalendar; a lunar year is the one that starts in the Gregorian year of
 * the same number.
 */
public class ChinaDate {
    /** ICU counts Chinese years from 2637 BC: Gregorian 1984 starts Chinese extended year 4621. */
    private static final int EXTENDED_YEAR_OFFSET = 2637;
    private static final String[] MONTH_NAMES = {"正月", "二月", "三月", "四月", "五月", "六月",
            "七月", "八月", "九月", "十月", "冬月", "腊月"};
    private static final String[] DAY_TENS = {"初", "十", "廿", "三"};
    private static final String[] DAY_UNITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九"};

    /** The months of a lunar year in order, each {month 1-12, 1 if it is the leap month, days}. */
    private static List<int[]> monthsOf(int year) {
        ChineseCalendar cal = new ChineseCalendar();
        cal.clear();
        cal.set(ChineseCalendar.EXTENDED_YEAR, year + EXTENDED_YEAR_OFFSET);
        cal.set(ChineseCalendar.MONTH, 0);
        cal.set(ChineseCalendar.IS_LEAP_MONTH, 0);
        cal.set(ChineseCalendar.DAY_OF_MONTH, 1);
        List<int[]> months = new ArrayList<>();
        while (cal.get(ChineseCalendar.EXTENDED_YEAR) == year + EXTENDED_YEAR_OFFSET) {
            int days = cal.getActualMaximum(ChineseCalendar.DAY_OF_MONTH);
            months.add(new int[]{cal.get(ChineseCalendar.MONTH) + 1, cal.get(ChineseCalendar.IS_LEAP_MONTH), days});
            cal.add(ChineseCalendar.DAY_OF_MONTH, days);
        }
        return months;
    }

    /** The month that the year's leap month follows (1-12), 0 when the year has none. */
    public static int leapMonth(int year) {
        for (int[] month : monthsOf(year)) {
            if (month[1] == 1) return month[0];
        }
        return 0;
    }

    /** Days of the year's leap month, 0 when the year has none. */
    public static int leapDays(int year) {
        for (int[] month : monthsOf(year)) {
            if (month[1] == 1) return month[2];
        }
        return 0;
    }

    /** Days (29 or 30) of the ordinary month numbered month (1-12). */
    public static int monthDays(int year, int month) {
        for (int[] m : monthsOf(year)) {
            if (m[1] == 0 && m[0] == month) return m[2];
        }
        return 0;
    }

    /** The month names of a lunar year, a leap month named 闰… right after the month it repeats. */
    public static ArrayList<String> getMonths(int year) {
        ArrayList<String> names = new ArrayList<>();
        for (int[] month : monthsOf(year)) {
            names.add((month[1] == 1 ? "闰" : "") + MONTH_NAMES[month[0] - 1]);
        }
        return names;
    }

    /** Day names 初一 … for days 1 to maxDay. */
    public static ArrayList<String> getLunarDays(int maxDay) {
        ArrayList<String> names = new ArrayList<>();
        for (int day = 1; day <= maxDay; day++) {
            if (day == 10) {
                names.add("初十");
            } else if (day % 10 == 0) {
                names.add(DAY_UNITS[day / 10 - 1] + "十");
            } else {
                names.add(DAY_TENS[day / 10] + DAY_UNITS[day % 10 - 1]);
            }
        }
        return names;
    }
}
