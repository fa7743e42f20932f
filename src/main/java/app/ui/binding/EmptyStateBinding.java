/*
 * Wraps an existing ConstraintLayout as a binding with no child views; it offers only the
 * constructor, with no inflate or bind.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class EmptyStateBinding implements ViewBinding {
    public final ConstraintLayout root;

    public EmptyStateBinding(ConstraintLayout root) {
        this.root = root;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
