/*
 * Wraps a popup_menu tree. bind keeps only the root, and each getter searches for its view by id
 * at the time it is called. Because of this, no child id is checked when the binding is created,
 * and every getter call repeats the search.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrino.todolist.reminders.scheduleplanner.checklist.R;

/**
 * Binding for the popup_menu layout.
 */
public final class PopupMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds only the root; there are no child fields to fill.
   */
  private PopupMenuBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMenuBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so this explicit check is what turns a
    // null argument into a NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws ClassCastException when the root is not a ConstraintLayout.
    return new PopupMenuBinding((ConstraintLayout) rootView);
  }

  /** The first entry's text; it scrolls when it is too long for the menu. */
  @NonNull
  public TextView getLabel() {
    // findViewById checks the root itself and then its descendants, and returns the first match. A
    // missing id is noticed only when this getter is called, not when bind runs.
    return rootView.findViewById(R.id.label);
  }

  /** Manage categories. */
  @NonNull
  public View getFirstOption() {
    return rootView.findViewById(R.id.first_option);
  }

  /** Calendar. */
  @NonNull
  public View getSecondOption() {
    return rootView.findViewById(R.id.second_option);
  }

  /** Completed tasks. */
  @NonNull
  public View getThirdOption() {
    return rootView.findViewById(R.id.third_option);
  }

  /** Sort by. */
  @NonNull
  public View getFourthOption() {
    return rootView.findViewById(R.id.fourth_option);
  }

  /** Widgets. */
  @NonNull
  public View getFifthOption() {
    return rootView.findViewById(R.id.fifth_option);
  }
}
