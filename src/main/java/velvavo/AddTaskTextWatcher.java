/*
 * Watches one of two text fields on the add-task screen and switches the save button on or off,
 * with the constructor's argument order picking the mode stored in kind: (activity, binding) gives
 * 1 and (binding, activity) gives 0. Only afterTextChanged does work, since the before and on
 * callbacks route to empty helpers. Mode 1 first resizes the activity's titleInput by its line
 * count. Both modes then let the watched text decide the button only while the other field
 * (descriptionInput for mode 1, titleInput for mode 0) is empty, and leave the button untouched
 * otherwise.
 */
package velvavo;

import android.text.Editable;
import android.text.TextWatcher;

import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.AppExtensionsKt;
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets.AddTaskFromWidgetActivity;
import app.callbacks.TextUtils2;
import app.ui.binding.AddTaskBinding;
import com.renrino.todolist.reminders.scheduleplanner.checklist.R;

public final class AddTaskTextWatcher implements TextWatcher {
    /**
     * Either 0 or 1, fixed by which constructor ran, and read by every callback to pick its
     * branch.
     */
    public final int kind;
    public final AddTaskFromWidgetActivity activity;
    public final AddTaskBinding binding;

    /**
     * Mode 1: its branch resizes the activity's titleInput and checks descriptionInput before
     * touching the save button.
     */
    public AddTaskTextWatcher(AddTaskFromWidgetActivity addTaskFromWidgetActivity, AddTaskBinding addTaskBinding) {
        this.kind = 1;
        this.activity = addTaskFromWidgetActivity;
        this.binding = addTaskBinding;
    }

    private void ignoreFirst(int i, int i2, int i3, CharSequence charSequence) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Both branches end in empty helpers, so nothing happens before a change is applied.
        switch (this.kind) {
            case 0:
                this.ignoreFourth(i, i2, i3, charSequence);
                return;
            default:
                this.ignoreFirst(i, i2, i3, charSequence);
                return;
        }
    }

    private void ignoreThird(int i, int i2, int i3, CharSequence charSequence) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.kind) {
            case 0:
                this.ignoreThird(i, i2, i3, charSequence);
                return;
            default:
                this.ignoreSecond(i, i2, i3, charSequence);
                return;
        }
    }

    private void ignoreSecond(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void ignoreFourth(int i, int i2, int i3, CharSequence charSequence) {
    }

    /**
     * Mode 0: same fields as the other constructor, and only the parameter order tells them apart.
     */
    public AddTaskTextWatcher(AddTaskBinding addTaskBinding, AddTaskFromWidgetActivity addTaskFromWidgetActivity) {
        this.kind = 0;
        this.binding = addTaskBinding;
        this.activity = addTaskFromWidgetActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        AddTaskBinding addTaskBinding = this.binding;
        AddTaskFromWidgetActivity addTaskFromWidgetActivity = this.activity;
        switch (this.kind) {
            case 0:
                String valueOf = String.valueOf(editable);
                Editable text = addTaskBinding.titleInput.getText();
                // A null Editable and a zero-length one both count as empty. Example: title empty
                // and watched text "Buy milk" gives primaryColor and an enabled button, while an
                // empty watched text gives muted_button_color and a disabled one.
                if (text == null || text.length() <= 0) {
                    if (valueOf.length() == 0 || TextUtils2.isBlank(valueOf)) {
                        boolean z = AddTaskFromWidgetActivity.lockClosed;
                        addTaskFromWidgetActivity.updateSaveButton(R.color.muted_button_color, false);
                    } else {
                        boolean z2 = AddTaskFromWidgetActivity.lockClosed;
                        addTaskFromWidgetActivity.updateSaveButton(R.color.primaryColor, true);
                    }
                }
                return;
            default:
                boolean z3 = AddTaskFromWidgetActivity.lockClosed;
                try {
                    // If titleInput has not been laid out yet, getLayout() returns null and the
                    // exception is caught below, so the resize is skipped but the save-button
                    // check still runs.
                    int lineCount = addTaskFromWidgetActivity.getBinding().titleInput.getLayout().getLineCount();
                    int lineHeight = addTaskFromWidgetActivity.getBinding().titleInput.getLineHeight();
                    // Two or more lines pin the height to five lines. For example, a lineHeight of
                    // 40 gives 200. Fewer lines lift the pixel limits so the field wraps its text.
                    int i = lineHeight * 5;
                    AppExtensionsKt.logMessage("minHeight: " + i);
                    AppExtensionsKt.logMessage("lineHeight: " + lineHeight);
                    // TextView.setHeight sets both the minimum and the maximum height, so the
                    // single-line case has to clear both limits to undo an earlier pin.
                    if (lineCount < 2) {
                        addTaskFromWidgetActivity.getBinding().titleInput.setMinHeight(0);
                        addTaskFromWidgetActivity.getBinding().titleInput.setMaxHeight(Integer.MAX_VALUE);
                    } else {
                        addTaskFromWidgetActivity.getBinding().titleInput.setHeight(i);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String valueOf2 = String.valueOf(editable);
                Editable text2 = addTaskBinding.descriptionInput.getText();
                // Mode 1 mirrors mode 0 with the roles swapped: the watched text decides only
                // while descriptionInput is empty.
                if (text2 == null || text2.length() <= 0) {
                    if (valueOf2.length() == 0 || TextUtils2.isBlank(valueOf2)) {
                        addTaskFromWidgetActivity.updateSaveButton(R.color.muted_button_color, false);
                        return;
                    } else {
                        addTaskFromWidgetActivity.updateSaveButton(R.color.primaryColor, true);
                        return;
                    }
                }
                return;
        }
    }
}
