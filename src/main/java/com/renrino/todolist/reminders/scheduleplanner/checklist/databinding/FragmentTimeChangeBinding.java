/*
 * Holds the views of the fragment_time_change layout: three choice rows, each a ConstraintLayout
 * with a CheckBox, and cancel and save buttons. inflate loads the layout without attaching it and
 * adds it to the parent only when asked. It then passes the root to bind, which looks up the eight
 * required children in a fixed order and builds the binding only if every one is present. Each
 * field holds its own view, with no second names. The binding sets no checked state and wires no
 * listeners.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.renrino.todolist.reminders.scheduleplanner.checklist.R;

/**
 * Binding for the fragment_time_change layout.
 */
public final class FragmentTimeChangeBinding implements ViewBinding {
  /**
   * Filled by casting the view given to bind, so the layout's top element must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout twelveHoursRadioButton;

  @NonNull
  public final CheckBox twelveHoursCheckBox;

  @NonNull
  public final ConstraintLayout twentyFourHoursRadioButton;

  @NonNull
  public final CheckBox twentyFourHoursCheckBox;

  @NonNull
  public final ConstraintLayout selectedTwoFourRadioButton;

  @NonNull
  public final CheckBox selectedTwoFourCheckBox;

  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final MaterialButton saveBtn;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private FragmentTimeChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout twelveHoursRadioButton, @NonNull CheckBox twelveHoursCheckBox,
      @NonNull ConstraintLayout twentyFourHoursRadioButton,
      @NonNull CheckBox twentyFourHoursCheckBox,
      @NonNull ConstraintLayout selectedTwoFourRadioButton,
      @NonNull CheckBox selectedTwoFourCheckBox, @NonNull MaterialButton cancelBtn,
      @NonNull MaterialButton saveBtn) {
    this.rootView = rootView;
    this.twelveHoursRadioButton = twelveHoursRadioButton;
    this.twelveHoursCheckBox = twelveHoursCheckBox;
    this.twentyFourHoursRadioButton = twentyFourHoursRadioButton;
    this.twentyFourHoursCheckBox = twentyFourHoursCheckBox;
    this.selectedTwoFourRadioButton = selectedTwoFourRadioButton;
    this.selectedTwoFourCheckBox = selectedTwoFourCheckBox;
    this.cancelBtn = cancelBtn;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimeChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimeChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root by hand; attachToParent true with a null parent
    // throws at addView before any lookup.
    View root = inflater.inflate(R.layout.fragment_time_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimeChangeBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one is reported by its resource name.
    int id;
    // Any null lookup breaks out of this labelled block, skipping the return and reaching the
    // throw with id still set to the view that failed.
    missingId: {
      // Each row is looked up before its checkbox, rows in the order twelve, twenty-four,
      // selected; this order decides which id an error names when several views are missing.
      id = R.id.twelve_hours_radio_button;
      ConstraintLayout twelveHoursRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (twelveHoursRadioButton == null) {
        break missingId;
      }

      id = R.id.twelve_hours_check_box;
      CheckBox twelveHoursCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (twelveHoursCheckBox == null) {
        break missingId;
      }

      id = R.id.twenty_four_hours_radio_button;
      ConstraintLayout twentyFourHoursRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (twentyFourHoursRadioButton == null) {
        break missingId;
      }

      id = R.id.twenty_four_hours_check_box;
      CheckBox twentyFourHoursCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (twentyFourHoursCheckBox == null) {
        break missingId;
      }

      id = R.id.selected_two_four_radio_button;
      ConstraintLayout selectedTwoFourRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (selectedTwoFourRadioButton == null) {
        break missingId;
      }

      id = R.id.selected_two_four_check_box;
      CheckBox selectedTwoFourCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectedTwoFourCheckBox == null) {
        break missingId;
      }

      // The lookup searches only beneath this root, so another layout using the same cancel_btn
      // and save_btn ids does not interfere.
      id = R.id.cancel_btn;
      MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.save_btn;
      MaterialButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      // The cast applies to the root itself, so a root of another type fails here, after all eight
      // lookups succeeded.
      return new FragmentTimeChangeBinding((ConstraintLayout) rootView, twelveHoursRadioButton,
          twelveHoursCheckBox, twentyFourHoursRadioButton, twentyFourHoursCheckBox,
          selectedTwoFourRadioButton, selectedTwoFourCheckBox, cancelBtn, saveBtn);
    }
    // Example: if only twenty_four_hours_check_box is missing, the first three lookups succeed and
    // id ends as R.id.twenty_four_hours_check_box, whose full resource name the message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
