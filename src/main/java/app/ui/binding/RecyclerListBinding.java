package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.renrino.todolist.reminders.scheduleplanner.checklist.R;

import androidx.viewbinding.ViewBinding;

/**
 * Same shape as RecyclerBinding: a ConstraintLayout root plus a RecyclerView, with getRoot
 * returning the root.
 */
public final class RecyclerListBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;

    public RecyclerListBinding(ConstraintLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static RecyclerListBinding bind(View rootView) {
        // id names the view being looked up, so a missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.recycler_view_tasks;
            RecyclerView recyclerViewTasks = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewTasks == null) {
                break missingId;
            }

            return new RecyclerListBinding((ConstraintLayout) rootView, recyclerViewTasks);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
