/*
 * Focus listener for edit forms. On gaining focus it scrolls the add or edit screen toward a
 * visible tags field. In mode 1 it hides the keyboard once none of a given set of fields holds
 * focus.
 */
package velvavo;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.internal.ViewUtils;
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.AppExtensionsKt;
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.edittask.EditTaskFragment;
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets.AddExpandedWidgetTaskActivity;

import app.ui.binding.AddExpandedWidgetBinding;
import app.ui.binding.EditTaskBinding;

/**
 * type decides what target must be: the add activity for 0, EditText[] for 1, EditTaskFragment
 * otherwise. A mismatch throws ClassCastException.
 */
public final class WidgetFocusListener implements View.OnFocusChangeListener {
    public final int type;
    public final Object target;

    public WidgetFocusListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        switch (this.type) {
            case 0:
                AddExpandedWidgetTaskActivity activity = (AddExpandedWidgetTaskActivity) this.target;
                int i = AddExpandedWidgetTaskActivity.DEFAULT_POSITION;
                if (hasFocus) {
                    AppExtensionsKt.logMessage("tagsAutoCompleteTextView:setOnFocusChangeListener");
                    AddExpandedWidgetBinding binding = activity.getBinding();
                    // The scroll is queued only when the tags field is VISIBLE; hidden or gone
                    // fields, and loss of focus, do nothing.
                    if (binding.tagsEditText.getVisibility() == View.VISIBLE) {
                        // Posting defers the scroll past the current event, and
                        // DelayedScrollRunnable type 0 scrolls this binding's scroll view to
                        // y=800.
                        binding.scrollView.post(new DelayedScrollRunnable(800, 0, binding));
                        return;
                    }
                    return;
                }
                return;
            case 1:
                // Runs on both gain and loss of focus; if any listed field still has focus, for
                // example when focus moved from one listed field to another, the keyboard stays
                // up.
                for (EditText text : (EditText[]) this.target) {
                    if (text.hasFocus()) {
                        return;
                    }
                }
                ViewUtils.hideKeyboard(view, false);
                return;
            default:
                EditTaskFragment editTaskFragment = (EditTaskFragment) this.target;
                if (hasFocus) {
                    AppExtensionsKt.logMessage("tagsAutoCompleteTextView:setOnFocusChangeListener");
                    EditTaskBinding editTaskBinding = editTaskFragment.getBinding();
                    if (editTaskBinding.tagsEditText.getVisibility() == View.VISIBLE) {
                        // Type 4 is neither 0 nor 2, so DelayedScrollRunnable takes its default
                        // branch and scrolls the EditTaskBinding's scroll view to y=800.
                        editTaskBinding.scrollView.post(new DelayedScrollRunnable(800, 4, editTaskBinding));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
