/*
 * Wraps an inflated fragment_default_task_time view tree made up of four ConstraintLayouts, four
 * check boxes, and cancel and save buttons. inflate builds the tree and passes it to bind. bind
 * looks up the ten views by id in a fixed order and either constructs the binding or throws naming
 * the first id it could not find. Four more fields, oneHourOption through fourHoursOption, are not
 * looked up. The constructor points each of them at one of the four check boxes, so two names
 * reach the same widget.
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
 * Binding for the fragment_default_task_time layout.
 */
public final class FragmentDefaultTaskTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout saveSelection;

  @NonNull
  public final CheckBox firstOptionCheckBox;

  /**
   * Not a separate view from the layout: the constructor stores the same object as
   * firstOptionCheckBox, so a change made through either field affects one widget.
   */
  @NonNull
  public final CheckBox oneHourOption;

  @NonNull
  public final ConstraintLayout secondOptionRadioButton;

  @NonNull
  public final CheckBox secondOptionCheckBox;

  /**
   * Holds the same object as secondOptionCheckBox.
   */
  @NonNull
  public final CheckBox twoHoursOption;

  @NonNull
  public final ConstraintLayout whenITypeTaskName;

  @NonNull
  public final CheckBox whenITypeTaskNameCheckBox;

  /**
   * Holds the same object as whenITypeTaskNameCheckBox.
   */
  @NonNull
  public final CheckBox threeHoursOption;

  @NonNull
  public final ConstraintLayout doNotAddDueDate;

  @NonNull
  public final CheckBox doNotAddDueDateCheckBox;

  /**
   * Holds the same object as doNotAddDueDateCheckBox.
   */
  @NonNull
  public final CheckBox fourHoursOption;

  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final MaterialButton saveBtn;

  /**
   * Ten parameters fill fourteen fields, because the four hour-option fields copy check boxes that
   * have already been stored rather than receiving views of their own.
   */
  private FragmentDefaultTaskTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout saveSelection, @NonNull CheckBox firstOptionCheckBox,
      @NonNull ConstraintLayout secondOptionRadioButton, @NonNull CheckBox secondOptionCheckBox,
      @NonNull ConstraintLayout whenITypeTaskName, @NonNull CheckBox whenITypeTaskNameCheckBox,
      @NonNull ConstraintLayout doNotAddDueDate, @NonNull CheckBox doNotAddDueDateCheckBox,
      @NonNull MaterialButton cancelBtn, @NonNull MaterialButton saveBtn) {
    this.rootView = rootView;
    this.saveSelection = saveSelection;
    this.firstOptionCheckBox = firstOptionCheckBox;
    // Reads the field assigned on the line above, so this copy depends on that assignment coming
    // first. The same pattern repeats for the other three aliases.
    this.oneHourOption = this.firstOptionCheckBox;
    this.secondOptionRadioButton = secondOptionRadioButton;
    this.secondOptionCheckBox = secondOptionCheckBox;
    this.twoHoursOption = this.secondOptionCheckBox;
    this.whenITypeTaskName = whenITypeTaskName;
    this.whenITypeTaskNameCheckBox = whenITypeTaskNameCheckBox;
    this.threeHoursOption = this.whenITypeTaskNameCheckBox;
    this.doNotAddDueDate = doNotAddDueDate;
    this.doNotAddDueDateCheckBox = doNotAddDueDateCheckBox;
    this.fourHoursOption = this.doNotAddDueDateCheckBox;
    this.cancelBtn = cancelBtn;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDefaultTaskTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDefaultTaskTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Whatever attachToParent says, the inflater does not attach. A non-null parent only supplies
    // layout params, and the root is added below only when asked. Setting attachToParent with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_default_task_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDefaultTaskTimeBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one is reported by its resource name.
    int id;
    // Each step stores its id before searching, and the first miss breaks out, skipping every
    // later lookup. For example, if save_selection and first_option_check_box are found but
    // second_option_radio_button is not, id still holds R.id.second_option_radio_button, and the
    // seven ids after it are never searched.
    missingId: {
      id = R.id.save_selection;
      ConstraintLayout saveSelection = ViewBindings.findChildViewById(rootView, id);
      if (saveSelection == null) {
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

      id = R.id.when_i_type_task_name;
      ConstraintLayout whenITypeTaskName = ViewBindings.findChildViewById(rootView, id);
      if (whenITypeTaskName == null) {
        break missingId;
      }

      id = R.id.when_i_type_task_name_check_box;
      CheckBox whenITypeTaskNameCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (whenITypeTaskNameCheckBox == null) {
        break missingId;
      }

      id = R.id.do_not_add_due_date;
      ConstraintLayout doNotAddDueDate = ViewBindings.findChildViewById(rootView, id);
      if (doNotAddDueDate == null) {
        break missingId;
      }

      id = R.id.do_not_add_due_date_check_box;
      CheckBox doNotAddDueDateCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (doNotAddDueDateCheckBox == null) {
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

      // Reached only when all ten lookups succeed. The cast requires the layout's root element
      // itself to be a ConstraintLayout.
      return new FragmentDefaultTaskTimeBinding((ConstraintLayout) rootView, saveSelection,
          firstOptionCheckBox, secondOptionRadioButton, secondOptionCheckBox, whenITypeTaskName,
          whenITypeTaskNameCheckBox, doNotAddDueDate, doNotAddDueDateCheckBox, cancelBtn, saveBtn);
    }
    // getResourceName turns the numeric id into its package:type/name text for the message.
    // Because NullPointerException is unchecked, callers of bind and inflate need no throws
    // clause.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
