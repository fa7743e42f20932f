/*
 * Routes taps from several AddTaskActivity views to one action, chosen by the integer kind fixed
 * at construction. Kinds 0 and 1 open the due-date sheet, and 2 and 3 open the reminder sheet.
 * Kind 4 shows a category popup under the detail screen's second row and wires it to the shared
 * category adapter. Kind 5 and every other value switch on sub-task mode and append a sub-task.
 * All state read or changed lives in the activity; the listener keeps only the activity reference
 * and the kind.
 */
package app.listeners;

import app.ui.binding.AddTaskBinding2;
import android.view.View;

import app.activity.MultiActionListener;
import app.editor.listeners.PopupController;
import app.ui.binding.AddTaskBinding;
import app.ui.binding.DetailScreenBinding;
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.AppExtensionsKt;
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.addtask.AddTaskActivity;
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.addtask.AddTaskCategoryListAdapter;

public final class AddTaskClickListener implements View.OnClickListener {
    public final AddTaskActivity activity;
    /**
     * Any value above 5, or below 0, falls into the default branch of onClick.
     */
    public final int kind;

    public AddTaskClickListener(final AddTaskActivity addTaskActivity, final int i) {
        this.kind = i;
        this.activity = addTaskActivity;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0:
                this.activity.openDueDateSheet();
                break;

            case 1:
                this.activity.openDueDateSheet();
                break;

            case 2:
                this.activity.openReminderSheet();
                break;

            case 3:
                this.activity.openReminderSheet();
                break;

            case 4:
                // A Kotlin Lazy keeps its value once initialized, so the three getValue calls
                // below all act on one adapter instance.
                final kotlin.Lazy<?> categoryAdapter = this.activity.categoryAdapter;
                // The popup opens only when subTaskList holds more than one entry; with zero or
                // one entry the tap does nothing.
                if (this.activity.subTaskList.size() > 1) {
                    AppExtensionsKt.logFirebaseEvent("crt_task_scr_ctgry_click", "crt_task_scr_ctgry_click");
                    // popupController is also lazy; its value is created on first use and reused
                    // on later taps.
                    final PopupController popupController = (PopupController) this.activity.popupController.getValue();
                    if (((DetailScreenBinding) this.activity.getBinding()).noteInput.hasFocus() || ((DetailScreenBinding) this.activity.getBinding()).titleInput.hasFocus()) {
                        popupController.showAtAnchor(((DetailScreenBinding) this.activity.getBinding()).rowTwo);
                    } else {
                        popupController.showAtAnchor(((DetailScreenBinding) this.activity.getBinding()).rowTwo);
                    }
                    AddTaskBinding2 binding = (AddTaskBinding2) popupController.getBinding();
                    // The adapter is attached to the popup's list before updateList and the
                    // selection callback are set, so one adapter serves every popup opening. The
                    // callback carries both the activity and this popup controller, so a category
                    // pick can act on both.
                    binding.categoryRecyclerView.setAdapter((AddTaskCategoryListAdapter) categoryAdapter.getValue());
                    ((AddTaskCategoryListAdapter) categoryAdapter.getValue()).updateList(this.activity.subTaskList);
                    ((AddTaskCategoryListAdapter) categoryAdapter.getValue()).onCategorySelected = (kotlin.jvm.functions.Function1) new MultiActionListener(17, this.activity, popupController);
                }
                break;

            case 5:
                AppExtensionsKt.logFirebaseEvent("task_scr_subtask_icon_click", "task_scr_subtask_icon_click");
                // enableSubTaskMode runs only on the first entry into sub-task mode, guarded by
                // isSubTaskMode.
                if (!this.activity.isSubTaskMode) {
                    this.activity.enableSubTaskMode();
                }
                // A new sub-task is added only when the adapter holds no empty one, so repeated
                // taps do not stack blank rows.
                if (!this.activity.getSubTaskAdapter().hasEmptySubTask()) {
                    AddTaskActivity.addSubTask(this.activity);
                }
                break;

            default:
                // Same steps as kind 5; only the logged event name differs.
                AppExtensionsKt.logFirebaseEvent("sub_task_click", "sub_task_click");
                if (!this.activity.isSubTaskMode) {
                    this.activity.enableSubTaskMode();
                }
                if (!this.activity.getSubTaskAdapter().hasEmptySubTask()) {
                    AddTaskActivity.addSubTask(this.activity);
                }
                break;
        }
    }
}
