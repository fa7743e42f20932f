/*
 * Gives typed access to the title text and button of the fragment_congratulation layout. bind
 * looks up congrats_title and then done, throws NullPointerException naming whichever is missing
 * first, and otherwise wraps them with the ConstraintLayout root; inflate feeds it a freshly
 * created, optionally attached tree.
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
import com.google.android.material.textview.MaterialTextView;
import com.renrino.todolist.reminders.scheduleplanner.checklist.R;

/**
 * Binding for the fragment_congratulation layout.
 */
public final class CongratulationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView congratsTitle;

  /**
   * Done holds the view found under R.id.done; its name keeps the capital letter everywhere it is
   * used.
   */
  @NonNull
  public final MaterialButton Done;

  private CongratulationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView congratsTitle, @NonNull MaterialButton Done) {
    this.rootView = rootView;
    this.congratsTitle = congratsTitle;
    this.Done = Done;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CongratulationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CongratulationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching root; when attachToParent is true the add happens
    // below and parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_congratulation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CongratulationBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.congrats_title;
      MaterialTextView congratsTitle = ViewBindings.findChildViewById(rootView, id);
      if (congratsTitle == null) {
        break missingId;
      }

      id = R.id.done;
      // The type is inferred from the variable, so a view with id done that is not a
      // MaterialButton throws ClassCastException here rather than returning null.
      MaterialButton Done = ViewBindings.findChildViewById(rootView, id);
      if (Done == null) {
        break missingId;
      }

      return new CongratulationBinding((ConstraintLayout) rootView, congratsTitle, Done);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
