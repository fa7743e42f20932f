package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.CustomEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * All nine child views are required; inflate never returns this binding with a null field.
 */
public final class EditCardBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final CustomEditText inputField;

    public final MaterialTextView titleText;

    public final ImageView iconImage;

    public final AppCompatImageView actionOne;

    public final AppCompatImageView actionTwo;

    public final TextView actionThree;

    public final View divider;

    public final MaterialCardView cardView;

    public final View footer;

    public EditCardBinding(ConstraintLayout rootView, CustomEditText inputField, MaterialTextView titleText, ImageView iconImage, AppCompatImageView actionOne, AppCompatImageView actionTwo, TextView actionThree, View divider, MaterialCardView cardView, View footer) {
        this.root = rootView;
        this.inputField = inputField;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.actionOne = actionOne;
        this.actionTwo = actionTwo;
        this.actionThree = actionThree;
        this.divider = divider;
        this.cardView = cardView;
        this.footer = footer;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * The parent supplies layout params without attaching; addToParent adds the view afterwards
     * and then needs a non-null parent.
     */
    public static EditCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean addToParent) {
        View rootView = inflater.inflate(2131558685, parent, false);
        // The view is added before the lookups, so if a view is missing the exception leaves the
        // root already inside parent.
        if (addToParent) {
            parent.addView(rootView);
        }

        // Holds the id of the view being looked up, for the error message
        int id = 2131362079;
        CustomEditText inputField = (CustomEditText) ViewBindings.findChildViewById(rootView, 2131362079);
        if (inputField != null) {
            // Each step sets id before its lookup, so when the chain stops id still names the view
            // that came back null.
            id = 2131362081;
            MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, 2131362081);
            if (titleText != null) {
                id = 2131362118;
                ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, 2131362118);
                if (iconImage != null) {
                    id = 2131362119;
                    AppCompatImageView actionOne = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131362119);
                    if (actionOne != null) {
                        id = 2131362229;
                        AppCompatImageView actionTwo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131362229);
                        if (actionTwo != null) {
                            id = 2131362871;
                            TextView actionThree = (TextView) ViewBindings.findChildViewById(rootView, 2131362871);
                            if (actionThree != null) {
                                id = 2131362872;
                                View divider = ViewBindings.findChildViewById(rootView, 2131362872);
                                if (divider != null) {
                                    id = 2131363226;
                                    MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, 2131363226);
                                    if (cardView != null) {
                                        id = 2131363233;
                                        View footer = ViewBindings.findChildViewById(rootView, 2131363233);
                                        if (footer != null) {
                                            // The root is cast only after all lookups succeed; a
                                            // root that is not a ConstraintLayout throws
                                            // ClassCastException here.
                                            return new EditCardBinding((ConstraintLayout) rootView, inputField, titleText, iconImage, actionOne, actionTwo, actionThree, divider, cardView, footer);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
