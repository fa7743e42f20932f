/*
 * Holds the single image view of the layout_calendar_toolbar layout. inflate creates the tree
 * unattached, adds it to parent when asked, and hands it to bind, which finds iv_calendar below
 * the root or throws NullPointerException with that id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrino.todolist.reminders.scheduleplanner.checklist.R;

/**
 * Binding for the layout_calendar_toolbar layout.
 */
public final class CalendarToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCalendar;

  private CalendarToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCalendar) {
    this.rootView = rootView;
    this.ivCalendar = ivCalendar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false lets parent shape root's layout parameters without adding
    // it; a true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_calendar_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarToolbarBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one is reported by its resource name.
    int id;
    // With only one required view, the labeled block either returns the binding or breaks with id
    // set to iv_calendar.
    missingId: {
      id = R.id.iv_calendar;
      AppCompatImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, or ClassCastException
      // follows.
      return new CalendarToolbarBinding((ConstraintLayout) rootView, ivCalendar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
