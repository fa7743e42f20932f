/*
 * Holds the views of the fragment_task_reminder_setting layout: four option rows, each a
 * ConstraintLayout paired with a CheckBox, plus cancel and save buttons. inflate loads the layout
 * unattached, adds it to the parent only when asked, and hands the root to bind. bind looks up the
 * ten required children in order and throws on the first one that is absent. The constructor gives
 * each of the four checkboxes a second field name assigned from the first. Both names reach one
 * CheckBox object, so checked state set through one is seen through the other.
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
 * Binding for the fragment_task_reminder_setting layout.
 */
public final class FragmentTaskReminderSettingBinding implements ViewBinding {
  /**
   * Filled by casting bind's argument, so the layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout fiveMinutesBeforeRadioButton;

  @NonNull
  public final CheckBox fiveMinutesBeforeCheckBox;

  /**
   * Same CheckBox as fiveMinutesBeforeCheckBox, not a separate view.
   */
  @NonNull
  public final CheckBox fiveMinutesOption;

  @NonNull
  public final ConstraintLayout thirtyMinuteBeforeRadioButton;

  @NonNull
  public final CheckBox thirtyMinuteBeforeCheckBox;

  /**
   * Same CheckBox as thirtyMinuteBeforeCheckBox, not a separate view.
   */
  @NonNull
  public final CheckBox fifteenMinutesOption;

  @NonNull
  public final ConstraintLayout oneHourFiveMinutesBeforeRadioButton;

  @NonNull
  public final CheckBox oneHourFiveMinutesBeforeCheckBox;

  /**
   * Same CheckBox as oneHourFiveMinutesBeforeCheckBox, not a separate view.
   */
  @NonNull
  public final CheckBox twentyMinutesOption;

  @NonNull
  public final ConstraintLayout oneDayFiveMinutesBeforeRadioButton;

  @NonNull
  public final CheckBox oneDayFiveMinutesBeforeCheckBox;

  /**
   * Same CheckBox as oneDayFiveMinutesBeforeCheckBox, not a separate view.
   */
  @NonNull
  public final CheckBox oneHourOption;

  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final MaterialButton saveBtn;

  /**
   * Private and reached only from bind, which has already rejected null views. Each Option field
   * is filled from the CheckBox field assigned on the line just before it, so those assignments
   * must stay after their sources.
   */
  private FragmentTaskReminderSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fiveMinutesBeforeRadioButton,
      @NonNull CheckBox fiveMinutesBeforeCheckBox,
      @NonNull ConstraintLayout thirtyMinuteBeforeRadioButton,
      @NonNull CheckBox thirtyMinuteBeforeCheckBox,
      @NonNull ConstraintLayout oneHourFiveMinutesBeforeRadioButton,
      @NonNull CheckBox oneHourFiveMinutesBeforeCheckBox,
      @NonNull ConstraintLayout oneDayFiveMinutesBeforeRadioButton,
      @NonNull CheckBox oneDayFiveMinutesBeforeCheckBox, @NonNull MaterialButton cancelBtn,
      @NonNull MaterialButton saveBtn) {
    this.rootView = rootView;
    this.fiveMinutesBeforeRadioButton = fiveMinutesBeforeRadioButton;
    this.fiveMinutesBeforeCheckBox = fiveMinutesBeforeCheckBox;
    this.fiveMinutesOption = this.fiveMinutesBeforeCheckBox;
    this.thirtyMinuteBeforeRadioButton = thirtyMinuteBeforeRadioButton;
    this.thirtyMinuteBeforeCheckBox = thirtyMinuteBeforeCheckBox;
    this.fifteenMinutesOption = this.thirtyMinuteBeforeCheckBox;
    this.oneHourFiveMinutesBeforeRadioButton = oneHourFiveMinutesBeforeRadioButton;
    this.oneHourFiveMinutesBeforeCheckBox = oneHourFiveMinutesBeforeCheckBox;
    this.twentyMinutesOption = this.oneHourFiveMinutesBeforeCheckBox;
    this.oneDayFiveMinutesBeforeRadioButton = oneDayFiveMinutesBeforeRadioButton;
    this.oneDayFiveMinutesBeforeCheckBox = oneDayFiveMinutesBeforeCheckBox;
    this.oneHourOption = this.oneDayFiveMinutesBeforeCheckBox;
    this.cancelBtn = cancelBtn;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskReminderSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskReminderSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attachToParent is true and adds the root by hand; asking to
    // attach with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_task_reminder_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a failed lookup leaves the root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentTaskReminderSettingBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one is reported by its resource name.
    int id;
    // A null lookup breaks out of this labelled block, skipping the return and reaching the throw
    // with id set to the lookup that failed.
    missingId: {
      // Rows and their checkboxes are checked alternately, row first; if an option lacks both
      // parts, the error names the row.
      id = R.id.five_minutes_before_radio_button;
      ConstraintLayout fiveMinutesBeforeRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (fiveMinutesBeforeRadioButton == null) {
        break missingId;
      }

      id = R.id.five_minutes_before_check_box;
      CheckBox fiveMinutesBeforeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (fiveMinutesBeforeCheckBox == null) {
        break missingId;
      }

      id = R.id.thirty_minute_before_radio_button;
      ConstraintLayout thirtyMinuteBeforeRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (thirtyMinuteBeforeRadioButton == null) {
        break missingId;
      }

      id = R.id.thirty_minute_before_check_box;
      CheckBox thirtyMinuteBeforeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (thirtyMinuteBeforeCheckBox == null) {
        break missingId;
      }

      id = R.id.one_hour_five_minutes_before_radio_button;
      ConstraintLayout oneHourFiveMinutesBeforeRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (oneHourFiveMinutesBeforeRadioButton == null) {
        break missingId;
      }

      id = R.id.one_hour_five_minutes_before_check_box;
      CheckBox oneHourFiveMinutesBeforeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (oneHourFiveMinutesBeforeCheckBox == null) {
        break missingId;
      }

      id = R.id.one_day_five_minutes_before_radio_button;
      ConstraintLayout oneDayFiveMinutesBeforeRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (oneDayFiveMinutesBeforeRadioButton == null) {
        break missingId;
      }

      id = R.id.one_day_five_minutes_before_check_box;
      CheckBox oneDayFiveMinutesBeforeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (oneDayFiveMinutesBeforeCheckBox == null) {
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

      // Reached only when all ten lookups succeeded; the cast applies to the root itself, so a
      // root of another type fails here with ClassCastException.
      return new FragmentTaskReminderSettingBinding((ConstraintLayout) rootView,
          fiveMinutesBeforeRadioButton, fiveMinutesBeforeCheckBox, thirtyMinuteBeforeRadioButton,
          thirtyMinuteBeforeCheckBox, oneHourFiveMinutesBeforeRadioButton,
          oneHourFiveMinutesBeforeCheckBox, oneDayFiveMinutesBeforeRadioButton,
          oneDayFiveMinutesBeforeCheckBox, cancelBtn, saveBtn);
    }
    // Example: if only save_btn is absent, every earlier lookup succeeded and id is R.id.save_btn,
    // so the message ends with id/save_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
