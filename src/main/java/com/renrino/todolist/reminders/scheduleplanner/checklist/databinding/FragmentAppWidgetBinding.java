/*
 * Binds the fragment_app_widget layout, whose ConstraintLayout root holds five LinearLayout rows
 * with the ids lin_cal_widget, lin_checklist_widget, lin_recent_task_widget, lin_mpl_widget and
 * lin_quote_widget. inflate builds the tree and passes it to bind, which checks each row in that
 * order. bind returns a binding only when all five exist; otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrino.todolist.reminders.scheduleplanner.checklist.R;

/**
 * Binding for the fragment_app_widget layout.
 */
public final class FragmentAppWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linCalWidget;

  @NonNull
  public final LinearLayout linChecklistWidget;

  @NonNull
  public final LinearLayout linRecentTaskWidget;

  @NonNull
  public final LinearLayout linMplWidget;

  @NonNull
  public final LinearLayout linQuoteWidget;

  /**
   * Private, so bind is the only place that creates a binding, after the five null checks.
   */
  private FragmentAppWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linCalWidget, @NonNull LinearLayout linChecklistWidget,
      @NonNull LinearLayout linRecentTaskWidget, @NonNull LinearLayout linMplWidget,
      @NonNull LinearLayout linQuoteWidget) {
    this.rootView = rootView;
    this.linCalWidget = linCalWidget;
    this.linChecklistWidget = linChecklistWidget;
    this.linRecentTaskWidget = linRecentTaskWidget;
    this.linMplWidget = linMplWidget;
    this.linQuoteWidget = linQuoteWidget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the returned root is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from the parent's type.
    // Passing false keeps root as the layout's own view rather than the parent.
    View root = inflater.inflate(R.layout.fragment_app_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppWidgetBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one is reported by its resource name.
    int id;
    // Each row is searched for among the views below rootView and rootView itself is never
    // matched, so the ids must sit on descendants.
    missingId: {
      id = R.id.lin_cal_widget;
      LinearLayout linCalWidget = ViewBindings.findChildViewById(rootView, id);
      if (linCalWidget == null) {
        break missingId;
      }

      id = R.id.lin_checklist_widget;
      LinearLayout linChecklistWidget = ViewBindings.findChildViewById(rootView, id);
      if (linChecklistWidget == null) {
        break missingId;
      }

      id = R.id.lin_recent_task_widget;
      LinearLayout linRecentTaskWidget = ViewBindings.findChildViewById(rootView, id);
      if (linRecentTaskWidget == null) {
        break missingId;
      }

      id = R.id.lin_mpl_widget;
      LinearLayout linMplWidget = ViewBindings.findChildViewById(rootView, id);
      if (linMplWidget == null) {
        break missingId;
      }

      id = R.id.lin_quote_widget;
      LinearLayout linQuoteWidget = ViewBindings.findChildViewById(rootView, id);
      if (linQuoteWidget == null) {
        break missingId;
      }

      return new FragmentAppWidgetBinding((ConstraintLayout) rootView, linCalWidget,
          linChecklistWidget, linRecentTaskWidget, linMplWidget, linQuoteWidget);
    }
    // Resources.getResourceName turns the numeric id into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
