/*
 * Stand-in for the loper7 DateTimePicker library (com.github.loper7:DateTimePicker), which the
 * registry here does not serve: a plain date and time picker made of number columns, written from
 * how this code uses it. It holds the chosen time and reports each change.
 */
package com.loper7.date_time_picker.controller;

import com.loper7.date_time_picker.number_picker.NumberPicker;

import java.util.Calendar;

/**
 * Keeps a time and the number columns that show its fields in step: a column the user moves
 * changes that field, the day column follows the month's length, and the listener hears the new
 * time.
 */
public class DateTimeController {
    public static final int YEAR = 0;
    public static final int MONTH = 1;
    public static final int DAY = 2;
    public static final int HOUR = 3;
    public static final int MINUTE = 4;
    public static final int SECOND = 5;

    private static final int FIRST_YEAR = 1900;
    private static final int LAST_YEAR = 2100;
    private static final int[] CALENDAR_FIELDS = {
            Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND
    };

    private final NumberPicker[] pickers = new NumberPicker[CALENDAR_FIELDS.length];
    private final Calendar calendar = Calendar.getInstance();
    private OnDateTimeChangedListener onDateTimeChangedListener;

    public DateTimeController() {
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /** Lets picker show and change the field type (YEAR ... SECOND). */
    public DateTimeController bindPicker(int type, NumberPicker picker) {
        pickers[type] = picker;
        if (picker != null) {
            picker.setOnValueChangedListener((changed, oldVal, newVal) -> a(this, changed, oldVal, newVal));
            showFields();
        }
        return this;
    }

    public long getMillisecond() {
        return calendar.getTimeInMillis();
    }

    /** Shows millisecond in the pickers without telling the listener. */
    public void setDefaultMillisecond(long millisecond) {
        calendar.setTimeInMillis(millisecond);
        calendar.set(Calendar.MILLISECOND, 0);
        showFields();
    }

    public void setOnDateTimeChangedListener(OnDateTimeChangedListener listener) {
        onDateTimeChangedListener = listener;
    }

    /**
     * Takes a new value from one of the bound pickers into the time and tells the listener (the
     * calling code calls it under this name).
     */
    public static void a(DateTimeController controller, NumberPicker picker, int oldVal, int newVal) {
        for (int type = 0; type < controller.pickers.length; type++) {
            if (controller.pickers[type] == picker) {
                controller.setField(type, newVal);
                return;
            }
        }
    }

    private void setField(int type, int shownValue) {
        int value = type == MONTH ? shownValue - 1 : shownValue;
        if (type == YEAR || type == MONTH) {
            // Keep the day within the new month, e.g. 31 March becomes 30 April.
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(CALENDAR_FIELDS[type], value);
            calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            calendar.set(CALENDAR_FIELDS[type], value);
        }
        showFields();
        if (onDateTimeChangedListener != null) {
            onDateTimeChangedListener.onDateTimeChanged(calendar.getTimeInMillis());
        }
    }

    /** Sets each bound picker's range and value from the held time. */
    private void showFields() {
        for (int type = 0; type < pickers.length; type++) {
            NumberPicker picker = pickers[type];
            if (picker == null) {
                continue;
            }
            int min;
            int max;
            switch (type) {
                case YEAR:
                    min = FIRST_YEAR;
                    max = LAST_YEAR;
                    break;
                case MONTH:
                    min = 1;
                    max = 12;
                    break;
                case DAY:
                    min = 1;
                    max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                    break;
                case HOUR:
                    min = 0;
                    max = 23;
                    break;
                default:
                    min = 0;
                    max = 59;
                    break;
            }
            picker.setMinValue(min);
            picker.setMaxValue(max);
            picker.setWrapSelectorWheel(type != YEAR);
            int value = calendar.get(CALENDAR_FIELDS[type]);
            picker.setValue(type == MONTH ? value + 1 : value);
        }
    }

    /** Told the new time, in milliseconds, after each change the user makes. */
    public interface OnDateTimeChangedListener {
        void onDateTimeChanged(long millisecond);
    }
}
