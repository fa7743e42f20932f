/*
 * Binds a ripple row layout whose root may be either a LinearLayoutCompat or a ConstraintLayout,
 * and records which one in kind. bind requires three child ids and then builds the
 * LinearLayoutCompat form. The other constructor lets callers wrap a ConstraintLayout with a
 * chosen kind. Both constructors also look up an optional date label, and getRoot uses kind to
 * cast the stored container back.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.renrino.todolist.reminders.scheduleplanner.checklist.R;
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.RippleBackground;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RippleItemBinding implements ViewBinding {
    // 0 means the container is a LinearLayoutCompat, any other value a ConstraintLayout
    public final int kind;
    /**
     * Typed as ViewGroup so it can hold either root class; getRoot narrows it using kind.
     */
    public final ViewGroup container;
    public final View icon;
    /**
     * The date label that list headers built on this layout show; looked up from the root, so it
     * is null when the layout has none.
     */
    public final TextView dateText;

    /**
     * kind is stored as given, so callers must pass a nonzero value here: with 0, getRoot casts
     * this ConstraintLayout to LinearLayoutCompat and throws ClassCastException.
     */
    public RippleItemBinding(ConstraintLayout layout, View icon, int kind) {
        this.kind = kind;
        this.container = layout;
        this.icon = icon;
        this.dateText = ViewBindings.findChildViewById(layout, R.id.date_text);
    }

    /**
     * Fixes kind at 0, matching the LinearLayoutCompat root.
     */
    public RippleItemBinding(LinearLayoutCompat root, AppCompatImageView icon, ConstraintLayout content) {
        this.kind = 0;
        this.container = root;
        this.icon = icon;
        this.dateText = ViewBindings.findChildViewById(root, R.id.date_text);
    }

    @Override
    public final View getRoot() {
        // Cases 1 and 2 and the default all return the same ConstraintLayout cast, so any nonzero
        // kind behaves alike here.
        switch (this.kind) {
            case 0:
                return (LinearLayoutCompat) this.container;
            case 1:
                return (ConstraintLayout) this.container;
            case 2:
                return (ConstraintLayout) this.container;
            default:
                return (ConstraintLayout) this.container;
        }
    }

    public static RippleItemBinding bind(View rootView) {
        int id;
        AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ripple_icon);
        if (icon == null) {
            id = R.id.ripple_icon;
        } else {
            ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.ripple_content);
            if (content == null) {
                id = R.id.ripple_content;
            } else {
                // The ripple background must be present but is not kept in the binding.
                RippleBackground ripple = (RippleBackground) ViewBindings.findChildViewById(rootView, R.id.ripple_background);
                if (ripple == null) {
                    id = R.id.ripple_background;
                } else {
                    // rootView is cast to LinearLayoutCompat, so a ConstraintLayout root throws
                    // ClassCastException here even after all three ids are found.
                    return new RippleItemBinding((LinearLayoutCompat) rootView, icon, content);
                }
            }
        }

        // For example, with ripple_icon present and ripple_content missing, id holds
        // R.id.ripple_content and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
