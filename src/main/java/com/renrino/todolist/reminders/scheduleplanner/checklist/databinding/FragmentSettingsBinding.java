/*
 * Binds the fragment_settings layout, whose root is a NestedScrollView, to typed fields for each
 * settings row and its label or value text. inflate builds the tree and calls bind. bind resolves
 * twenty-four child IDs in a fixed order and throws for the first one that is absent. The private
 * constructor stores the found views and fills three more names, snoozeText, summaryText and
 * tvTheme, by copying fields it has already set.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.BindingHolder;
import com.google.android.material.textview.MaterialTextView;
import com.renrino.todolist.reminders.scheduleplanner.checklist.R;

/**
 * Binding for the fragment_settings layout.
 */
public final class FragmentSettingsBinding implements ViewBinding, BindingHolder {
  /**
   * The root is typed NestedScrollView rather than ConstraintLayout, so getRoot() returns the
   * scroll container and bind's cast requires the layout root to be one.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout settingsRingtone;

  @NonNull
  public final ConstraintLayout settingsMusic;

  @NonNull
  public final ConstraintLayout settingsDefaultRingtone;

  @NonNull
  public final ConstraintLayout settingsVibrate;

  /**
   * settingsSnooze is only the row container; its texts reach this class through tvSnooze and the
   * fields copied from it, not through this field.
   */
  @NonNull
  public final ConstraintLayout settingsSnooze;

  @NonNull
  public final MaterialTextView tvSnooze;

  /**
   * snoozeText is the same MaterialTextView as tvSnooze and has no separate lookup.
   */
  @NonNull
  public final MaterialTextView snoozeText;

  /**
   * tvReminderAt, tvDueDate and tvDefaultTaskTime are three distinct required lookups, and none
   * has an alias.
   */
  @NonNull
  public final MaterialTextView tvReminderAt;

  @NonNull
  public final MaterialTextView tvDueDate;

  @NonNull
  public final MaterialTextView tvDefaultTaskTime;

  @NonNull
  public final MaterialTextView tvTimeFormat;

  /**
   * The constructor assigns this from tvSnooze, so summaryText, snoozeText and tvSnooze all refer
   * to one MaterialTextView.
   */
  @NonNull
  public final MaterialTextView summaryText;

  @NonNull
  public final ConstraintLayout settingsAppTheme;

  @NonNull
  public final MaterialTextView settingAppThemeLabel;

  /** The time-format label under the name its system-default handler uses. */
  @NonNull
  public final MaterialTextView tvTheme;

  @NonNull
  public final ConstraintLayout settingsLanguage;

  @NonNull
  public final MaterialTextView settingWeekLabel;

  @NonNull
  public final ConstraintLayout settingsFirstDayOfWeek;

  @NonNull
  public final ConstraintLayout settingsDefaultScreen;

  /**
   * Like settingAppThemeLabel and settingWeekLabel, this id starts with setting_ rather than
   * settings_, so a search for settings_ ids misses these three.
   */
  @NonNull
  public final ConstraintLayout settingPickScreen;

  @NonNull
  public final ConstraintLayout settingsPassword;

  @NonNull
  public final ConstraintLayout settingsServer;

  @NonNull
  public final ConstraintLayout settingsPrivacy;

  @NonNull
  public final ConstraintLayout settingsRateUs;

  @NonNull
  public final ConstraintLayout settingsShare;

  @NonNull
  public final ConstraintLayout settingsFeedback;

