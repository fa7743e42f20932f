package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.RippleBackground;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RippleItemBinding implements ViewBinding {
    // 0 means the container is a LinearLayoutCompat, any other value a ConstraintLayout
    public final int kind;
    public final ViewGroup container;
    public final View icon;

    /**
     * Used for ConstraintLayout roots; kind must not be 0, since getRoot would then cast this
     * layout to LinearLayoutCompat and throw.
     */
    public RippleItemBinding(ConstraintLayout layout, View icon, int kind) {
        this.kind = kind;
        this.container = layout;
        this.icon = icon;
    }

    /**
     * Always sets kind to 0, matching the LinearLayoutCompat root.
     */
    public RippleItemBinding(LinearLayoutCompat root, AppCompatImageView icon, ConstraintLayout content) {
        this.kind = 0;
        this.container = root;
        this.icon = icon;
    }

    @Override
    public final View getRoot() {
        // Every non-zero kind, including unlisted values, casts to ConstraintLayout.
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

    /**
     * The root must be a LinearLayoutCompat; icon, content and ripple are all required and checked
     * in that order.
     */
    public static RippleItemBinding bind(View rootView) {
        int id;
        AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131361894);
        if (icon == null) {
            id = 2131361894;
        } else {
            ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131361895);
            if (content == null) {
                id = 2131361895;
            } else {
                RippleBackground ripple = (RippleBackground) ViewBindings.findChildViewById(rootView, 2131362858);
                if (ripple == null) {
                    id = 2131362858;
                } else {
                    return new RippleItemBinding((LinearLayoutCompat) rootView, icon, content);
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
