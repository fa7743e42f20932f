/*
 * Binds the layout_time_format_switch layout and exposes one SwitchCompat and two RadioButtons
 * found under its ConstraintLayout root. Both inflate overloads end in bind. bind checks the ids
 * time_switch, radio_on and radio_off in that order. It either returns a complete binding or
 * throws with the name of the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrino.todolist.reminders.scheduleplanner.checklist.R;

/**
 * Binding for the layout_time_format_switch layout.
 */
public final class TimeChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat timeSwitch;

  @NonNull
  public final RadioButton radioOn;

  @NonNull
  public final RadioButton radioOff;

  /**
   * The constructor is private, so its fields are set only from lookups that bind has already
   * checked.
   */
  private TimeChangeBinding(@NonNull ConstraintLayout rootView, @NonNull SwitchCompat timeSwitch,
      @NonNull RadioButton radioOn, @NonNull RadioButton radioOff) {
    this.rootView = rootView;
    this.timeSwitch = timeSwitch;
    this.radioOn = radioOn;
    this.radioOff = radioOff;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives the layout root itself; parent only
    // provides layout params.
    View root = inflater.inflate(R.layout.layout_time_format_switch, parent, false);
    // Attaching requires a non-null parent; inflate(inflater) passes null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeChangeBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one is reported by its resource name.
    int id;
    // id tracks the lookup in progress; with radio_on and radio_off both missing, the break
    // happens at radio_on and the message names it.
    missingId: {
      id = R.id.time_switch;
      SwitchCompat timeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (timeSwitch == null) {
        break missingId;
      }

      id = R.id.radio_on;
      RadioButton radioOn = ViewBindings.findChildViewById(rootView, id);
      if (radioOn == null) {
        break missingId;
      }

      id = R.id.radio_off;
      RadioButton radioOff = ViewBindings.findChildViewById(rootView, id);
      if (radioOff == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast, or ClassCastException is thrown after
      // all three lookups succeeded.
      return new TimeChangeBinding((ConstraintLayout) rootView, timeSwitch, radioOn, radioOff);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, of the form package:id/radio_off.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
