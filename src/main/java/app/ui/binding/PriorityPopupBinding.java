/*
 * Binds a priority_popup tree to its radio group and five radio buttons. bind looks them up in a
 * fixed order: the group, then urgent, high, medium, low and default. It builds the binding only
 * when all six are found, and the first one missing is reported by resource name in a
 * NullPointerException. inflate is the short path that inflates the layout and then runs the same
 * bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrino.todolist.reminders.scheduleplanner.checklist.R;

/**
 * Binding for the priority_popup layout.
 */
public final class PriorityPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup priorityRadioGroup;

  @NonNull
  public final RadioButton urgentPriority;

  @NonNull
  public final RadioButton highPriority;

  @NonNull
  public final RadioButton mediumPriority;

  @NonNull
  public final RadioButton lowPriority;

  @NonNull
  public final RadioButton defaultPriority;

  /**
   * Private, so each instance comes from bind with all six views already checked to be non-null.
   */
  private PriorityPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup priorityRadioGroup, @NonNull RadioButton urgentPriority,
      @NonNull RadioButton highPriority, @NonNull RadioButton mediumPriority,
      @NonNull RadioButton lowPriority, @NonNull RadioButton defaultPriority) {
    this.rootView = rootView;
    this.priorityRadioGroup = priorityRadioGroup;
    this.urgentPriority = urgentPriority;
    this.highPriority = highPriority;
    this.mediumPriority = mediumPriority;
    this.lowPriority = lowPriority;
    this.defaultPriority = defaultPriority;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriorityPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false during inflation, and attaching is done afterwards with addView.
   * parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static PriorityPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.priority_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriorityPopupBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one is reported by its resource name.
    int id;
    // A failed lookup breaks here with id still set to that view's id. For example, if
    // urgent_priority is found but high_priority is not, the message names high_priority.
    missingId: {
      id = R.id.priority_radio_group;
      RadioGroup priorityRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (priorityRadioGroup == null) {
        break missingId;
      }

      id = R.id.urgent_priority;
      // Each button is searched for across the whole tree under the root, not inside
      // priorityRadioGroup, so bind does not check that the buttons belong to the group.
      RadioButton urgentPriority = ViewBindings.findChildViewById(rootView, id);
      if (urgentPriority == null) {
        break missingId;
      }

      id = R.id.high_priority;
      RadioButton highPriority = ViewBindings.findChildViewById(rootView, id);
      if (highPriority == null) {
        break missingId;
      }

      id = R.id.medium_priority;
      RadioButton mediumPriority = ViewBindings.findChildViewById(rootView, id);
      if (mediumPriority == null) {
        break missingId;
      }

      id = R.id.low_priority;
      RadioButton lowPriority = ViewBindings.findChildViewById(rootView, id);
      if (lowPriority == null) {
        break missingId;
      }

      id = R.id.default_priority;
      RadioButton defaultPriority = ViewBindings.findChildViewById(rootView, id);
      if (defaultPriority == null) {
        break missingId;
      }

      // Five of these arguments are RadioButton, so swapping two of them still compiles. Keep them
      // in the constructor's parameter order.
      return new PriorityPopupBinding((ConstraintLayout) rootView, priorityRadioGroup,
          urgentPriority, highPriority, mediumPriority, lowPriority, defaultPriority);
    }
    // Reached only through a break; the name comes from the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
