/*
 * Binds the fragment_reminder layout, exposing a time-label container with its text, a
 * reminder-type container with its label, and cancel and done buttons. inflate creates the tree
 * and defers to bind, which requires six child IDs in order and throws for the first one that is
 * absent. The private constructor stores the views and gives the time-label container a second
 * field name.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.renrino.todolist.reminders.scheduleplanner.checklist.R;

/**
 * Binding for the fragment_reminder layout.
 */
public final class FragmentReminderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout reminderTextReminderTimeLabel;

  /**
   * dropDownAnchor holds the same ConstraintLayout found under reminder_text_reminder_time_label;
   * it is not looked up by an id of its own.
   */
  @NonNull
  public final ConstraintLayout dropDownAnchor;

  @NonNull
  public final MaterialTextView textReminderTimeLabel;

  @NonNull
  public final ConstraintLayout reminderTypeOptionLayout;

  @NonNull
  public final MaterialTextView textViewReminderTypeLabel;

  @NonNull
  public final MaterialButton reminderTextCancel;

  @NonNull
  public final MaterialButton reminderTextDone;

  private FragmentReminderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout reminderTextReminderTimeLabel,
      @NonNull MaterialTextView textReminderTimeLabel,
      @NonNull ConstraintLayout reminderTypeOptionLayout,
      @NonNull MaterialTextView textViewReminderTypeLabel,
      @NonNull MaterialButton reminderTextCancel, @NonNull MaterialButton reminderTextDone) {
    this.rootView = rootView;
    this.reminderTextReminderTimeLabel = reminderTextReminderTimeLabel;
    // This reads this.reminderTextReminderTimeLabel, so it must stay after that field's
    // assignment. Reordering would not compile, because a final field would be read before it is
    // set.
    this.dropDownAnchor = this.reminderTextReminderTimeLabel;
    this.textReminderTimeLabel = textReminderTimeLabel;
    this.reminderTypeOptionLayout = reminderTypeOptionLayout;
    this.textViewReminderTypeLabel = textViewReminderTypeLabel;
    this.reminderTextCancel = reminderTextCancel;
    this.reminderTextDone = reminderTextDone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, attachToParent is false, so addView never runs and getRoot() returns an
    // unattached view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReminderBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.reminder_text_reminder_time_label;
      // findChildViewById looks only beneath rootView. A matching id on the root itself is not
      // found, and this lookup breaks out.
      ConstraintLayout reminderTextReminderTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (reminderTextReminderTimeLabel == null) {
        break missingId;
      }

      id = R.id.text_reminder_time_label;
      MaterialTextView textReminderTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (textReminderTimeLabel == null) {
        break missingId;
      }

      id = R.id.reminder_type_option_layout;
      ConstraintLayout reminderTypeOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (reminderTypeOptionLayout == null) {
        break missingId;
      }

      id = R.id.text_view_reminder_type_label;
      MaterialTextView textViewReminderTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewReminderTypeLabel == null) {
        break missingId;
      }

      id = R.id.reminder_text_cancel;
      // The two buttons are separate MaterialButton lookups. A layout that uses a plain Button for
      // either one fails the implicit cast with ClassCastException, not with the missing-view
      // message.
      MaterialButton reminderTextCancel = ViewBindings.findChildViewById(rootView, id);
      if (reminderTextCancel == null) {
        break missingId;
      }

      id = R.id.reminder_text_done;
      MaterialButton reminderTextDone = ViewBindings.findChildViewById(rootView, id);
      if (reminderTextDone == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after every child was found.
      return new FragmentReminderBinding((ConstraintLayout) rootView, reminderTextReminderTimeLabel,
          textReminderTimeLabel, reminderTypeOptionLayout, textViewReminderTypeLabel,
          reminderTextCancel, reminderTextDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
