/*
 * Click handler for the add-task-from-widget activity. Index 0 and index 1 both open the due-date
 * picker. Any other index opens the category popup and fills it from the activity's items, reading
 * lazyFooter and popupController on each click.
 */
package velvavo;

import android.view.View;

import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.addtask.AddTaskCategoryListAdapter;
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets.AddTaskFromWidgetActivity;

import app.activity.MultiActionListener;
import app.editor.listeners.PopupController;
import kotlin.Lazy;
import app.ui.binding.AddTaskBinding2;

public final class VelvaVoClickListener implements View.OnClickListener {
    /**
     * 0 or 1 opens the date picker; any other value opens the categories.
     */
    public final int index;

    public final AddTaskFromWidgetActivity activity;

    public VelvaVoClickListener(AddTaskFromWidgetActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (this.index){
            case 0:
                boolean lock = AddTaskFromWidgetActivity.lockClosed;
                // Same action as index 1.
                this.activity.showDueDatePicker();
                break;
            case 1:
                boolean isClicked = AddTaskFromWidgetActivity.lockClosed;
                this.activity.showDueDatePicker();
                break;
            default:
                Lazy listAdapterLazy = this.activity.lazyFooter;
                // Fewer than two items means no popup; for example, a single category returns
                // immediately.
                if (this.activity.items.size() <= 1) {
                    return;
                }
                // The popup is shown first, then its RecyclerView receives the lazily built
                // adapter, the items, and a selection callback built as MultiActionListener with
                // code 10, the popup and the activity.
                PopupController controller = (PopupController) this.activity.popupController.getValue();
                if (this.activity.getBinding().titleEditText.hasFocus() || this.activity.getBinding().descriptionEditText.hasFocus()) {
                    controller.showAtAnchor(this.activity.getBinding().anchorView);
                } else {
                    controller.showAtAnchor(this.activity.getBinding().anchorView);
                }
                ((AddTaskBinding2) controller.getBinding()).categoryRecyclerView.setAdapter((AddTaskCategoryListAdapter) listAdapterLazy.getValue());
                ((AddTaskCategoryListAdapter) listAdapterLazy.getValue()).updateList(this.activity.items);
                ((AddTaskCategoryListAdapter) listAdapterLazy.getValue()).onCategorySelected = (kotlin.jvm.functions.Function1) new MultiActionListener(10, controller, this.activity);
        }
    }
}
