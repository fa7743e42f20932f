/*
 * Holds a ConstraintLayout root and one MaterialButton. There is no inflate or bind here, so
 * callers must build it from views they have already found.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;

public final class ButtonBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton button;

    public ButtonBinding(ConstraintLayout root, MaterialButton button) {
        this.root = root;
        this.button = button;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
