/*
 * Binds the layout_date_shortcut chip group and its four chips. The root itself is the ChipGroup,
 * so bind takes dateChips straight from the root and looks up only the chips: btnToday,
 * btn_tomorrow, btn_this_weekend and btn_next_week, in that order. It throws on the first one
 * missing. Each chip is exposed under two field names that refer to one object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.renrino.todolist.reminders.scheduleplanner.checklist.R;

/**
 * Binding for the layout_date_shortcut layout: the chip group of due-date shortcuts.
 */
public final class LayoutDateShortcutBinding implements ViewBinding {
  @NonNull
  private final ChipGroup rootView;

  /**
   * Same object as rootView, because bind passes the root in both positions.
   */
  @NonNull
  public final ChipGroup dateChips;

  @NonNull
  public final Chip btnToday;

  /**
   * Alias of btnToday, assigned from that field.
   */
  @NonNull
  public final Chip todayChip;

  @NonNull
  public final Chip btnTomorrow;

  @NonNull
  public final Chip tomorrowChip;

  @NonNull
  public final Chip btnThisWeekend;

  @NonNull
  public final Chip weekendChip;

  @NonNull
  public final Chip btnNextWeek;

  /**
   * Alias of btnNextWeek, assigned from that field, so the two names always refer to one chip.
   */
  @NonNull
  public final Chip threeDaysChip;

  /**
   * Takes four chips and fills eight chip fields. Each alias is assigned right after its source
   * field, so it copies a value that is already set.
   */
  private LayoutDateShortcutBinding(@NonNull ChipGroup rootView, @NonNull ChipGroup dateChips,
      @NonNull Chip btnToday, @NonNull Chip btnTomorrow, @NonNull Chip btnThisWeekend,
      @NonNull Chip btnNextWeek) {
    this.rootView = rootView;
    this.dateChips = dateChips;
    this.btnToday = btnToday;
    this.todayChip = this.btnToday;
    this.btnTomorrow = btnTomorrow;
    this.tomorrowChip = this.btnTomorrow;
    this.btnThisWeekend = btnThisWeekend;
    this.weekendChip = this.btnThisWeekend;
    this.btnNextWeek = btnNextWeek;
    this.threeDaysChip = this.btnNextWeek;
  }

  @Override
  @NonNull
  public ChipGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDateShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDateShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_date_shortcut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDateShortcutBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one is reported by its resource name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ChipGroup throws
      // ClassCastException before a missing chip could be reported.
      ChipGroup dateChips = (ChipGroup) rootView;

      id = R.id.btnToday;
      Chip btnToday = ViewBindings.findChildViewById(rootView, id);
      if (btnToday == null) {
        break missingId;
      }

      id = R.id.btn_tomorrow;
      Chip btnTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (btnTomorrow == null) {
        break missingId;
      }

      id = R.id.btn_this_weekend;
      Chip btnThisWeekend = ViewBindings.findChildViewById(rootView, id);
      if (btnThisWeekend == null) {
        break missingId;
      }

      id = R.id.btn_next_week;
      Chip btnNextWeek = ViewBindings.findChildViewById(rootView, id);
      if (btnNextWeek == null) {
        break missingId;
      }

      // The root goes in twice, once as the root and once as dateChips.
      return new LayoutDateShortcutBinding((ChipGroup) rootView, dateChips, btnToday, btnTomorrow,
          btnThisWeekend, btnNextWeek);
    }
    // Example: if btn_tomorrow is absent, the check stops there and the message names btn_tomorrow
    // even if later chips are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
