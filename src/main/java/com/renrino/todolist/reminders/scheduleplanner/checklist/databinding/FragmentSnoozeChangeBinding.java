/*
 * Gives typed access to the views of the fragment_snooze_change layout, so callers need no lookups
 * of their own. Both inflate overloads load the layout without attaching it and pass the root to
 * bind. bind looks up seventeen required child views in a fixed order and throws on the first one
 * it cannot find. Six option rows and their six checkboxes can also be reached under a second
 * field name. That second name points at the very same view object, so state set through one name
 * shows through the other.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import binding.BindingHolder;
import com.google.android.material.textview.MaterialTextView;
import com.renrino.todolist.reminders.scheduleplanner.checklist.R;

/**
 * Binding for the fragment_snooze_change layout.
 */
public final class FragmentSnoozeChangeBinding implements ViewBinding, BindingHolder {
  /**
   * Returned by getRoot; bind fills it by casting the view it was given, so the layout's top
   * element has to be a ConstraintLayout or bind fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeSnooze;

  @NonNull
  public final AppCompatImageView calendar;

  @NonNull
  public final ConstraintLayout selectSnooze;

  @NonNull
  public final MaterialTextView summaryText;

  @NonNull
  public final ConstraintLayout stickyNoteSnooze;

  /**
   * Not looked up on its own: the constructor points it at the stickyNoteSnooze object.
   */
  @NonNull
  public final ConstraintLayout noSnoozeOption;

  @NonNull
  public final CheckBox stickyOption;

  /**
   * Points at the stickyOption object, so checking through either field changes one CheckBox.
   */
  @NonNull
  public final CheckBox noSnoozeCheck;

  @NonNull
  public final ConstraintLayout fiveMinuteSnooze;

  /**
   * Same object as fiveMinuteSnooze.
   */
  @NonNull
  public final ConstraintLayout fiveMinutesOption;

  @NonNull
  public final CheckBox fiveMinSb;

  /**
   * Same object as fiveMinSb.
   */
  @NonNull
  public final CheckBox fiveMinuteCheck;

  @NonNull
  public final ConstraintLayout tenMinSnooze;

  /**
   * Same object as tenMinSnooze.
   */
  @NonNull
  public final ConstraintLayout tenMinutesOption;

  @NonNull
  public final CheckBox tenMinSb;

  /**
   * Same object as tenMinSb.
   */
  @NonNull
  public final CheckBox tenMinuteCheck;

  @NonNull
  public final ConstraintLayout fiveSnooze;

  /**
   * Same object as fiveSnooze.
   */
  @NonNull
  public final ConstraintLayout fifteenMinutesOption;

  @NonNull
  public final CheckBox fiveSnoozeSb;

  /**
   * Same object as fiveSnoozeSb.
   */
  @NonNull
  public final CheckBox fifteenMinuteCheck;

  @NonNull
  public final ConstraintLayout tenSnooze;

  /**
   * Same object as tenSnooze.
   */
  @NonNull
  public final ConstraintLayout twentyMinutesOption;

  @NonNull
  public final CheckBox tenSnoozeSb;

  /**
   * Same object as tenSnoozeSb.
   */
  @NonNull
  public final CheckBox twentyMinuteCheck;

  @NonNull
  public final ConstraintLayout tenCustom;

  /**
   * Same object as tenCustom.
   */
  @NonNull
  public final ConstraintLayout customSnoozeOption;

  @NonNull
  public final CheckBox tenCustomSb;

  /**
   * Same object as tenCustomSb.
   */
  @NonNull
  public final CheckBox customSnoozeCheck;

  @NonNull
  public final MaterialTextView customSnoozeText;

