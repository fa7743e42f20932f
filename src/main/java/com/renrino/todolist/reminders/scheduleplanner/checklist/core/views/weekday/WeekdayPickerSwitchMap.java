/*
 * Builds a lookup table from a Weekday position to a case number starting at 1, in the shape Java
 * uses for switch statements over an enum. The static block runs once, when the class is first
 * used. It sizes the array from the Weekday count and fills positions 0 through 6 with 1 through
 * 7. The finished array is then published through the public field.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.weekday;

public abstract class WeekdayPickerSwitchMap {
    public static final int[] $SwitchMap$com$planner$todolist$reminders$scheduleplanner$checklist$core$views$weekday$WeekdayPicker$Weekday;

    static {
        // Size follows the number of Weekday values, so unset slots read as 0.
        int[] switchMap = new int[WeekdayPicker.Weekday.values().length];
        try {
            WeekdayPicker.Weekday weekday = WeekdayPicker.Weekday.MONDAY;
            // Each slot is written inside its own try, so a NoSuchFieldError in one step skips
            // only that slot.
            switchMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            WeekdayPicker.Weekday weekday = WeekdayPicker.Weekday.MONDAY;
            switchMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            WeekdayPicker.Weekday weekday = WeekdayPicker.Weekday.MONDAY;
            switchMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            WeekdayPicker.Weekday weekday = WeekdayPicker.Weekday.MONDAY;
            switchMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            WeekdayPicker.Weekday weekday = WeekdayPicker.Weekday.MONDAY;
            switchMap[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            WeekdayPicker.Weekday weekday = WeekdayPicker.Weekday.MONDAY;
            switchMap[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            WeekdayPicker.Weekday weekday = WeekdayPicker.Weekday.MONDAY;
            switchMap[6] = 7;
        } catch (NoSuchFieldError e) {}
        // The field is assigned only after all writes, so readers see the full table. For example,
        // position 3 holds 4.
        $SwitchMap$com$planner$todolist$reminders$scheduleplanner$checklist$core$views$weekday$WeekdayPicker$Weekday = switchMap;
    }
}
