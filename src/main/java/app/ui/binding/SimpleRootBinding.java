package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import f1.a_2;

/**
 * Wraps a single ConstraintLayout root with no child views bound.
 */
public final class SimpleRootBinding implements a_2 {
    public final ConstraintLayout root;

    public SimpleRootBinding(ConstraintLayout root) {
        this.root = root;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
