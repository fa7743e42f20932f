/*
 * Binds the fragment_custom_time layout by holding its root plus a WheelView and two
 * MaterialButtons found by id. inflate inflates the layout and forwards the root to bind, which
 * looks up all three views in order and only then builds the instance, so a returned binding never
 * has a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.renrino.todolist.reminders.scheduleplanner.checklist.R;
import com.wx.wheelview.widget.WheelView;

/**
 * Binding for the fragment_custom_time layout.
 */
public final class FragmentCustomTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WheelView timeWheel;

  @NonNull
  public final MaterialButton cancelSnooze;

  @NonNull
  public final MaterialButton saveSnooze;

  private FragmentCustomTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull WheelView timeWheel, @NonNull MaterialButton cancelSnooze,
      @NonNull MaterialButton saveSnooze) {
    this.rootView = rootView;
    this.timeWheel = timeWheel;
    this.cancelSnooze = cancelSnooze;
    this.saveSnooze = saveSnooze;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, a given parent only supplies layout parameters here. The next
    // step does the attaching and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_custom_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomTimeBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one is reported by its resource name.
    int id;
    // Lookups run in the order time_wheel, cancel_snooze, save_snooze. The first null result
    // breaks out with id still holding that view's id, which skips the return.
    missingId: {
      id = R.id.time_wheel;
      WheelView timeWheel = ViewBindings.findChildViewById(rootView, id);
      if (timeWheel == null) {
        break missingId;
      }

      id = R.id.cancel_snooze;
      MaterialButton cancelSnooze = ViewBindings.findChildViewById(rootView, id);
      if (cancelSnooze == null) {
        break missingId;
      }

      id = R.id.save_snooze;
      MaterialButton saveSnooze = ViewBindings.findChildViewById(rootView, id);
      if (saveSnooze == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; a root of any other type makes it
      // throw ClassCastException.
      return new FragmentCustomTimeBinding((ConstraintLayout) rootView, timeWheel, cancelSnooze,
          saveSnooze);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
