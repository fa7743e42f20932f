/*
 * Wraps the week-picker dialog layout in a holder with typed, non-null view references. inflate
 * inflates the layout and passes it to bind, while bind alone can also wrap an existing view tree.
 * bind checks seven ids in sequence, builds the holder once all are found, and otherwise throws
 * with the name of the first missing id.
 */
package com.loper7.date_time_picker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.loper7.date_time_picker.R;
import com.loper7.date_time_picker.number_picker.NumberPicker;

import binding.BindingHolder;

import app.helpers.AppHelpers;

public final class DtDialogWeekPickerBinding implements BindingHolder {
  /**
   * Root of the bound tree, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final View dialogSelectBorder;

  @NonNull
  public final TextView dialogSubmit;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final LinearLayout linearBg;

  /**
   * Uses the library's own NumberPicker class, not the platform widget, so a layout declaring the
   * platform widget at this id fails the cast in bind.
   */
  @NonNull
  public final NumberPicker npWeek;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after confirming each argument is non-null, so the fields can be trusted
   * to hold views.
   */
  private DtDialogWeekPickerBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogCancel,
      @NonNull View dialogSelectBorder, @NonNull TextView dialogSubmit,
      @NonNull View dividerBottom, @NonNull LinearLayout linearBg, @NonNull NumberPicker npWeek,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogSelectBorder = dialogSelectBorder;
    this.dialogSubmit = dialogSubmit;
    this.dividerBottom = dividerBottom;
    this.linearBg = linearBg;
    this.npWeek = npWeek;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DtDialogWeekPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only to resolve the root's layout params; attaching
   * happens separately below, and requires parent to be non-null when attachToParent is true.
   */
  @NonNull
  public static DtDialogWeekPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.dt_dialog_week_picker, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static DtDialogWeekPickerBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block to the throw after it; the return inside is the
    // only way to leave normally.
    missingId: {
      // id is reassigned before every lookup so that it names the view that was missing when the
      // block is left early.
      id = R.id.dialog_cancel;
      TextView dialogCancel = (TextView) AppHelpers.findViewByIdRecursive(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_select_border;
      // No cast here, so any view type at this id is accepted.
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

      id = R.id.linear_bg;
      LinearLayout linearBg = (LinearLayout) AppHelpers.findViewByIdRecursive(rootView, id);
      if (linearBg == null) {
        break missingId;
      }

      id = R.id.np_week;
      NumberPicker npWeek = (NumberPicker) AppHelpers.findViewByIdRecursive(rootView, id);
      if (npWeek == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) AppHelpers.findViewByIdRecursive(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout or this cast throws ClassCastException.
      return new DtDialogWeekPickerBinding((LinearLayout) rootView, dialogCancel, dialogSelectBorder,
          dialogSubmit, dividerBottom, linearBg, npWeek, tvTitle);
    }
    // Builds the error message from the resource name of the last id tried, which is the one that
    // came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
