/*
 * Gives typed access to the views of fragment_due_date_calendar_view: the close button, month
 * label, calendar, nested date-shortcut layout, time row, repeat switches, weekday picker, and
 * save and done buttons. inflate creates the view tree and bind resolves every required child in a
 * fixed order, stopping at the first missing one and throwing with its resource name. The
 * constructor stores each found view and fills several extra field names with the same objects, so
 * code written against either name acts on one view.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.haibin.calendarview.CalendarView;
import com.renrino.todolist.reminders.scheduleplanner.checklist.R;
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.weekday.WeekdayPicker;

/**
 * Binding for the fragment_due_date_calendar_view layout.
 */
public final class DueDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final MaterialTextView calendarMonth;

  @NonNull
  public final MaterialTextView dateText;

  @NonNull
  public final CalendarView calendarView;

  /**
   * dueDateView is not a separate view; the constructor points it at the same CalendarView as
   * calendarView.
   */
  @NonNull
  public final CalendarView dueDateView;

  /**
   * Holds a nested binding made by LayoutDateShortcutBinding.bind from the date_shortcut_group
   * view; dateChips refers to this same binding object.
   */
  @NonNull
  public final LayoutDateShortcutBinding dateShortcutGroup;

  @NonNull
  public final LayoutDateShortcutBinding dateChips;

  @NonNull
  public final ConstraintLayout btnPickTime;

  @NonNull
  public final AppCompatImageView iconEdit;

  /**
   * timeText and dateText are both assigned this text_edit view, so textEdit, timeText and
   * dateText are three names for one MaterialTextView, and text set through one shows through all
   * three.
   */
  @NonNull
  public final MaterialTextView textEdit;

  @NonNull
  public final MaterialTextView timeText;

  @NonNull
  public final AppCompatImageView btnClearDate;

  @NonNull
  public final MaterialTextView labelTaskRepeat;

  @NonNull
  public final SwitchCompat switchPickerToggle;

  @NonNull
  public final SwitchCompat allDaysToggle;

  @NonNull
  public final AppCompatImageView imageLoop;

  @NonNull
  public final MaterialTextView textLoop;

  @NonNull
  public final WeekdayPicker weekDayPicker;

  /**
   * weekdaysView is the same WeekdayPicker object as weekDayPicker, copied in the constructor.
   */
  @NonNull
  public final WeekdayPicker weekdaysView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialButton btnDone;

  /**
   * Takes only the views that bind found. The alias fields are derived here and are not passed in,
   * so a new alias must be assigned here from an existing field, and every final field must be
   * assigned or the class will not compile.
   */
  private DueDateBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView btnClose,
      @NonNull MaterialTextView calendarMonth, @NonNull CalendarView calendarView,
      @NonNull LayoutDateShortcutBinding dateShortcutGroup, @NonNull ConstraintLayout btnPickTime,
      @NonNull AppCompatImageView iconEdit, @NonNull MaterialTextView textEdit,
      @NonNull AppCompatImageView btnClearDate, @NonNull MaterialTextView labelTaskRepeat,
      @NonNull SwitchCompat switchPickerToggle, @NonNull SwitchCompat allDaysToggle,
      @NonNull AppCompatImageView imageLoop,
      @NonNull MaterialTextView textLoop, @NonNull WeekdayPicker weekDayPicker,
      @NonNull MaterialButton btnSave, @NonNull MaterialButton btnDone) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.calendarMonth = calendarMonth;
    this.calendarView = calendarView;
    this.dueDateView = this.calendarView;
    this.dateShortcutGroup = dateShortcutGroup;
    this.dateChips = this.dateShortcutGroup;
    this.btnPickTime = btnPickTime;
    this.iconEdit = iconEdit;
    this.textEdit = textEdit;
    this.timeText = this.textEdit;
    this.dateText = this.textEdit;
    this.btnClearDate = btnClearDate;
    this.labelTaskRepeat = labelTaskRepeat;
    this.switchPickerToggle = switchPickerToggle;
    this.allDaysToggle = allDaysToggle;
    this.imageLoop = imageLoop;
    this.textLoop = textLoop;
    this.weekDayPicker = weekDayPicker;
    this.weekdaysView = this.weekDayPicker;
    this.btnSave = btnSave;
    this.btnDone = btnDone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no container layout params and is not attached.
   */
  @NonNull
  public static DueDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DueDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; the view is added to it below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_due_date_calendar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DueDateBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one is reported by its resource name.
    int id;
    // Lookups run in this order and id is updated before each one, so the exception names the
    // first missing view. For example, if calendarView is absent, btn_close and calendar_month are
    // found, id stays on calendarView, and the message ends with that id's resource name.
    missingId: {
      id = R.id.btn_close;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.calendar_month;
      MaterialTextView calendarMonth = ViewBindings.findChildViewById(rootView, id);
      if (calendarMonth == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.date_shortcut_group;
      View dateShortcutGroupView = ViewBindings.findChildViewById(rootView, id);
      if (dateShortcutGroupView == null) {
        break missingId;
      }
      // The shortcut group is found here only as a plain View and then handed to
      // LayoutDateShortcutBinding.bind, which resolves its own children; anything that call throws
      // comes from that class and not from this block's missing-view path.
      LayoutDateShortcutBinding dateShortcutGroup = LayoutDateShortcutBinding.bind(dateShortcutGroupView);

      id = R.id.btn_pick_time;
      ConstraintLayout btnPickTime = ViewBindings.findChildViewById(rootView, id);
      if (btnPickTime == null) {
        break missingId;
      }

      id = R.id.icon_edit;
      AppCompatImageView iconEdit = ViewBindings.findChildViewById(rootView, id);
      if (iconEdit == null) {
        break missingId;
      }

      id = R.id.text_edit;
      MaterialTextView textEdit = ViewBindings.findChildViewById(rootView, id);
      if (textEdit == null) {
        break missingId;
      }

      id = R.id.btn_clear_date;
      AppCompatImageView btnClearDate = ViewBindings.findChildViewById(rootView, id);
      if (btnClearDate == null) {
        break missingId;
      }

      id = R.id.label_task_repeat;
      MaterialTextView labelTaskRepeat = ViewBindings.findChildViewById(rootView, id);
      if (labelTaskRepeat == null) {
        break missingId;
      }

      id = R.id.switch_picker_toggle;
      SwitchCompat switchPickerToggle = ViewBindings.findChildViewById(rootView, id);
      if (switchPickerToggle == null) {
        break missingId;
      }

      id = R.id.all_days_toggle;
      SwitchCompat allDaysToggle = ViewBindings.findChildViewById(rootView, id);
      if (allDaysToggle == null) {
        break missingId;
      }

      id = R.id.image_loop;
      AppCompatImageView imageLoop = ViewBindings.findChildViewById(rootView, id);
      if (imageLoop == null) {
        break missingId;
      }

      id = R.id.text_loop;
      MaterialTextView textLoop = ViewBindings.findChildViewById(rootView, id);
      if (textLoop == null) {
        break missingId;
      }

      id = R.id.week_day_picker;
      WeekdayPicker weekDayPicker = ViewBindings.findChildViewById(rootView, id);
      if (weekDayPicker == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_done;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Several parameters share a type (four
      // AppCompatImageView, four MaterialTextView, two SwitchCompat, two MaterialButton), so
      // swapping two of them would still compile and bind the wrong view. The ConstraintLayout
      // cast runs only after every lookup has succeeded.
      return new DueDateBinding((ConstraintLayout) rootView, btnClose, calendarMonth, calendarView,
          dateShortcutGroup, btnPickTime, iconEdit, textEdit, btnClearDate, labelTaskRepeat,
          switchPickerToggle, allDaysToggle, imageLoop, textLoop, weekDayPicker, btnSave, btnDone);
    }
    // getResourceName returns the package:type/entry form of the id, so the message identifies the
    // layout id, not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
