/*
 * Deferred action that, when run, either scrolls a bound scroll view to vertical offset value or
 * passes the target and value to WheelView.a, depending on type.
 */
package velvavo;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets.AddExpandedWidgetTaskActivity;
import com.wx.wheelview.widget.WheelView;

import app.ui.binding.AddExpandedWidgetBinding;
import app.ui.binding.EditTaskBinding;

/**
 * Constructor order is (value, type, object). type decides how object is cast: 0
 * AddExpandedWidgetBinding, 2 WheelView, otherwise EditTaskBinding.
 */
public final class DelayedScrollRunnable implements Runnable {
    public final int type;
    public final Object object;
    /**
     * For types other than 2, this is the vertical scroll offset in pixels.
     */
    public final int value;

    public DelayedScrollRunnable(int value, int type, Object obj) {
        this.type = type;
        this.object = obj;
        this.value = value;
    }

    @Override
    public void run() {
        // Any type other than 0 or 2, such as the 4 that WidgetFocusListener passes, lands in the
        // default branch.
        switch (this.type) {
            case 0:
                AddExpandedWidgetBinding binding = (AddExpandedWidgetBinding) this.object;
                int position = AddExpandedWidgetTaskActivity.DEFAULT_POSITION;
                // Scrolls vertically only, with x kept at 0; WidgetFocusListener posts this with
                // value 800, giving a scroll to y=800 after the tags field gains focus.
                binding.scrollView.scrollTo(0, this.value);
                return;
            case 2:
                WheelView.a((WheelView) this.object, this.value);
                return;
            default:
                ((EditTaskBinding) this.object).scrollView.scrollTo(0, this.value);
                return;
        }
    }
}
