/*
 * Binds the fragment_calendar_full_view layout: a main_parent container, a toolbar exposed as its
 * own CalendarToolbarBinding, a date text with previous and next buttons, a CalendarLayout and
 * CalendarView, two LinearLayouts, a RecyclerView for notes, and a cl_task_empty container. bind
 * finds these eleven children in that order and throws on the first one absent. The toolbar is
 * found as a plain View and handed to CalendarToolbarBinding.bind, so its inner views are reached
 * through toolBar. getLoadingView is separate: it searches the tree on each call and is not among
 * the views bind requires.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.CalendarToolbarBinding;
import com.google.android.material.textview.MaterialTextView;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.renrino.todolist.reminders.scheduleplanner.checklist.R;

/**
 * Binding for the fragment_calendar_full_view layout.
 */
public final class FragmentCalendarFullViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mainParent;

  /**
   * A nested binding built from the tool_bar view, not the view itself.
   */
  @NonNull
  public final CalendarToolbarBinding toolBar;

  @NonNull
  public final MaterialTextView tvDateAndTime;

  @NonNull
  public final AppCompatImageView btnPreviousDay;

  @NonNull
  public final AppCompatImageView btnNextDay;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final LinearLayout llWeekBox;

  @NonNull
  public final LinearLayout llCalendarNotes;

  @NonNull
  public final RecyclerView rvCalendarNotes;

  @NonNull
  public final ConstraintLayout clTaskEmpty;

  /**
   * Private, so only bind supplies these eleven children, each already checked for null.
   */
  private FragmentCalendarFullViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainParent, @NonNull CalendarToolbarBinding toolBar,
      @NonNull MaterialTextView tvDateAndTime, @NonNull AppCompatImageView btnPreviousDay,
      @NonNull AppCompatImageView btnNextDay, @NonNull CalendarLayout calendarLayout,
      @NonNull CalendarView calendarView, @NonNull LinearLayout llWeekBox,
      @NonNull LinearLayout llCalendarNotes, @NonNull RecyclerView rvCalendarNotes,
      @NonNull ConstraintLayout clTaskEmpty) {
    this.rootView = rootView;
    this.mainParent = mainParent;
    this.toolBar = toolBar;
    this.tvDateAndTime = tvDateAndTime;
    this.btnPreviousDay = btnPreviousDay;
    this.btnNextDay = btnNextDay;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.llWeekBox = llWeekBox;
    this.llCalendarNotes = llCalendarNotes;
    this.rvCalendarNotes = rvCalendarNotes;
    this.clTaskEmpty = clTaskEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarFullViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarFullViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root stays the layout's own view, which bind casts to ConstraintLayout. A different root
    // type in the layout throws ClassCastException there.
    View root = inflater.inflate(R.layout.fragment_calendar_full_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarFullViewBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one is reported by its resource name.
    int id;
    // Lookups follow the constructor's parameter order. With tv_date_and_time missing, main_parent
    // and tool_bar are found and the toolbar binding is built before the throw.
    missingId: {
      id = R.id.main_parent;
      ConstraintLayout mainParent = ViewBindings.findChildViewById(rootView, id);
      if (mainParent == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // Found as a plain View so that the null check here reports tool_bar by its id. The typed
      // handling of its contents happens in CalendarToolbarBinding.bind on the next step.
      View toolBarView = ViewBindings.findChildViewById(rootView, id);
      if (toolBarView == null) {
        break missingId;
      }
      // Runs only after tool_bar was found, so it never receives null. If it throws, the exception
      // leaves this bind before any later lookup runs.
      CalendarToolbarBinding toolBar = CalendarToolbarBinding.bind(toolBarView);

      id = R.id.tv_date_and_time;
      MaterialTextView tvDateAndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateAndTime == null) {
        break missingId;
      }

      id = R.id.btn_previous_day;
      AppCompatImageView btnPreviousDay = ViewBindings.findChildViewById(rootView, id);
      if (btnPreviousDay == null) {
        break missingId;
      }

      id = R.id.btn_next_day;
      AppCompatImageView btnNextDay = ViewBindings.findChildViewById(rootView, id);
      if (btnNextDay == null) {
        break missingId;
      }

      id = R.id.calendar_layout;
      CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.ll_week_box;
      LinearLayout llWeekBox = ViewBindings.findChildViewById(rootView, id);
      if (llWeekBox == null) {
        break missingId;
      }

      id = R.id.ll_calendar_notes;
      LinearLayout llCalendarNotes = ViewBindings.findChildViewById(rootView, id);
      if (llCalendarNotes == null) {
        break missingId;
      }

      id = R.id.rv_calendar_notes;
      RecyclerView rvCalendarNotes = ViewBindings.findChildViewById(rootView, id);
      if (rvCalendarNotes == null) {
        break missingId;
      }

      // This is the last check; passing it means all eleven children exist and the binding is
      // built.
      id = R.id.cl_task_empty;
      ConstraintLayout clTaskEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clTaskEmpty == null) {
        break missingId;
      }

      return new FragmentCalendarFullViewBinding((ConstraintLayout) rootView, mainParent, toolBar,
          tvDateAndTime, btnPreviousDay, btnNextDay, calendarLayout, calendarView, llWeekBox,
          llCalendarNotes, rvCalendarNotes, clTaskEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The spinner shown until the first task list arrives. */
  @NonNull
  public View getLoadingView() {
    // Searched from rootView on each call rather than held in a field, and bind does not look it
    // up. Unlike bind's lookups, findViewById also tests rootView itself.
    return rootView.findViewById(R.id.loading_view);
  }
}
