/*
 * Inflates the swipe pager item layout, optionally adds it to a parent, and binds its single image
 * view. If R.id.swipe_image is absent, it fails with that id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renrino.todolist.reminders.scheduleplanner.checklist.R;

public final class ImageBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView image;

    public ImageBinding(ConstraintLayout root, ImageView image) {
        this.root = root;
        this.image = image;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * parent may be null only when attach is false.
     */
    public static ImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View rootView = inflater.inflate(R.layout.swipe_pager_layout, parent, false);
        if (attach) {
            // Added before the image check, so a layout that fails the check is already inside
            // parent when the exception is thrown.
            parent.addView(rootView);
        }

        ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, R.id.swipe_image);
        if (image == null) {
            String missingId = rootView.getResources().getResourceName(R.id.swipe_image);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The item root must be a ConstraintLayout, or this cast throws ClassCastException.
        return new ImageBinding((ConstraintLayout) rootView, image);
    }
}
