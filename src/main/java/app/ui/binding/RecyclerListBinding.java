package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import f1.a_2;

/**
 * Same shape as RecyclerBinding: a ConstraintLayout root plus a RecyclerView, with getRoot
 * returning the root.
 */
public final class RecyclerListBinding implements a_2 {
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
}