  private FragmentSettingsBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout settingsRingtone, @NonNull ConstraintLayout settingsMusic,
      @NonNull ConstraintLayout settingsDefaultRingtone, @NonNull ConstraintLayout settingsVibrate,
      @NonNull ConstraintLayout settingsSnooze, @NonNull MaterialTextView tvSnooze,
      @NonNull MaterialTextView tvReminderAt, @NonNull MaterialTextView tvDueDate,
      @NonNull MaterialTextView tvDefaultTaskTime, @NonNull MaterialTextView tvTimeFormat,
      @NonNull MaterialTextView summaryText, @NonNull ConstraintLayout settingsAppTheme,
      @NonNull MaterialTextView settingAppThemeLabel, @NonNull ConstraintLayout settingsLanguage,
      @NonNull MaterialTextView settingWeekLabel, @NonNull ConstraintLayout settingsFirstDayOfWeek,
      @NonNull ConstraintLayout settingsDefaultScreen, @NonNull ConstraintLayout settingPickScreen,
      @NonNull ConstraintLayout settingsPassword, @NonNull ConstraintLayout settingsServer,
      @NonNull ConstraintLayout settingsPrivacy, @NonNull ConstraintLayout settingsRateUs,
      @NonNull ConstraintLayout settingsShare, @NonNull ConstraintLayout settingsFeedback) {
    this.rootView = rootView;
    this.settingsRingtone = settingsRingtone;
    this.settingsMusic = settingsMusic;
    this.settingsDefaultRingtone = settingsDefaultRingtone;
    this.settingsVibrate = settingsVibrate;
    this.settingsSnooze = settingsSnooze;
    this.tvSnooze = tvSnooze;
    // This reads this.tvSnooze, so it has to follow the tvSnooze assignment; Java rejects reading
    // a blank final field before it is definitely assigned.
    this.snoozeText = this.tvSnooze;
    this.tvReminderAt = tvReminderAt;
    this.tvDueDate = tvDueDate;
    this.tvDefaultTaskTime = tvDefaultTaskTime;
    this.tvTimeFormat = tvTimeFormat;
    // The Snooze row's one length: a custom length of an hour or more comes here, the others to
    // tvSnooze, and each choice replaces the last.
    this.summaryText = this.tvSnooze;
    this.settingsAppTheme = settingsAppTheme;
    this.settingAppThemeLabel = settingAppThemeLabel;
    // The same ordering rule applies: this.tvTimeFormat must already be set, which the earlier
    // tvTimeFormat assignment guarantees.
    this.tvTheme = this.tvTimeFormat;
    this.settingsLanguage = settingsLanguage;
    this.settingWeekLabel = settingWeekLabel;
    this.settingsFirstDayOfWeek = settingsFirstDayOfWeek;
    this.settingsDefaultScreen = settingsDefaultScreen;
    this.settingPickScreen = settingPickScreen;
    this.settingsPassword = settingsPassword;
    this.settingsServer = settingsServer;
    this.settingsPrivacy = settingsPrivacy;
    this.settingsRateUs = settingsRateUs;
    this.settingsShare = settingsShare;
    this.settingsFeedback = settingsFeedback;
  }

  /**
   * This returns the stored root, the same view passed to bind or produced by inflate, and never
   * the parent, even when the root was attached.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root's layout_ attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's NestedScrollView. With
    // true it would return parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      // This is reached only when attachToParent is true; a null parent then throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one is reported by its resource name.
    int id;
    // Any break jumps past the return to the throw below, carrying the last assigned id.
    missingId: {
      id = R.id.settings_ringtone;
      ConstraintLayout settingsRingtone = ViewBindings.findChildViewById(rootView, id);
      if (settingsRingtone == null) {
        break missingId;
      }

      id = R.id.settings_music;
      ConstraintLayout settingsMusic = ViewBindings.findChildViewById(rootView, id);
      if (settingsMusic == null) {
        break missingId;
      }

      id = R.id.settings_default_ringtone;
      ConstraintLayout settingsDefaultRingtone = ViewBindings.findChildViewById(rootView, id);
      if (settingsDefaultRingtone == null) {
        break missingId;
      }

      id = R.id.settings_vibrate;
      ConstraintLayout settingsVibrate = ViewBindings.findChildViewById(rootView, id);
      if (settingsVibrate == null) {
        break missingId;
      }

      id = R.id.settings_snooze;
      ConstraintLayout settingsSnooze = ViewBindings.findChildViewById(rootView, id);
      if (settingsSnooze == null) {
        break missingId;
      }

      // Example of the break path: with settings_snooze present but tvSnooze absent, id stays on
      // tvSnooze and the message names it. Later ids such as summary_text are then never checked.
      id = R.id.tvSnooze;
      MaterialTextView tvSnooze = ViewBindings.findChildViewById(rootView, id);
      if (tvSnooze == null) {
        break missingId;
      }

      id = R.id.tv_reminder_at;
      MaterialTextView tvReminderAt = ViewBindings.findChildViewById(rootView, id);
      if (tvReminderAt == null) {
        break missingId;
      }

      id = R.id.tv_due_date;
      MaterialTextView tvDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDueDate == null) {
        break missingId;
      }

      id = R.id.tv_default_task_time;
      MaterialTextView tvDefaultTaskTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultTaskTime == null) {
        break missingId;
      }

      id = R.id.tv_time_format;
      MaterialTextView tvTimeFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeFormat == null) {
        break missingId;
      }

      id = R.id.summary_text;
      MaterialTextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.settings_app_theme;
      ConstraintLayout settingsAppTheme = ViewBindings.findChildViewById(rootView, id);
      if (settingsAppTheme == null) {
        break missingId;
      }

      id = R.id.setting_app_theme_label;
      MaterialTextView settingAppThemeLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingAppThemeLabel == null) {
        break missingId;
      }

      id = R.id.settings_language;
      ConstraintLayout settingsLanguage = ViewBindings.findChildViewById(rootView, id);
      if (settingsLanguage == null) {
        break missingId;
      }

      id = R.id.setting_week_label;
      MaterialTextView settingWeekLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingWeekLabel == null) {
        break missingId;
      }

      id = R.id.settings_first_day_of_week;
      ConstraintLayout settingsFirstDayOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (settingsFirstDayOfWeek == null) {
        break missingId;
      }

      id = R.id.settings_default_screen;
      ConstraintLayout settingsDefaultScreen = ViewBindings.findChildViewById(rootView, id);
      if (settingsDefaultScreen == null) {
        break missingId;
      }

      id = R.id.setting_pick_screen;
      ConstraintLayout settingPickScreen = ViewBindings.findChildViewById(rootView, id);
      if (settingPickScreen == null) {
        break missingId;
      }

      id = R.id.settings_password;
      ConstraintLayout settingsPassword = ViewBindings.findChildViewById(rootView, id);
      if (settingsPassword == null) {
        break missingId;
      }

      id = R.id.settings_server;
      ConstraintLayout settingsServer = ViewBindings.findChildViewById(rootView, id);
      if (settingsServer == null) {
        break missingId;
      }

      id = R.id.settings_privacy;
      ConstraintLayout settingsPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (settingsPrivacy == null) {
        break missingId;
      }

      id = R.id.settings_rate_us;
      ConstraintLayout settingsRateUs = ViewBindings.findChildViewById(rootView, id);
      if (settingsRateUs == null) {
        break missingId;
      }

      id = R.id.settings_share;
      ConstraintLayout settingsShare = ViewBindings.findChildViewById(rootView, id);
      if (settingsShare == null) {
        break missingId;
      }

      // settings_feedback is the last check. A layout missing several ids reports only the
      // earliest in this order, so adding one back may expose the next on the following run.
      id = R.id.settings_feedback;
      ConstraintLayout settingsFeedback = ViewBindings.findChildViewById(rootView, id);
      if (settingsFeedback == null) {
        break missingId;
      }

      // The cast requires a NestedScrollView root; any other tree throws ClassCastException here,
      // once every child lookup has passed.
      return new FragmentSettingsBinding((NestedScrollView) rootView, settingsRingtone,
          settingsMusic, settingsDefaultRingtone, settingsVibrate, settingsSnooze, tvSnooze,
          tvReminderAt, tvDueDate, tvDefaultTaskTime, tvTimeFormat, summaryText, settingsAppTheme,
          settingAppThemeLabel, settingsLanguage, settingWeekLabel, settingsFirstDayOfWeek,
          settingsDefaultScreen, settingPickScreen, settingsPassword, settingsServer,
          settingsPrivacy, settingsRateUs, settingsShare, settingsFeedback);
    }
    // getResourceName turns the stored int into a package:type/entry name, so the message ends
    // with id/ and the entry name, such as tvSnooze.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
