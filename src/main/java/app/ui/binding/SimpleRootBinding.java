/*
 * Wraps an existing ConstraintLayout as a binding with no child views; it is built only through
 * its constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class SimpleRootBinding implements ViewBinding {
    public final ConstraintLayout root;

    public SimpleRootBinding(ConstraintLayout root) {
        this.root = root;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
