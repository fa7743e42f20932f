/*
 * Wraps an inflated fragment_month_selection view tree made up of a DateTimePicker and cancel and
 * confirm buttons. inflate builds the tree and passes it to bind. bind finds the three views in
 * order and constructs the binding, or throws naming the first id that is absent. This class
 * configures nothing on the picker; it only exposes it.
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
import com.loper7.date_time_picker.DateTimePicker;
import com.renrino.todolist.reminders.scheduleplanner.checklist.R;

/**
 * Binding for the fragment_month_selection layout.
 */
public final class FragmentMonthSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DateTimePicker datePicker;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton confirmButton;

  private FragmentMonthSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull DateTimePicker datePicker, @NonNull MaterialButton cancelButton,
      @NonNull MaterialButton confirmButton) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonthSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonthSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach. parent, if present, only supplies layout params, and addView
    // below runs when attachToParent is true. That flag with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_month_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonthSelectionBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one is reported by its resource name.
    int id;
    // The first missing view ends the search with its id kept. If date_picker is found but
    // cancel_button is not, the message names cancel_button and confirm_button is never looked up.
    missingId: {
      id = R.id.date_picker;
      DateTimePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // Reached only when all three views exist. The layout's root element must be a
      // ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentMonthSelectionBinding((ConstraintLayout) rootView, datePicker,
          cancelButton, confirmButton);
    }
    // getResourceName produces the package:type/name text of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
