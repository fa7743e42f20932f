/*
 * Stand-in for Haibin CalendarView (com.haibin:calendarview), which the registry here does not
 * serve: a plain month calendar written from how this code calls it. It shows the days of one month,
 * marks the dates the code sets, lets the user pick a day or swipe to another month, and reports
 * the selected date and month changes to the listeners.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.text.DateFormatSymbols;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A month grid: a row of weekday names over six weeks of days. Days of the neighbouring months fill
 * the first and last weeks in a lighter colour. Month numbers run from 1 to 12.
 */
public class CalendarView extends View {
    private static final int MIN_YEAR = 1900;
    private static final int MAX_YEAR = 2099;
    private static final int WEEKS = 6;
    private static final int DAYS_IN_WEEK = 7;
    private static final int TEXT_COLOR = 0xDE000000;
    private static final int OTHER_MONTH_TEXT_COLOR = 0x61000000;
    private static final int WEEK_BAR_TEXT_COLOR = 0x8A000000;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private final int accentColor;
    private final float rowHeight;
    private final int firstDayOfWeek;
    private final Set<Integer> markedDays = new HashSet<>();

    private int curYear;
    private int curMonth;
    private int curDay;
    private int shownYear;
    private int shownMonth;
    private Calendar selected;
    private boolean noDate;

