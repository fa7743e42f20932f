/*
 * Wraps a permission_denied_dialog view tree whose two text views are each reachable under two
 * field names. bind finds both by id and builds the binding; unlike the other bindings shown, this
 * constructor is public, so callers can also wrap views they already hold.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.renrino.todolist.reminders.scheduleplanner.checklist.R;

/**
 * Binding for the permission_denied_dialog layout.
 */
public final class PermissionDeniedDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView dialogMessageTextview;

  @NonNull
  public final MaterialTextView body;

  @NonNull
  public final MaterialTextView dialogTitleRetryTextview;

  @NonNull
  public final MaterialTextView retry;

  public PermissionDeniedDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView dialogMessageTextview,
      @NonNull MaterialTextView dialogTitleRetryTextview) {
    this.rootView = rootView;
    this.dialogMessageTextview = dialogMessageTextview;
    // body is the very same view object as dialogMessageTextview, not a copy, so text or listeners
    // set through one field show through the other.
    this.body = this.dialogMessageTextview;
    this.dialogTitleRetryTextview = dialogTitleRetryTextview;
    // Likewise retry and dialogTitleRetryTextview point at one view, and both fields are final, so
    // they cannot drift apart.
    this.retry = this.dialogTitleRetryTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionDeniedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionDeniedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false here keeps the inflated root as the return value; with attachToParent true a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.permission_denied_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionDeniedDialogBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one is reported by its resource name.
    int id;
    // Only two ids are required; if dialog_message_textview is missing, id still holds it when the
    // block is left and dialog_title_retry_textview is never looked up, so the exception names the
    // first.
    missingId: {
      id = R.id.dialog_message_textview;
      MaterialTextView dialogMessageTextview = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessageTextview == null) {
        break missingId;
      }

      id = R.id.dialog_title_retry_textview;
      MaterialTextView dialogTitleRetryTextview = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleRetryTextview == null) {
        break missingId;
      }

      return new PermissionDeniedDialogBinding((ConstraintLayout) rootView, dialogMessageTextview,
          dialogTitleRetryTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
