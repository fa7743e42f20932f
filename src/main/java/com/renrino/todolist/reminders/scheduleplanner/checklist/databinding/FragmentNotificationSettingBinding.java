package com.renrino.todolist.reminders.scheduleplanner.checklist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.renrino.todolist.reminders.scheduleplanner.checklist.R;

/**
 * Binding for the fragment_notification_setting layout.
 */
public final class FragmentNotificationSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconMaster;

  @NonNull
  public final MaterialTextView statusMaster;

  @NonNull
  public final MaterialTextView statusText;

  @NonNull
  public final SwitchCompat switchMaster;

  @NonNull
  public final SwitchCompat notificationSwitch;

  @NonNull
  public final ConstraintLayout rowAlarmDetail;

  @NonNull
  public final AppCompatImageView iconAlarm;

  @NonNull
  public final MaterialTextView titleAlarm;

  @NonNull
  public final MaterialTextView statusAlarm;

  @NonNull
  public final SwitchCompat switchAlarm;

  @NonNull
  public final MaterialTextView titleRingtone;

  @NonNull
  public final MaterialTextView ringtoneName;

  private FragmentNotificationSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconMaster, @NonNull MaterialTextView statusMaster,
      @NonNull SwitchCompat switchMaster, @NonNull ConstraintLayout rowAlarmDetail,
      @NonNull AppCompatImageView iconAlarm, @NonNull MaterialTextView titleAlarm,
      @NonNull MaterialTextView statusAlarm, @NonNull SwitchCompat switchAlarm,
      @NonNull MaterialTextView titleRingtone, @NonNull MaterialTextView ringtoneName) {
    this.rootView = rootView;
    this.iconMaster = iconMaster;
    this.statusMaster = statusMaster;
    this.statusText = this.statusMaster;
    this.switchMaster = switchMaster;
    this.notificationSwitch = this.switchMaster;
    this.rowAlarmDetail = rowAlarmDetail;
    this.iconAlarm = iconAlarm;
    this.titleAlarm = titleAlarm;
    this.statusAlarm = statusAlarm;
    this.switchAlarm = switchAlarm;
    this.titleRingtone = titleRingtone;
    this.ringtoneName = ringtoneName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_notification_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationSettingBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.icon_master;
      AppCompatImageView iconMaster = ViewBindings.findChildViewById(rootView, id);
      if (iconMaster == null) {
        break missingId;
      }

      id = R.id.status_master;
      MaterialTextView statusMaster = ViewBindings.findChildViewById(rootView, id);
      if (statusMaster == null) {
        break missingId;
      }

      id = R.id.switch_master;
      SwitchCompat switchMaster = ViewBindings.findChildViewById(rootView, id);
      if (switchMaster == null) {
        break missingId;
      }

      id = R.id.row_alarm_detail;
      ConstraintLayout rowAlarmDetail = ViewBindings.findChildViewById(rootView, id);
      if (rowAlarmDetail == null) {
        break missingId;
      }

      id = R.id.icon_alarm;
      AppCompatImageView iconAlarm = ViewBindings.findChildViewById(rootView, id);
      if (iconAlarm == null) {
        break missingId;
      }

      id = R.id.title_alarm;
      MaterialTextView titleAlarm = ViewBindings.findChildViewById(rootView, id);
      if (titleAlarm == null) {
        break missingId;
      }

      id = R.id.status_alarm;
      MaterialTextView statusAlarm = ViewBindings.findChildViewById(rootView, id);
      if (statusAlarm == null) {
        break missingId;
      }

      id = R.id.switch_alarm;
      SwitchCompat switchAlarm = ViewBindings.findChildViewById(rootView, id);
      if (switchAlarm == null) {
        break missingId;
      }

      id = R.id.title_ringtone;
      MaterialTextView titleRingtone = ViewBindings.findChildViewById(rootView, id);
      if (titleRingtone == null) {
        break missingId;
      }

      id = R.id.ringtone_name;
      MaterialTextView ringtoneName = ViewBindings.findChildViewById(rootView, id);
      if (ringtoneName == null) {
        break missingId;
      }

      return new FragmentNotificationSettingBinding((ConstraintLayout) rootView, iconMaster,
          statusMaster, switchMaster, rowAlarmDetail, iconAlarm, titleAlarm, statusAlarm,
          switchAlarm, titleRingtone, ringtoneName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
