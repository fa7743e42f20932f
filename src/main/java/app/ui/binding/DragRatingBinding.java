/*
 * Inflates the rating dialog layout and checks, one nested branch at a time, that six child ids
 * exist, recording the first missing one for the error. When all are present, it builds the
 * binding from the root and four of the found views. The two label lookups are required to succeed
 * but their views are not stored.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.DragRatingView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renrino.todolist.reminders.scheduleplanner.checklist.R;

public final class DragRatingBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final MaterialTextView titleText;

    /**
     * Filled from the view with id R.id.rating_close.
     */
    public final View separator;

    /**
     * The same ConstraintLayout as root, because inflate passes the root for both.
     */
    public final ConstraintLayout body;

    public final MaterialTextView subtitleText;

    public final DragRatingView ratingView;

    public DragRatingBinding(ConstraintLayout rootView, MaterialTextView titleText,View separator, ConstraintLayout body, MaterialTextView subtitleText, DragRatingView ratingView) {
        this.root = rootView;
        this.titleText = titleText;
        this.separator = separator;
        this.body = body;
        this.subtitleText = subtitleText;
        this.ratingView = ratingView;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * Always inflates with no parent, so the dialog root gets no parent layout params and is never
     * attached here.
     */
    public static DragRatingBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.rating_dialog, null, false);
        // Assigned only in failing branches; every path that reaches the throw sets it first.
        int id;
        MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.rating_title);
        if (titleText == null) {
            id = R.id.rating_title;
        } else {
            View separator = ViewBindings.findChildViewById(rootView, R.id.rating_close);
            if (separator == null) {
                id = R.id.rating_close;
            } else {
                // The root is cast before the remaining checks, so a non-ConstraintLayout root
                // throws ClassCastException even when a later id is missing.
                ConstraintLayout body = (ConstraintLayout) rootView;
                // Checked for presence only; this view is not passed to the constructor.
                MaterialTextView iconStart = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.rating_label_start);
                if (iconStart == null) {
                    id = R.id.rating_label_start;
                } else {
                    MaterialTextView iconEnd = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.rating_label_end);
                    if (iconEnd == null) {
                        id = R.id.rating_label_end;
                    } else {
                        MaterialTextView subtitleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.rating_subtitle);
                        if (subtitleText == null) {
                            id = R.id.rating_subtitle;
                        } else {
                            DragRatingView ratingView = (DragRatingView) ViewBindings.findChildViewById(rootView, R.id.rating_view);
                            if (ratingView == null) {
                                id = R.id.rating_view;
                            } else {
                                // body fills two constructor slots, root and body.
                                return new DragRatingBinding(body, titleText, separator, body, subtitleText, ratingView);
                            }
                        }
                    }
                }
            }
        }

        // Reached from any null branch. For example, if rating_subtitle is absent, id equals
        // R.id.rating_subtitle and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
