/*
 * Wraps the views of the time-picker dialog layout so callers get typed, non-null references
 * instead of repeated id lookups. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or call bind on a view tree they already have. bind looks up
 * twelve ids in a fixed order and builds the holder only when every one is found; otherwise it
 * throws, naming the first id that was absent. Instances are immutable after construction.
 */
package com.loper7.date_time_picker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.loper7.date_time_picker.DateTimePicker;
import com.loper7.date_time_picker.R;

import binding.BindingHolder;

import app.helpers.AppHelpers;

public final class DtDialogTimePickerBinding implements BindingHolder {
  /**
   * The inflated top-level view, held privately and handed out only through getRoot so callers can
   * add it to a window or container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnToday;

  /**
   * Typed as the library's own DateTimePicker, so bind's cast throws ClassCastException if the
   * layout puts a different view class at this id.
   */
  @NonNull
  public final DateTimePicker dateTimePicker;

  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final View dialogSelectBorder;

  @NonNull
  public final TextView dialogSubmit;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final LinearLayout linearBg;

  @NonNull
  public final LinearLayout linearNow;

  @NonNull
  public final TextView tvChooseDate;

  @NonNull
  public final TextView tvGoBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that bind is the only way to create a holder, which is what lets every field be
   * marked non-null: bind has already checked each one.
   */
  private DtDialogTimePickerBinding(@NonNull LinearLayout rootView, @NonNull TextView btnToday,
      @NonNull DateTimePicker dateTimePicker, @NonNull TextView dialogCancel,
      @NonNull View dialogSelectBorder, @NonNull TextView dialogSubmit,
      @NonNull View dividerBottom, @NonNull View dividerTop, @NonNull LinearLayout linearBg,
      @NonNull LinearLayout linearNow, @NonNull TextView tvChooseDate, @NonNull TextView tvGoBack,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnToday = btnToday;
    this.dateTimePicker = dateTimePicker;
    this.dialogCancel = dialogCancel;
    this.dialogSelectBorder = dialogSelectBorder;
    this.dialogSubmit = dialogSubmit;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.linearBg = linearBg;
    this.linearNow = linearNow;
    this.tvChooseDate = tvChooseDate;
    this.tvGoBack = tvGoBack;
    this.tvTitle = tvTitle;
  }

  /**
   * Satisfies BindingHolder by returning the same root view that bind received, not a copy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes have no parent to resolve against and
   * the caller must supply layout params when adding the view.
   */
  @NonNull
  public static DtDialogTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DtDialogTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout
    // root itself rather than the parent; the parent is still passed so the root's layout params
    // are resolved against it.
    View view = inflater.inflate(R.layout.dt_dialog_time_picker, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static DtDialogTimePickerBinding bind(@NonNull View rootView) {
    // Set to each id just before its lookup, so after an early exit it still holds the id that was
    // not found and the message after the block can name it.
    int id;
    // Labeled block used as a single exit: any missing view breaks out to the shared throw below,
    // and the only normal exit is the return inside.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so if several views are
      // missing only the first one in this sequence is reported.
      id = R.id.btn_today;
      TextView btnToday = (TextView) AppHelpers.findViewByIdRecursive(rootView, id);
      if (btnToday == null) {
        break missingId;
      }

      id = R.id.dateTimePicker;
      DateTimePicker dateTimePicker = (DateTimePicker) AppHelpers.findViewByIdRecursive(rootView, id);
      if (dateTimePicker == null) {
        break missingId;
      }

      id = R.id.dialog_cancel;
      TextView dialogCancel = (TextView) AppHelpers.findViewByIdRecursive(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_select_border;
      // Kept as a plain View with no cast, so any view class at this id is accepted.
      View dialogSelectBorder = AppHelpers.findViewByIdRecursive(rootView, id);
      if (dialogSelectBorder == null) {
        break missingId;
      }

      id = R.id.dialog_submit;
      TextView dialogSubmit = (TextView) AppHelpers.findViewByIdRecursive(rootView, id);
      if (dialogSubmit == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      View dividerBottom = AppHelpers.findViewByIdRecursive(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = AppHelpers.findViewByIdRecursive(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.linear_bg;
      LinearLayout linearBg = (LinearLayout) AppHelpers.findViewByIdRecursive(rootView, id);
      if (linearBg == null) {
        break missingId;
      }

      id = R.id.linear_now;
      LinearLayout linearNow = (LinearLayout) AppHelpers.findViewByIdRecursive(rootView, id);
      if (linearNow == null) {
        break missingId;
      }

      id = R.id.tv_choose_date;
      TextView tvChooseDate = (TextView) AppHelpers.findViewByIdRecursive(rootView, id);
      if (tvChooseDate == null) {
        break missingId;
      }

      id = R.id.tv_go_back;
      TextView tvGoBack = (TextView) AppHelpers.findViewByIdRecursive(rootView, id);
      if (tvGoBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) AppHelpers.findViewByIdRecursive(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting rootView requires the layout's root to be a LinearLayout; any other root class
      // throws ClassCastException here instead of the missing-id error.
      return new DtDialogTimePickerBinding((LinearLayout) rootView, btnToday, dateTimePicker,
          dialogCancel, dialogSelectBorder, dialogSubmit, dividerBottom, dividerTop, linearBg,
          linearNow, tvChooseDate, tvGoBack, tvTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message, and throws Resources.NotFoundException if the id has
    // no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
