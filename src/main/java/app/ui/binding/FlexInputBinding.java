package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.renrino.todolist.reminders.scheduleplanner.checklist.R;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

public final class FlexInputBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextInputEditText inputField;
    public final FlexboxLayout tagsLayout;
    public final MaterialTextView titleText;
    public final ScrollView scrollView;
    public final MaterialTextView subtitleText;
    public final RelativeLayout container;
    public final View divider;

    /**
     * The feedback screen reads the views below under its own names; each alias holds the same
     * object as the field it is assigned from.
     */
    public final View bgView;

    public final RelativeLayout rlSubmit;

    public final TextInputEditText etMultipleLines;

    public final MaterialTextView btnSubmit;

    public final MaterialTextView containerTitle;

    public final ScrollView sv;

    /**
     * titleText and subtitleText share a type, so swapping their arguments compiles but binds each
     * to the other's view; nothing is null-checked.
     */
    public FlexInputBinding(
        ConstraintLayout root,
        TextInputEditText inputField,
        FlexboxLayout tagsLayout,
        MaterialTextView titleText,
        ScrollView scrollView,
        MaterialTextView subtitleText,
        RelativeLayout container,
        View divider
    ) {
        this.root = root;
        this.inputField = inputField;
        this.tagsLayout = tagsLayout;
        this.titleText = titleText;
        this.scrollView = scrollView;
        this.subtitleText = subtitleText;
        this.container = container;
        this.divider = divider;
        this.bgView = divider;
        this.rlSubmit = container;
        this.etMultipleLines = inputField;
        this.btnSubmit = subtitleText;
        this.containerTitle = titleText;
        this.sv = scrollView;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static FlexInputBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FlexInputBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FlexInputBinding bind(View rootView) {
        // id names the view being looked up, so a missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.bg_view;
            View bgView = ViewBindings.findChildViewById(rootView, id);
            if (bgView == null) {
                break missingId;
            }

            id = R.id.sv;
            ScrollView sv = ViewBindings.findChildViewById(rootView, id);
            if (sv == null) {
                break missingId;
            }

            id = R.id.tags_layout;
            FlexboxLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
            if (tagsLayout == null) {
                break missingId;
            }

            id = R.id.container_title;
            MaterialTextView containerTitle = ViewBindings.findChildViewById(rootView, id);
            if (containerTitle == null) {
                break missingId;
            }

            id = R.id.et_multiple_lines;
            TextInputEditText etMultipleLines = ViewBindings.findChildViewById(rootView, id);
            if (etMultipleLines == null) {
                break missingId;
            }

            id = R.id.rl_submit;
            RelativeLayout rlSubmit = ViewBindings.findChildViewById(rootView, id);
            if (rlSubmit == null) {
                break missingId;
            }

            id = R.id.btn_submit;
            MaterialTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            return new FlexInputBinding((ConstraintLayout) rootView, etMultipleLines, tagsLayout,
                    containerTitle, sv, btnSubmit, rlSubmit, bgView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
