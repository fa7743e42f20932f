package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import f1.a_2;

/**
 * Holds only a ConstraintLayout root; getRoot returns it as given.
 */
public final class PlaceholderBinding implements a_2 {
    public final ConstraintLayout root;

    public PlaceholderBinding(ConstraintLayout root) {
        this.root = root;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
