/*
 * Two-way lookup between datatransport Priority constants and small integer codes. The static
 * block fills the HashMap first and then copies each entry into the SparseArray, so both
 * directions agree. toValue and fromValue throw on unmapped input instead of returning null.
 */
package priority;

import app.preferences.PreferenceWriter;

import android.util.SparseArray;

import com.google.android.datatransport.Priority;

import java.util.HashMap;
import java.util.Set;

public abstract class PriorityMapping {
    public static final SparseArray<Priority> priorityByValue = new SparseArray<>();
    public static final HashMap<Priority, Integer> valueByPriority = new HashMap<>();

    static {
        valueByPriority.put(Priority.DEFAULT, 0);
        valueByPriority.put(Priority.VERY_LOW, 1);
        valueByPriority.put(Priority.HIGHEST, 2);

        for (Priority priority : (Set<Priority>) valueByPriority.keySet()) {
            Integer value = valueByPriority.get(priority);
            // append is fastest for rising keys; HashMap iteration order may differ, and
            // SparseArray then falls back to a sorted insert.
            priorityByValue.append(value, priority);
        }
    }

    public static int toValue(Priority priority) {
        Integer result = valueByPriority.get(priority);
        if (result == null) {
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        }
        return result;
    }

    public static Priority fromValue(int priorityValue){
        // Example: fromValue(2) returns HIGHEST, while fromValue(3) throws.
        Priority priority = priorityByValue.get(priorityValue);
        if (priority == null) {
            throw new IllegalArgumentException(PreferenceWriter.concat(priorityValue, "Unknown Priority for value "));
        }
        return priority;
    }
}
