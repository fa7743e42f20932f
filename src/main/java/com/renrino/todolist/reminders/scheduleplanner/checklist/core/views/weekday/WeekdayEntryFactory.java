/*
 * Pairs a weekday number with a Weekday as an immutable-key map entry whose key is the boxed
 * number.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.weekday;

import java.util.AbstractMap;

import app.ui.weekday.WeekdayPickerConfig;

public final class WeekdayEntryFactory {
    /**
     * No range check is made, so any int, for example 9, becomes the key as given.
     */
    public static final AbstractMap.SimpleEntry createEntry(final int isoDayNumber, final WeekdayPicker.Weekday weekday) {
        WeekdayPickerConfig config = WeekdayPicker.config;
        return new AbstractMap.SimpleEntry<>(Integer.valueOf(isoDayNumber), weekday);
    }
}
