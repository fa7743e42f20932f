/*
 * Inflates the image viewer layout and binds only its root, after confirming that the nav host
 * container exists. The inflate overloads delegate to bind, which throws with the resource name of
 * R.id.nav_host_fragment when that view is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.renrino.todolist.reminders.scheduleplanner.checklist.R;

import androidx.viewbinding.ViewBinding;

public final class PlaceholderBinding implements ViewBinding {
    public final ConstraintLayout root;

    public PlaceholderBinding(ConstraintLayout root) {
        this.root = root;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static PlaceholderBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent; the returned root is unattached.
        return inflate(inflater, null, false);
    }

    public static PlaceholderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the layout's root is returned rather than parent.
        View root = inflater.inflate(R.layout.activity_image_show, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, and it receives the root before
            // bind checks it.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The fragment container must be present, but it is not kept in the binding.
     */
    public static PlaceholderBinding bind(View rootView) {
        FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, R.id.nav_host_fragment);
        if (navHostFragment == null) {
            String missingId = rootView.getResources().getResourceName(R.id.nav_host_fragment);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a ConstraintLayout, or this cast throws ClassCastException.
        return new PlaceholderBinding((ConstraintLayout) rootView);
    }
}
