/*
 * Stand-in for Haibin CalendarView (com.haibin:calendarview), which the registry here does not
 * serve: a plain month calendar written from how this code calls it. It shows the days of one month,
 * marks the dates the code sets, lets the user pick a day or swipe to another month, and reports
 * the selected date and month changes to the listeners.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/** A vertical layout holding a CalendarView (and what goes under it). */
public class CalendarLayout extends LinearLayout {
    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Shows the whole month of the calendar inside and tells its view-change listener that the
     * month view is on. Returns false when the layout holds no CalendarView.
     */
    public boolean expand() {
        CalendarView calendarView = findCalendarView(this);
        if (calendarView == null) {
            return false;
        }
        calendarView.setVisibility(View.VISIBLE);
        calendarView.notifyViewChange(true);
        return true;
    }

    private static CalendarView findCalendarView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof CalendarView) {
                return (CalendarView) child;
            }
            if (child instanceof ViewGroup) {
                CalendarView found = findCalendarView((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
