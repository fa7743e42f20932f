/*
 * Inflates one row of the category editing list and gathers its nine child views into a binding.
 * inflate sets id before each lookup, so when a lookup returns null the nesting falls through to
 * the throw with that id still set. The constructor is called only when every view is found. There
 * is no separate bind method, so this binding comes either from a fresh inflation or from the
 * constructor directly.
 */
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
import com.renrino.todolist.reminders.scheduleplanner.checklist.R;

public final class EditCardBinding implements ViewBinding {
    /**
     * The row root, cast from the inflated view.
     */
    public final ConstraintLayout root;

    /**
     * Bound from R.id.category_edit_text, the first id checked.
     */
    public final CustomEditText inputField;

    /**
     * Bound from R.id.category_name.
     */
    public final MaterialTextView titleText;

    /**
     * Bound from R.id.circle_category_image as an ImageView.
     */
    public final ImageView iconImage;

    /**
     * Bound from R.id.circle_category_image_all.
     */
    public final AppCompatImageView actionOne;

    /**
     * Bound from R.id.drag_icon.
     */
    public final AppCompatImageView actionTwo;

    /**
     * Bound from R.id.remove_icon and typed only as TextView.
     */
    public final TextView actionThree;

    /**
     * Bound from R.id.remove_view as a plain View.
     */
    public final View divider;

    /**
     * Bound from R.id.view_card.
     */
    public final MaterialCardView cardView;

    /**
     * Bound from R.id.view_footer, the last id checked.
     */
    public final View footer;

    /**
     * All ten arguments are stored as given, with no lookup or null check, so a binding built
     * directly gets no validation.
     */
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
     * parent may be null only when addToParent is false. The row is inflated with attachToRoot
     * false and added afterwards, so the returned root is the row and not the parent.
     */
    public static EditCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean addToParent) {
        View rootView = inflater.inflate(R.layout.view_edit_category_recycler_list, parent, false);
        if (addToParent) {
            // Added before any lookup, so a row missing a view is already in parent when the
            // exception is thrown.
            parent.addView(rootView);
        }

        // Holds the id of the view being looked up, for the error message
        int id = R.id.category_edit_text;
        // The explicit cast throws ClassCastException if another view class holds this id.
        CustomEditText inputField = (CustomEditText) ViewBindings.findChildViewById(rootView, R.id.category_edit_text);
        if (inputField != null) {
            id = R.id.category_name;
            MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.category_name);
            if (titleText != null) {
                id = R.id.circle_category_image;
                ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.circle_category_image);
                if (iconImage != null) {
                    id = R.id.circle_category_image_all;
                    AppCompatImageView actionOne = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.circle_category_image_all);
                    if (actionOne != null) {
                        id = R.id.drag_icon;
                        AppCompatImageView actionTwo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.drag_icon);
                        if (actionTwo != null) {
                            id = R.id.remove_icon;
                            TextView actionThree = (TextView) ViewBindings.findChildViewById(rootView, R.id.remove_icon);
                            if (actionThree != null) {
                                id = R.id.remove_view;
                                View divider = ViewBindings.findChildViewById(rootView, R.id.remove_view);
                                if (divider != null) {
                                    id = R.id.view_card;
                                    MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.view_card);
                                    if (cardView != null) {
                                        id = R.id.view_footer;
                                        View footer = ViewBindings.findChildViewById(rootView, R.id.view_footer);
                                        if (footer != null) {
                                            // Requires the row root to be a ConstraintLayout, or
                                            // this cast throws ClassCastException.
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

        // For example, if drag_icon is absent, id was last set to R.id.drag_icon and the message
        // names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
