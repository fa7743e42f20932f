/*
 * Binds a security_spinner_row tree to a nested ConstraintLayout, a text label and a check box.
 * bind finds them in that order and builds the binding only when all three exist. A missing one
 * ends bind with a NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.renrino.todolist.reminders.scheduleplanner.checklist.R;

/**
 * Binding for the security_spinner_row layout.
 */
public final class SecuritySpinnerRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found with findChildViewById, which never matches the root itself, so this is a
   * ConstraintLayout below the root, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final MaterialTextView label;

  @NonNull
  public final CheckBox checkBox;

  /**
   * Private, so every instance comes from bind with all three child views found.
   */
  private SecuritySpinnerRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull MaterialTextView label,
      @NonNull CheckBox checkBox) {
    this.rootView = rootView;
    this.layout = layout;
    this.label = label;
    this.checkBox = checkBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecuritySpinnerRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecuritySpinnerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.security_spinner_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecuritySpinnerRowBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out with id still holding that view's id. For example, if layout
    // and label are present but check_box is not, the message names check_box.
    missingId: {
      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.label;
      MaterialTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when the row's top view is not a
      // ConstraintLayout.
      return new SecuritySpinnerRowBinding((ConstraintLayout) rootView, layout, label, checkBox);
    }
    // Only a break reaches this line, so id always names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
