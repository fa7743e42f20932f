/*
 * Stand-in for Haibin CalendarView (com.haibin:calendarview), which the registry here does not
 * serve: a plain month calendar written from how this code calls it. It shows the days of one month,
 * marks the dates the code sets, lets the user pick a day or swipe to another month, and reports
 * the selected date and month changes to the listeners.
 */
package com.haibin.calendarview;

import java.util.Locale;

/** One day of the calendar; month runs from 1 to 12. */
public class Calendar {
    private final int year;
    private final int month;
    private final int day;

    Calendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /** A number that orders days: yyyymmdd. */
    int key() {
        return year * 10000 + month * 100 + day;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Calendar && ((Calendar) other).key() == key();
    }

    @Override
    public int hashCode() {
        return key();
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
    }
}