  /**
   * Private, so instances come only from bind, which passes views it has already checked to be
   * non-null; the twelve second-name fields take no parameters of their own.
   */
  private FragmentSnoozeChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeSnooze, @NonNull AppCompatImageView calendar,
      @NonNull ConstraintLayout selectSnooze, @NonNull MaterialTextView summaryText,
      @NonNull ConstraintLayout stickyNoteSnooze, @NonNull CheckBox stickyOption,
      @NonNull ConstraintLayout fiveMinuteSnooze, @NonNull CheckBox fiveMinSb,
      @NonNull ConstraintLayout tenMinSnooze, @NonNull CheckBox tenMinSb,
      @NonNull ConstraintLayout fiveSnooze, @NonNull CheckBox fiveSnoozeSb,
      @NonNull ConstraintLayout tenSnooze, @NonNull CheckBox tenSnoozeSb,
      @NonNull ConstraintLayout tenCustom, @NonNull CheckBox tenCustomSb,
      @NonNull MaterialTextView customSnoozeText) {
    this.rootView = rootView;
    this.closeSnooze = closeSnooze;
    this.calendar = calendar;
    this.selectSnooze = selectSnooze;
    this.summaryText = summaryText;
    this.stickyNoteSnooze = stickyNoteSnooze;
    // Copies the reference from the field set on the line above, so both names share one view;
    // each later pairing follows the same order and depends on its source line having run first.
    this.noSnoozeOption = this.stickyNoteSnooze;
    this.stickyOption = stickyOption;
    this.noSnoozeCheck = this.stickyOption;
    this.fiveMinuteSnooze = fiveMinuteSnooze;
    this.fiveMinutesOption = this.fiveMinuteSnooze;
    this.fiveMinSb = fiveMinSb;
    this.fiveMinuteCheck = this.fiveMinSb;
    this.tenMinSnooze = tenMinSnooze;
    this.tenMinutesOption = this.tenMinSnooze;
    this.tenMinSb = tenMinSb;
    this.tenMinuteCheck = this.tenMinSb;
    this.fiveSnooze = fiveSnooze;
    this.fifteenMinutesOption = this.fiveSnooze;
    this.fiveSnoozeSb = fiveSnoozeSb;
    this.fifteenMinuteCheck = this.fiveSnoozeSb;
    this.tenSnooze = tenSnooze;
    this.twentyMinutesOption = this.tenSnooze;
    this.tenSnoozeSb = tenSnoozeSb;
    this.twentyMinuteCheck = this.tenSnoozeSb;
    this.tenCustom = tenCustom;
    this.customSnoozeOption = this.tenCustom;
    this.tenCustomSb = tenCustomSb;
    this.customSnoozeCheck = this.tenCustomSb;
    this.customSnoozeText = customSnoozeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is inflated without a container to resolve its layout
   * parameters against.
   */
  @NonNull
  public static FragmentSnoozeChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSnoozeChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, even when attachToParent is true, and adds the root by hand
    // afterwards, while the parent still supplies layout parameters. attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_snooze_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws with the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSnoozeChangeBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one is reported by its resource name.
    int id;
    // A null lookup breaks out of this labelled block, skipping the return below and landing on
    // the throw with id still holding the id that failed.
    missingId: {
      // Close button first, then calendar, summary and each option row before its checkbox; when
      // several views are absent, this order decides which one the error names.
      id = R.id.close_snooze;
      AppCompatImageView closeSnooze = ViewBindings.findChildViewById(rootView, id);
      if (closeSnooze == null) {
        break missingId;
      }

      id = R.id.calendar;
      AppCompatImageView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.select_snooze;
      ConstraintLayout selectSnooze = ViewBindings.findChildViewById(rootView, id);
      if (selectSnooze == null) {
        break missingId;
      }

      id = R.id.summary_text;
      MaterialTextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.sticky_note_snooze;
      ConstraintLayout stickyNoteSnooze = ViewBindings.findChildViewById(rootView, id);
      if (stickyNoteSnooze == null) {
        break missingId;
      }

      id = R.id.sticky_option;
      CheckBox stickyOption = ViewBindings.findChildViewById(rootView, id);
      if (stickyOption == null) {
        break missingId;
      }

      id = R.id.five_minute_snooze;
      ConstraintLayout fiveMinuteSnooze = ViewBindings.findChildViewById(rootView, id);
      if (fiveMinuteSnooze == null) {
        break missingId;
      }

      id = R.id.five_min_sb;
      CheckBox fiveMinSb = ViewBindings.findChildViewById(rootView, id);
      if (fiveMinSb == null) {
        break missingId;
      }

      id = R.id.ten_min_snooze;
      ConstraintLayout tenMinSnooze = ViewBindings.findChildViewById(rootView, id);
      if (tenMinSnooze == null) {
        break missingId;
      }

      id = R.id.ten_min_sb;
      CheckBox tenMinSb = ViewBindings.findChildViewById(rootView, id);
      if (tenMinSb == null) {
        break missingId;
      }

      id = R.id.five_snooze;
      ConstraintLayout fiveSnooze = ViewBindings.findChildViewById(rootView, id);
      if (fiveSnooze == null) {
        break missingId;
      }

      id = R.id.five_snooze_sb;
      CheckBox fiveSnoozeSb = ViewBindings.findChildViewById(rootView, id);
      if (fiveSnoozeSb == null) {
        break missingId;
      }

      id = R.id.ten_snooze;
      ConstraintLayout tenSnooze = ViewBindings.findChildViewById(rootView, id);
      if (tenSnooze == null) {
        break missingId;
      }

      id = R.id.ten_snooze_sb;
      CheckBox tenSnoozeSb = ViewBindings.findChildViewById(rootView, id);
      if (tenSnoozeSb == null) {
        break missingId;
      }

      id = R.id.ten_custom;
      ConstraintLayout tenCustom = ViewBindings.findChildViewById(rootView, id);
      if (tenCustom == null) {
        break missingId;
      }

      id = R.id.ten_custom_sb;
      CheckBox tenCustomSb = ViewBindings.findChildViewById(rootView, id);
      if (tenCustomSb == null) {
        break missingId;
      }

      id = R.id.custom_snooze_text;
      MaterialTextView customSnoozeText = ViewBindings.findChildViewById(rootView, id);
      if (customSnoozeText == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned views; the cast applies to the root
      // itself, so a root of another type fails here, after every lookup has succeeded.
      return new FragmentSnoozeChangeBinding((ConstraintLayout) rootView, closeSnooze, calendar,
          selectSnooze, summaryText, stickyNoteSnooze, stickyOption, fiveMinuteSnooze, fiveMinSb,
          tenMinSnooze, tenMinSb, fiveSnooze, fiveSnoozeSb, tenSnooze, tenSnoozeSb, tenCustom,
          tenCustomSb, customSnoozeText);
    }
    // Example: if the calendar lookup returns null, id equals R.id.calendar and getResourceName
    // gives the full name ending in id/calendar, which the message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown although nothing was dereferenced, so a caller catching by
    // type has to catch that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
