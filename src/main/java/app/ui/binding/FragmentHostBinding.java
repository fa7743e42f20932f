/*
 * Inflates the lock-screen layout with no parent and requires R.id.host_container to be present
 * before wrapping the root. The container is checked but not stored.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renrino.todolist.reminders.scheduleplanner.checklist.R;

public final class FragmentHostBinding implements ViewBinding {
    public final ConstraintLayout root;

    public FragmentHostBinding(ConstraintLayout rootView) {
        this.root = rootView;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static FragmentHostBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_lock_screen_show, null, false);
        // The explicit cast throws ClassCastException if another view class holds this id.
        FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, R.id.host_container);
        if (fragmentContainer == null) {
            String missingId = rootView.getResources().getResourceName(R.id.host_container);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a ConstraintLayout, or this cast throws ClassCastException.
        return new FragmentHostBinding((ConstraintLayout) rootView);
    }
}
