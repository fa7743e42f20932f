/*
 * Builds objects for ReminderFragment on demand, choosing the job by kind. Kind 0 reads the
 * device's 24-hour setting into setEdited and returns Unit. Kinds 1 and 2 inflate the
 * reminder_type and reminder_options layouts and build bindings by finding each required child.
 * Kind 3 wraps the fragment's type binding in a PopupController, and every other kind wraps its
 * options binding. Each call to invoke builds new objects, so any reuse is left to the caller.
 */
package app.listeners;

import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.editor.listeners.PopupController;
import app.ui.binding.ReminderOptionsBinding;
import app.ui.binding.ReminderTypeBinding;
import com.google.android.material.textview.MaterialTextView;
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.addtask.ReminderFragment;
import androidx.viewbinding.ViewBindings;
import com.renrino.todolist.reminders.scheduleplanner.checklist.R;

public final class ViewBinderFactory implements kotlin.jvm.functions.Function0<Object> {

    public final ReminderFragment fragment;
    /**
     * Chooses the branch in invoke; values outside 0 to 3 take the options-popup path.
     */
    public final int kind;

    public ViewBinderFactory(final ReminderFragment reminderFragment,final int n) {
        this.kind = n;
        this.fragment = reminderFragment;
    }

    @Override
    public final Object invoke() {

        switch (kind) {
            case 0:
                // The setting is read at each call, so a later change in system settings takes
                // effect only when invoke runs again.
                final boolean is24HourFormat = DateFormat.is24HourFormat(fragment.getContext());
                fragment.setEdited(is24HourFormat);
                return kotlin.Unit.INSTANCE;
            case 1:
                // Inflated with no parent and attachToRoot false, so the root view is not added to
                // any hierarchy here; the caller places it.
                final View inflate = LayoutInflater.from(fragment.getContext()).inflate(R.layout.reminder_type, null, false);
                // Tracks the view that is checked next, for the error message
                int missingId = R.id.none_layout;
                // Each successful lookup moves missingId to the next ID before that lookup runs.
                // Example: none_layout and none_image are found but none_type_text is absent, so
                // the throw reports none_type_text.
                final LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat)ViewBindings.findChildViewById(inflate, R.id.none_layout);
                if (linearLayoutCompat != null) {
                    missingId = R.id.none_image;
                    final AppCompatImageView appCompatImageView = (AppCompatImageView)ViewBindings.findChildViewById(inflate, R.id.none_image);
                    if (appCompatImageView != null) {
                        missingId = R.id.none_type_text;
                        final MaterialTextView materialTextView = (MaterialTextView)ViewBindings.findChildViewById(inflate, R.id.none_type_text);
                        if (materialTextView != null) {
                            missingId = R.id.notification_layout;
                            final LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat)ViewBindings.findChildViewById(inflate, R.id.notification_layout);
                            if (linearLayoutCompat2 != null) {
                                missingId = R.id.notification_image;
                                final AppCompatImageView appCompatImageView2 = (AppCompatImageView)ViewBindings.findChildViewById(inflate, R.id.notification_image);
                                if (appCompatImageView2 != null) {
                                    missingId = R.id.notification_text;
                                    final MaterialTextView materialTextView2 = (MaterialTextView)ViewBindings.findChildViewById(inflate, R.id.notification_text);
                                    if (materialTextView2 != null) {
                                        // The inflated root is cast to LinearLayoutCompat and
                                        // passed first, followed by the none row and the
                                        // notification row, each as layout, image and text.
                                        return new ReminderTypeBinding((LinearLayoutCompat)inflate, linearLayoutCompat, appCompatImageView, materialTextView, linearLayoutCompat2, appCompatImageView2, materialTextView2);
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returns null; getResourceName turns the ID into its
                // package:type/entry name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            case 2:
                // Uses the same ordered lookup and error scheme as kind 1, over eighteen children
                // in six rows.
                final View inflate2 = LayoutInflater.from(fragment.getContext()).inflate(R.layout.reminder_options, null, false);
                int missingId2 = R.id.custom_layout;
                final LinearLayoutCompat linearLayoutCompat3 = (LinearLayoutCompat)ViewBindings.findChildViewById(inflate2, R.id.custom_layout);
                if (linearLayoutCompat3 != null) {
                    missingId2 = R.id.custom_image;
                    // custom_image must be present, but it is only checked and not kept, so the
                    // binding receives no image for the custom row.
                    if ((AppCompatImageView)ViewBindings.findChildViewById(inflate2, R.id.custom_image) != null) {
                        missingId2 = R.id.custom_text;
                        final MaterialTextView materialTextView3 = (MaterialTextView)ViewBindings.findChildViewById(inflate2, R.id.custom_text);
                        if (materialTextView3 != null) {
                            missingId2 = R.id.fifteen_layout;
                            final LinearLayoutCompat linearLayoutCompat4 = (LinearLayoutCompat)ViewBindings.findChildViewById(inflate2, R.id.fifteen_layout);
                            if (linearLayoutCompat4 != null) {
                                missingId2 = R.id.fifteen_image;
                                final AppCompatImageView appCompatImageView4 = (AppCompatImageView)ViewBindings.findChildViewById(inflate2, R.id.fifteen_image);
                                if (appCompatImageView4 != null) {
                                    missingId2 = R.id.fifteen_text;
                                    final MaterialTextView materialTextView4 = (MaterialTextView)ViewBindings.findChildViewById(inflate2, R.id.fifteen_text);
                                    if (materialTextView4 != null) {
                                        missingId2 = R.id.five_layout;
                                        final LinearLayoutCompat linearLayoutCompat5 = (LinearLayoutCompat)ViewBindings.findChildViewById(inflate2, R.id.five_layout);
                                        if (linearLayoutCompat5 != null) {
                                            missingId2 = R.id.five_image;
                                            final AppCompatImageView appCompatImageView5 = (AppCompatImageView)ViewBindings.findChildViewById(inflate2, R.id.five_image);
                                            if (appCompatImageView5 != null) {
                                                missingId2 = R.id.five_text;
                                                final MaterialTextView materialTextView5 = (MaterialTextView)ViewBindings.findChildViewById(inflate2, R.id.five_text);
                                                if (materialTextView5 != null) {
                                                    missingId2 = R.id.none_layout;
                                                    final LinearLayoutCompat linearLayoutCompat6 = (LinearLayoutCompat)ViewBindings.findChildViewById(inflate2, R.id.none_layout);
                                                    if (linearLayoutCompat6 != null) {
                                                        missingId2 = R.id.none_image;
                                                        final AppCompatImageView appCompatImageView6 = (AppCompatImageView)ViewBindings.findChildViewById(inflate2, R.id.none_image);
                                                        if (appCompatImageView6 != null) {
                                                            missingId2 = R.id.none_text;
                                                            final MaterialTextView materialTextView6 = (MaterialTextView)ViewBindings.findChildViewById(inflate2, R.id.none_text);
                                                            if (materialTextView6 != null) {
                                                                missingId2 = R.id.one_hour_layout;
                                                                final LinearLayoutCompat linearLayoutCompat7 = (LinearLayoutCompat)ViewBindings.findChildViewById(inflate2, R.id.one_hour_layout);
                                                                if (linearLayoutCompat7 != null) {
                                                                    missingId2 = R.id.one_hour_image;
                                                                    final AppCompatImageView appCompatImageView7 = (AppCompatImageView)ViewBindings.findChildViewById(inflate2, R.id.one_hour_image);
                                                                    if (appCompatImageView7 != null) {
                                                                        missingId2 = R.id.one_hour_text;
                                                                        final MaterialTextView materialTextView7 = (MaterialTextView)ViewBindings.findChildViewById(inflate2, R.id.one_hour_text);
                                                                        if (materialTextView7 != null) {
                                                                            missingId2 = R.id.twenty_layout;
                                                                            final LinearLayoutCompat linearLayoutCompat8 = (LinearLayoutCompat)ViewBindings.findChildViewById(inflate2, R.id.twenty_layout);
                                                                            if (linearLayoutCompat8 != null) {
                                                                                missingId2 = R.id.twenty_image;
                                                                                final AppCompatImageView appCompatImageView8 = (AppCompatImageView)ViewBindings.findChildViewById(inflate2, R.id.twenty_image);
                                                                                if (appCompatImageView8 != null) {
                                                                                    missingId2 = R.id.twenty_text;
                                                                                    final MaterialTextView materialTextView8 = (MaterialTextView)ViewBindings.findChildViewById(inflate2, R.id.twenty_text);
                                                                                    if (materialTextView8 != null) {
                                                                                        // Argument order: root, then custom layout and text,
                                                                                        // then layout, image and text for the fifteen, five,
                                                                                        // none, one_hour and twenty rows.
                                                                                        return new ReminderOptionsBinding((LinearLayoutCompat)inflate2, linearLayoutCompat3, materialTextView3, linearLayoutCompat4, appCompatImageView4, materialTextView4, linearLayoutCompat5, appCompatImageView5, materialTextView5, linearLayoutCompat6, appCompatImageView6, materialTextView6, linearLayoutCompat7, appCompatImageView7, materialTextView7, linearLayoutCompat8, appCompatImageView8, materialTextView8);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Names the first child in lookup order that was not found, as with kind 1.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(missingId2)));
            case 3:
                // The popup wraps whatever getTypeBindingValue returns; a missing view in that
                // layout throws from the kind 1 path if that is how the value is built.
                return new PopupController(this.fragment.getTypeBindingValue());
        }
        // Any kind other than 0 to 3 ends here.
        return new PopupController(this.fragment.getOptionsBindingValue());
    }
}
