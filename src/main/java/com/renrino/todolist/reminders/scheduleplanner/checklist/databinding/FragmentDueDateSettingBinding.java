/*
 * Wraps an inflated fragment_due_date_setting view tree made up of two ConstraintLayouts, two
 * check boxes, and cancel and save buttons. inflate builds the tree and passes it to bind. bind
 * finds the six views by id in order and constructs the binding, or throws naming the first id
 * that is absent. todayCheckbox and noDateCheckbox are not looked up; the constructor makes them
 * second names for the two looked-up check boxes.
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
 * Binding for the fragment_due_date_setting layout.
 */
public final class FragmentDueDateSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout firstOptionRadioButton;

  @NonNull
  public final CheckBox firstOptionCheckBox;

  /**
   * Same object as firstOptionCheckBox, assigned in the constructor rather than found in the
   * layout.
   */
  @NonNull
  public final CheckBox todayCheckbox;

  @NonNull
  public final ConstraintLayout secondOptionRadioButton;

  @NonNull
  public final CheckBox secondOptionCheckBox;

  /**
   * Same object as secondOptionCheckBox, so setting either one checked changes one widget.
   */
  @NonNull
  public final CheckBox noDateCheckbox;

  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final MaterialButton saveBtn;

  /**
   * Seven parameters fill nine fields, because the two alias fields copy check boxes that are
   * already stored.
   */
  private FragmentDueDateSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout firstOptionRadioButton, @NonNull CheckBox firstOptionCheckBox,
      @NonNull ConstraintLayout secondOptionRadioButton, @NonNull CheckBox secondOptionCheckBox,
      @NonNull MaterialButton cancelBtn, @NonNull MaterialButton saveBtn) {
    this.rootView = rootView;
    this.firstOptionRadioButton = firstOptionRadioButton;
    this.firstOptionCheckBox = firstOptionCheckBox;
    this.todayCheckbox = this.firstOptionCheckBox;
    this.secondOptionRadioButton = secondOptionRadioButton;
    this.secondOptionCheckBox = secondOptionCheckBox;
    this.noDateCheckbox = this.secondOptionCheckBox;
    this.cancelBtn = cancelBtn;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDueDateSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDueDateSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. parent, when non-null, only shapes the root's layout
    // params, and the explicit addView below runs only for attachToParent. That flag with a null
    // parent ends in NullPointerException.
    View root = inflater.inflate(R.layout.fragment_due_date_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDueDateSettingBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one is reported by its resource name.
    int id;
    // Lookups run in declaration order and stop at the first miss. If first_option_radio_button is
    // found but first_option_check_box is not, id holds R.id.first_option_check_box at the break,
    // the four later lookups are skipped, and the message names that id.
    missingId: {
      id = R.id.first_option_radio_button;
      ConstraintLayout firstOptionRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (firstOptionRadioButton == null) {
        break missingId;
      }

      id = R.id.first_option_check_box;
      CheckBox firstOptionCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (firstOptionCheckBox == null) {
        break missingId;
      }

      id = R.id.second_option_radio_button;
      ConstraintLayout secondOptionRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (secondOptionRadioButton == null) {
        break missingId;
      }

      id = R.id.second_option_check_box;
      CheckBox secondOptionCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (secondOptionCheckBox == null) {
        break missingId;
      }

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

      // Reached only after all six views are found. The layout's root element must be a
      // ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentDueDateSettingBinding((ConstraintLayout) rootView, firstOptionRadioButton,
          firstOptionCheckBox, secondOptionRadioButton, secondOptionCheckBox, cancelBtn, saveBtn);
    }
    // getResourceName gives the package:type/name form of the failing id, which is appended to the
    // fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
