/*
 * Holds typed references to the views of fragment_app_locker_setting: the back action, the
 * lock-type row and its text, the lock status text, the auto-lock row with its type text and
 * switch, the disable-lock and need-help rows, and an update row with its text. inflate builds the
 * tree and bind finds each required child in order, throwing with the resource name of the first
 * one missing. The class implements both ViewBinding and BindingHolder, and getRoot returns the
 * ConstraintLayout root.
 */
package app.ui.binding;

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

import app.binding.BindingHolder;
import com.google.android.material.textview.MaterialTextView;
import com.renrino.todolist.reminders.scheduleplanner.checklist.R;

/**
 * Binding for the fragment_app_locker_setting layout.
 */
public final class FragmentAppLockerSettingBinding implements ViewBinding, BindingHolder {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView actionBack;

  @NonNull
  public final ConstraintLayout lockSetting;

  @NonNull
  public final MaterialTextView lockTypeText;

  /**
   * Not looked up separately; the constructor points switchApplockType at lockTypeText, so both
   * names refer to one MaterialTextView.
   */
  @NonNull
  public final MaterialTextView switchApplockType;

  @NonNull
  public final MaterialTextView lockStatusText;

  @NonNull
  public final ConstraintLayout autoLock;

  @NonNull
  public final MaterialTextView autoLockType;

  @NonNull
  public final SwitchCompat toggleButton;

  @NonNull
  public final ConstraintLayout disableLock;

  @NonNull
  public final ConstraintLayout actionNeedHelp;

  @NonNull
  public final ConstraintLayout updateBackground;

  @NonNull
  public final MaterialTextView update;

  /**
   * Private, so instances come only from bind. switchApplockType is derived here from lockTypeText
   * and is not passed in.
   */
  private FragmentAppLockerSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView actionBack, @NonNull ConstraintLayout lockSetting,
      @NonNull MaterialTextView lockTypeText, @NonNull MaterialTextView lockStatusText,
      @NonNull ConstraintLayout autoLock, @NonNull MaterialTextView autoLockType,
      @NonNull SwitchCompat toggleButton, @NonNull ConstraintLayout disableLock,
      @NonNull ConstraintLayout actionNeedHelp,
      @NonNull ConstraintLayout updateBackground, @NonNull MaterialTextView update) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.lockSetting = lockSetting;
    this.lockTypeText = lockTypeText;
    this.switchApplockType = this.lockTypeText;
    this.lockStatusText = lockStatusText;
    this.autoLock = autoLock;
    this.autoLockType = autoLockType;
    this.toggleButton = toggleButton;
    this.disableLock = disableLock;
    this.actionNeedHelp = actionNeedHelp;
    this.updateBackground = updateBackground;
    this.update = update;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is not attached.
   */
  @NonNull
  public static FragmentAppLockerSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppLockerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is added to it below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_app_locker_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppLockerSettingBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one is reported by its resource name.
    int id;
    // Each lookup sets id first, so a break leaves id on the missing view. For example, if only
    // update is absent, the ten earlier lookups from action_back to update_background succeed, id
    // ends at update, and the message ends with that entry's resource name.
    missingId: {
      id = R.id.action_back;
      AppCompatImageView actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.lock_setting;
      ConstraintLayout lockSetting = ViewBindings.findChildViewById(rootView, id);
      if (lockSetting == null) {
        break missingId;
      }

      id = R.id.lock_type_text;
      MaterialTextView lockTypeText = ViewBindings.findChildViewById(rootView, id);
      if (lockTypeText == null) {
        break missingId;
      }

      id = R.id.lock_status_text;
      MaterialTextView lockStatusText = ViewBindings.findChildViewById(rootView, id);
      if (lockStatusText == null) {
        break missingId;
      }

      id = R.id.auto_lock;
      ConstraintLayout autoLock = ViewBindings.findChildViewById(rootView, id);
      if (autoLock == null) {
        break missingId;
      }

      id = R.id.auto_lock_type;
      MaterialTextView autoLockType = ViewBindings.findChildViewById(rootView, id);
      if (autoLockType == null) {
        break missingId;
      }

      id = R.id.toggle_button;
      SwitchCompat toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      id = R.id.disable_lock;
      ConstraintLayout disableLock = ViewBindings.findChildViewById(rootView, id);
      if (disableLock == null) {
        break missingId;
      }

      id = R.id.action_need_help;
      ConstraintLayout actionNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (actionNeedHelp == null) {
        break missingId;
      }

      id = R.id.update_background;
      ConstraintLayout updateBackground = ViewBindings.findChildViewById(rootView, id);
      if (updateBackground == null) {
        break missingId;
      }

      id = R.id.update;
      MaterialTextView update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all eleven lookups succeed, so a root of another
      // type throws ClassCastException. Five parameters are ConstraintLayout and several are
      // MaterialTextView, so a misordered argument list would still compile.
      return new FragmentAppLockerSettingBinding((ConstraintLayout) rootView, actionBack,
          lockSetting, lockTypeText, lockStatusText, autoLock, autoLockType, toggleButton,
          disableLock, actionNeedHelp, updateBackground, update);
    }
    // getResourceName gives the id in package:type/entry form, which is appended to the fixed
    // message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
