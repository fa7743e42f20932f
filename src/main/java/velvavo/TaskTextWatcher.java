/*
 * Text watcher for the expanded add-task screen that enables or disables the bookmark state
 * depending on whether either text field holds text. The constructor's argument order picks the
 * mode. (binding, activity) sets type 0, which checks the description field. (activity, binding)
 * sets type 1, which checks the title field and also expands the description. Only
 * afterTextChanged acts; the other two callbacks do nothing.
 */
package velvavo;

import android.text.Editable;
import android.text.TextWatcher;

import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets.AddExpandedWidgetTaskActivity;

import app.callbacks.TextUtils2;
import app.ui.binding.AddExpandedWidgetBinding;

public final class TaskTextWatcher implements TextWatcher {
    public final int type;
    public final AddExpandedWidgetTaskActivity activity;
    public final AddExpandedWidgetBinding binding;

    public TaskTextWatcher(AddExpandedWidgetTaskActivity activity, AddExpandedWidgetBinding binding) {
        this.type = 1;
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.type){
            default:
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.type){
            default:
        }
    }

    public TaskTextWatcher(AddExpandedWidgetBinding binding, AddExpandedWidgetTaskActivity activity) {
        this.type = 0;
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        switch (this.type){
            case 0:
                AddExpandedWidgetBinding binding = this.binding;
                AddExpandedWidgetTaskActivity activity = this.activity;
                // String.valueOf gives "null" for a null Editable, which would count as text.
                String cleanTitle = String.valueOf(editable);
                CharSequence descriptionText = binding.descriptionEditText.getText();
                // When the other field already has text the bookmark state is left unchanged;
                // otherwise it follows this field's text.
                if (descriptionText != null && descriptionText.length() > 0){

                } else {
                    // Example: a title of "  " with an empty description calls
                    // initBookmarkState(false), while "Buy milk" calls it with true.
                    if (cleanTitle.length() == 0 || TextUtils2.isBlank(cleanTitle)){
                        int position = AddExpandedWidgetTaskActivity.DEFAULT_POSITION;
                        activity.initBookmarkState(false);
                        return;
                    }
                    int position2 = AddExpandedWidgetTaskActivity.DEFAULT_POSITION;
                    activity.initBookmarkState(true);
                }
                return;
            default:
                AddExpandedWidgetTaskActivity activity4 = this.activity;
                // The description expands on every edit, before the bookmark check.
                AddExpandedWidgetTaskActivity.expandDescription(activity4);
                AddExpandedWidgetBinding binding3 = this.binding;
                AddExpandedWidgetTaskActivity activity5 = this.activity;
                String cleanTitle2 = String.valueOf(editable);
                CharSequence titleText = binding3.titleEditText.getText();
                // Mirror of type 0 with the fields swapped: if the title has text, the state is
                // left alone.
                if (titleText != null && titleText.length() > 0){

                } else {
                    if (cleanTitle2.length() == 0 || TextUtils2.isBlank(cleanTitle2)){
                        activity5.initBookmarkState(false);
                        return;
                    }
                    activity5.initBookmarkState(true);
                }
                return;
        }
    }
}
