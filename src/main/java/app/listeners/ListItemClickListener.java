/*
 * Handles row clicks for two adapters, choosing the behaviour by the constructor used. The
 * category-list constructor sets kind 0: it moves the adapter's selected position and passes the
 * clicked entity to onCategorySelected. The home-list constructor sets kind 1: it unchecks the
 * row's checkbox and passes the row position to the adapter's done-click callback.
 */
package app.listeners;

import android.view.View;

import app.ui.binding.TaskRowBinding;
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.CategoryTableEntity;
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.addtask.AddTaskCategoryListAdapter;
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.home.HomeTaskListAdapter;

public final class ListItemClickListener implements View.OnClickListener {
    /**
     * Holds the category entity for kind 0 but the HomeTaskListAdapter for kind 1; owner likewise
     * holds the adapter or the row binding.
     */
    public final Object item;
    public final Object owner;
    /**
     * Captured when the listener is built and never re-read, so it is the position the row had at
     * that moment.
     */
    public final int position;
    public final int kind;

    public ListItemClickListener(final TaskRowBinding binding, final HomeTaskListAdapter adapter, final int n) {
        this.kind = 1;
        this.owner = binding;
        this.item = adapter;
        this.position = n;
    }

    public ListItemClickListener(AddTaskCategoryListAdapter categoryListAdapter, int adapterPosition, CategoryTableEntity categoryTableEntity) {
        this.kind = 0;
        this.owner = categoryListAdapter;
        this.position = adapterPosition;
        this.item = categoryTableEntity;
    }

    public final void onClick(final View view) {
        switch (this.kind) {
            case 0:
                final AddTaskCategoryListAdapter adapter = (AddTaskCategoryListAdapter) this.owner;
                final CategoryTableEntity item = (CategoryTableEntity) this.item;

                // The old row is notified first, then the new one, so both are rebound. Example:
                // selected 2, tap on 5 notifies rows 2 and 5 and leaves selectedPosition at 5;
                // tapping the selected row notifies it twice.
                adapter.notifyItemChanged(adapter.selectedPosition);
                adapter.selectedPosition = this.position;
                adapter.notifyItemChanged(adapter.selectedPosition);

                // The callback is optional; when it is null, only the selection moves.
                final kotlin.jvm.functions.Function1 onSelected = adapter.onCategorySelected;
                if (onSelected != null) {
                    onSelected.invoke(item);
                    break;
                }
                break;

            default:
                HomeTaskListAdapter homeTaskListAdapter = (HomeTaskListAdapter) this.item;
                ((TaskRowBinding) this.owner).checkBox.setChecked(false);
                final kotlin.jvm.functions.Function1 onTaskLongClick = homeTaskListAdapter.getOnDoneClick();
                if (onTaskLongClick != null) {
                    onTaskLongClick.invoke(this.position);
                }
                break;
        }
    }
}
