/*
 * Pairs a ConstraintLayout root with one AppCompatImageView; with no inflate or bind, both views
 * must be supplied by the caller through the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageOverlayBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView image;

    public ImageOverlayBinding(ConstraintLayout root, AppCompatImageView image) {
        this.root = root;
        this.image = image;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
