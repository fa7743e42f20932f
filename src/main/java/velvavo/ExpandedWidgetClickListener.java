/*
 * Click handler for the expanded add-task activity whose index picks one of three actions. Index 0
 * opens the category popup at the anchor view. Index 1 reveals and focuses the tags field, then
 * reveals the subtask field. Any other index adds a subtask only when the subtask adapter has no
 * items. Each click reads the activity's lazies and list, so they must be ready before the first
 * click.
 */
package velvavo;

import android.view.View;

import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.AppExtensionsKt;
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.CustomEditText;
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.addtask.AddTaskCategoryListAdapter;
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets.AddExpandedWidgetTaskActivity;

import app.activity.MultiActionListener;
import app.editor.listeners.PopupController;
import kotlin.Lazy;
import app.ui.binding.AddExpandedWidgetBinding;
import app.ui.binding.AddTaskBinding2;

public final class ExpandedWidgetClickListener implements View.OnClickListener {
    public final int index;
    public final AddExpandedWidgetTaskActivity activity;

    public ExpandedWidgetClickListener(AddExpandedWidgetTaskActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (index) {
            case 0:
                Lazy lazyTertiary = activity.lazyTertiary;
                // With one category or none the popup is not shown; for example, a tempList of
                // size 1 returns at once.
                if (this.activity.tempList.size() <= 1) {
                    return;
                }
                // The popup is shown before its RecyclerView gets the adapter, the list and a
                // selection callback built as MultiActionListener with code 7, the popup and the
                // activity.
                PopupController popupController = (PopupController) activity.lazySecondary.getValue();
                if (activity.getBinding().titleEditText.hasFocus() || activity.getBinding().descriptionEditText.hasFocus()) {
                    popupController.showAtAnchor(activity.getBinding().anchorView);
                } else {
                    popupController.showAtAnchor(activity.getBinding().anchorView);
                }
                ((AddTaskBinding2) popupController.getBinding()).categoryRecyclerView.setAdapter((AddTaskCategoryListAdapter) lazyTertiary.getValue());
                ((AddTaskCategoryListAdapter) lazyTertiary.getValue()).updateList(activity.tempList);
                ((AddTaskCategoryListAdapter) lazyTertiary.getValue()).onCategorySelected = (kotlin.jvm.functions.Function1) new MultiActionListener(7, popupController, activity);
                return;
            case 1:
                AddExpandedWidgetBinding binding = this.activity.getBinding();
                AppExtensionsKt.makeVisible(binding.tagsEditText);
                CustomEditText customEditText = binding.tagsEditText;
                // The tags field is made visible first because a hidden view cannot take focus,
                // and focus is requested before the keyboard is shown.
                customEditText.requestFocus();
                AppExtensionsKt.focusAndShowKeyboard(customEditText);
                AppExtensionsKt.makeVisible(binding.subTaskEditText);
                return;
            default:
                AddExpandedWidgetTaskActivity activity2 = this.activity;
                int  i = AddExpandedWidgetTaskActivity.DEFAULT_POSITION;
                // Only the first subtask is added from here; once the adapter has items, clicks do
                // nothing.
                if (!activity2.getSubTaskAdapter().hasItems()){
                    AddExpandedWidgetTaskActivity.addNewSubTask(this.activity);
                    return;
                }
                return;
        }
    }
}
