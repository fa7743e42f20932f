/*
 * Stand-in for the loper7 DateTimePicker library (com.github.loper7:DateTimePicker), which the
 * registry here does not serve: a plain date and time picker made of number columns, written from
 * how this code uses it. It holds the chosen time and reports each change.
 */
package com.loper7.date_time_picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.loper7.date_time_picker.controller.DateTimeController;
import com.loper7.date_time_picker.number_picker.NumberPicker;

/** Year, month, day, hour and minute columns side by side, holding one chosen time. */
public class DateTimePicker extends LinearLayout {
    private final DateTimeController controller = new DateTimeController();

    public DateTimePicker(Context context) {
        this(context, null);
    }

    public DateTimePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DateTimePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int[] types = {
                DateTimeController.YEAR, DateTimeController.MONTH, DateTimeController.DAY,
                DateTimeController.HOUR, DateTimeController.MINUTE
        };
        for (int type : types) {
            NumberPicker picker = new NumberPicker(context);
            addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            controller.bindPicker(type, picker);
        }
        controller.setDefaultMillisecond(System.currentTimeMillis());
    }

    /** Shows millisecond as the chosen time. */
    public void setDefaultMillisecond(long millisecond) {
        controller.setDefaultMillisecond(millisecond);
    }

    /** The chosen time in milliseconds, to the minute shown (seconds are those last set). */
    public long getMillisecond() {
        return controller.getMillisecond();
    }

    public void setOnDateTimeChangedListener(DateTimeController.OnDateTimeChangedListener listener) {
        controller.setOnDateTimeChangedListener(listener);
    }

    /** Shows millisecond as the chosen time, as setDefaultMillisecond does. */
    public void setCurrentDateInMilliSeconds(long millisecond) {
        setDefaultMillisecond(millisecond);
    }

    /**
     * The library's region setting picks how its column labels are written; the columns here carry
     * no labels, so every region shows the same.
     */
    public void setGlobal(int global) {
    }

    /** Shows only the columns of the given field types (DateTimeController.YEAR ...); null shows all. */
    public void setDisplayType(int[] types) {
        for (int i = 0; i < getChildCount(); i++) {
            boolean shown = types == null;
            if (types != null) {
                for (int type : types) {
                    if (type == i) {
                        shown = true;
                    }
                }
            }
            getChildAt(i).setVisibility(shown ? VISIBLE : GONE);
        }
    }

    /** Tells callback each time the user chooses, in milliseconds. */
    public void setOnDateTimeChangedListener(kotlin.jvm.functions.Function1<? super Long, ?> callback) {
        controller.setOnDateTimeChangedListener(callback == null ? null : callback::invoke);
    }
}