    private OnCalendarSelectListener onCalendarSelectListener;
    private OnCalendarInterceptListener onCalendarInterceptListener;
    private OnMonthChangeListener onMonthChangeListener;
    private OnYearChangeListener onYearChangeListener;
    private OnViewChangeListener onViewChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rowHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44,
                getResources().getDisplayMetrics());
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics()));
        accentColor = resolveAccentColor(context);
        firstDayOfWeek = java.util.Calendar.getInstance().getFirstDayOfWeek();
        updateCurrentDate();
        shownYear = curYear;
        shownMonth = curMonth;
        selected = new Calendar(curYear, curMonth, curDay);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Calendar day = dayAt(e.getX(), e.getY());
                if (day != null) {
                    onDayClicked(day);
                    performClick();
                }
                return day != null;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                // A swipe to the left shows the next month.
                moveMonths(velocityX < 0 ? 1 : -1);
                return true;
            }
        });
    }

    private static int resolveAccentColor(Context context) {
        TypedArray attrs = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        try {
            return attrs.getColor(0, 0xFF3F51B5);
        } finally {
            attrs.recycle();
        }
    }

    /** Today's year. */
    public int getCurYear() {
        return curYear;
    }

    /** Today's month, 1 to 12. */
    public int getCurMonth() {
        return curMonth;
    }

    /** Today's day of the month. */
    public int getCurDay() {
        return curDay;
    }

    /** Reads today's date again, e.g. after midnight has passed. */
    public void updateCurrentDate() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        curYear = now.get(java.util.Calendar.YEAR);
        curMonth = now.get(java.util.Calendar.MONTH) + 1;
        curDay = now.get(java.util.Calendar.DAY_OF_MONTH);
        invalidate();
    }

    /** Shows today's month and selects today, as scrollToCalendar does. */
    public void scrollToCurrent() {
        scrollToCalendar(curYear, curMonth, curDay);
    }

    /**
     * Shows the month of the given day and selects it, telling the select listener with isClick
     * false. An intercepted day is only reported to onCalendarInterceptClick; a day outside the
     * calendar's years to onCalendarOutOfRange. An impossible date does nothing.
     */
    public void scrollToCalendar(int year, int month, int day) {
        if (month < 1 || month > 12 || day < 1 || day > daysInMonth(year, month)) {
            return;
        }
        Calendar target = new Calendar(year, month, day);
        if (year < MIN_YEAR || year > MAX_YEAR) {
            if (onCalendarSelectListener != null) {
                onCalendarSelectListener.onCalendarOutOfRange(target);
            }
            return;
        }
        showMonth(year, month);
        if (isIntercepted(target)) {
            onCalendarInterceptListener.onCalendarInterceptClick(target, false);
            return;
        }
        select(target, false);
    }

    /** Marks each of these dates with a dot under its day; an empty list clears the marks. */
    public void setDates(List<Date> dates) {
        markedDays.clear();
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        for (Date date : dates) {
            calendar.setTime(date);
            markedDays.add(new Calendar(calendar.get(java.util.Calendar.YEAR),
                    calendar.get(java.util.Calendar.MONTH) + 1,
                    calendar.get(java.util.Calendar.DAY_OF_MONTH)).key());
        }
        invalidate();
    }

    /** With true, no day is shown as selected (the task has no date); false shows it again. */
    public void SetNoDate(boolean noDate) {
        this.noDate = noDate;
        invalidate();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        onCalendarSelectListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        onCalendarInterceptListener = listener;
        invalidate();
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        onMonthChangeListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        onYearChangeListener = listener;
    }

    public void setOnViewChangeListener(OnViewChangeListener listener) {
        onViewChangeListener = listener;
    }

    void notifyViewChange(boolean isMonthView) {
        if (onViewChangeListener != null) {
            onViewChangeListener.onViewChange(isMonthView);
        }
    }

    private void onDayClicked(Calendar day) {
        if (isIntercepted(day)) {
            onCalendarInterceptListener.onCalendarInterceptClick(day, true);
            return;
        }
        showMonth(day.getYear(), day.getMonth());
        select(day, true);
    }

    private void select(Calendar day, boolean isClick) {
        selected = day;
        invalidate();
        if (onCalendarSelectListener != null) {
            onCalendarSelectListener.onCalendarSelect(day, isClick);
        }
    }

    private boolean isIntercepted(Calendar day) {
        return onCalendarInterceptListener != null && onCalendarInterceptListener.onCalendarIntercept(day);
    }

    /** Pages by months, staying within the calendar's years; the selection stays where it was. */
    private void moveMonths(int months) {
        int index = shownYear * 12 + (shownMonth - 1) + months;
        int year = index / 12;
        if (year < MIN_YEAR || year > MAX_YEAR) {
            return;
        }
        showMonth(year, index % 12 + 1);
    }

    private void showMonth(int year, int month) {
        if (year == shownYear && month == shownMonth) {
            return;
        }
        boolean yearChanged = year != shownYear;
        shownYear = year;
        shownMonth = month;
        invalidate();
        if (onMonthChangeListener != null) {
            onMonthChangeListener.onMonthChange(year, month);
        }
        if (yearChanged && onYearChangeListener != null) {
            onYearChangeListener.onYearChange(year);
        }
    }

    private static int daysInMonth(int year, int month) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    /** The day in the grid cell at index (0 to 41), counting from the first cell. */
    private Calendar dayInCell(int index) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.clear();
        calendar.set(shownYear, shownMonth - 1, 1);
        int leading = (calendar.get(java.util.Calendar.DAY_OF_WEEK) - firstDayOfWeek + DAYS_IN_WEEK)
                % DAYS_IN_WEEK;
        calendar.add(java.util.Calendar.DAY_OF_MONTH, index - leading);
        return new Calendar(calendar.get(java.util.Calendar.YEAR),
                calendar.get(java.util.Calendar.MONTH) + 1,
                calendar.get(java.util.Calendar.DAY_OF_MONTH));
    }

    private Calendar dayAt(float x, float y) {
        float cellWidth = getWidth() / (float) DAYS_IN_WEEK;
        float cellHeight = getHeight() / (float) (WEEKS + 1);
        int row = (int) (y / cellHeight) - 1;
        int column = (int) (x / cellWidth);
        if (row < 0 || row >= WEEKS || column < 0 || column >= DAYS_IN_WEEK) {
            return null;
        }
        return dayInCell(row * DAYS_IN_WEEK + column);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = resolveSize((int) (rowHeight * (WEEKS + 1)), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = getWidth() / (float) DAYS_IN_WEEK;
        float cellHeight = getHeight() / (float) (WEEKS + 1);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float baselineShift = -(metrics.ascent + metrics.descent) / 2f;

        String[] weekdays = DateFormatSymbols.getInstance().getShortWeekdays();
        textPaint.setTypeface(Typeface.DEFAULT);
        textPaint.setColor(WEEK_BAR_TEXT_COLOR);
        for (int column = 0; column < DAYS_IN_WEEK; column++) {
            int dayOfWeek = (firstDayOfWeek - 1 + column) % DAYS_IN_WEEK + 1;
            canvas.drawText(weekdays[dayOfWeek], cellWidth * (column + 0.5f),
                    cellHeight / 2f + baselineShift, textPaint);
        }

        float radius = Math.min(cellWidth, cellHeight) * 0.4f;
        float dotRadius = radius / 8f;
        Calendar today = new Calendar(curYear, curMonth, curDay);
        for (int index = 0; index < WEEKS * DAYS_IN_WEEK; index++) {
            Calendar day = dayInCell(index);
            float centreX = cellWidth * (index % DAYS_IN_WEEK + 0.5f);
            float centreY = cellHeight * (index / DAYS_IN_WEEK + 1.5f);
            boolean isSelected = !noDate && day.equals(selected);
            if (isSelected) {
                shapePaint.setColor(accentColor);
                canvas.drawCircle(centreX, centreY, radius, shapePaint);
            }
            boolean inMonth = day.getMonth() == shownMonth;
            int color;
            if (isSelected) {
                color = Color.WHITE;
            } else if (!inMonth || isIntercepted(day)) {
                color = OTHER_MONTH_TEXT_COLOR;
            } else if (day.equals(today)) {
                color = accentColor;
            } else {
                color = TEXT_COLOR;
            }
            textPaint.setColor(color);
            textPaint.setTypeface(day.equals(today) ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            canvas.drawText(String.valueOf(day.getDay()), centreX, centreY + baselineShift, textPaint);
            if (markedDays.contains(day.key())) {
                shapePaint.setColor(isSelected ? Color.WHITE : accentColor);
                canvas.drawCircle(centreX, centreY + radius * 0.7f, dotRadius, shapePaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Told which day is selected, and about days outside the calendar's years. */
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    /** Decides which days cannot be selected, and hears attempts to select them. */
    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    /** Told the year and month (1 to 12) now shown. */
    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    /** Told the year now shown when it changes. */
    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    /** Told whether the whole month (true) or a single week (false) is shown. */
    public interface OnViewChangeListener {
        void onViewChange(boolean isMonthView);
    }
}
