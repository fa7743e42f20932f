/*
 * Static array indexed by Priority ordinal that holds 1 to 5 for NO_PRIORITY, LOW, HIGH, MEDIUM
 * and URGENT; any other ordinal stays 0.
 */
package velvavo;

import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.Priority;

// Switch table over the app's Priority constants.
public abstract class PriorityIndexMap {
    public static final int[] $SwitchMap$com$planner$todolist$reminders$scheduleplanner$checklist$core$enums$Priority;

    static {
        int[] map = new int[Priority.values().length];
        // Each entry has its own try, so a constant missing at run time (NoSuchFieldError) skips
        // only that entry.
        try {
            map[Priority.NO_PRIORITY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[Priority.LOW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[Priority.HIGH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[Priority.MEDIUM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[Priority.URGENT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$planner$todolist$reminders$scheduleplanner$checklist$core$enums$Priority = map;
    }
}
