/*
 * Binds the custom_dialog layout: two texts, a cancel area with its own text, and an ok button,
 * all below a ConstraintLayout root. inflate builds the tree without letting the inflater attach
 * it and calls bind, which searches the five ids in order, breaks at the first one absent and
 * reports it in a NullPointerException; only when all are found does the private constructor run.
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
 * Binding for the custom_dialog layout.
 */
public final class CustomDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView textView;

  @NonNull
  public final MaterialTextView infoTxt;

  /**
   * cancelBtn is typed as a ConstraintLayout, so code treats the cancel control as a layout
   * container rather than a button, with cancelTxt as its text.
   */
  @NonNull
  public final ConstraintLayout cancelBtn;

  @NonNull
  public final MaterialTextView cancelTxt;

  @NonNull
  public final MaterialButton okBtn;

  private CustomDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView textView, @NonNull MaterialTextView infoTxt,
      @NonNull ConstraintLayout cancelBtn, @NonNull MaterialTextView cancelTxt,
      @NonNull MaterialButton okBtn) {
    this.rootView = rootView;
    this.textView = textView;
    this.infoTxt = infoTxt;
    this.cancelBtn = cancelBtn;
    this.cancelTxt = cancelTxt;
    this.okBtn = okBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false gives root layout parameters from parent; a true
    // attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.text_view;
      MaterialTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.info_txt;
      MaterialTextView infoTxt = ViewBindings.findChildViewById(rootView, id);
      if (infoTxt == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      // The variable type sets the expected class, so a view with id cancel_btn of another class
      // throws ClassCastException instead of breaking.
      ConstraintLayout cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cancel_txt;
      MaterialTextView cancelTxt = ViewBindings.findChildViewById(rootView, id);
      if (cancelTxt == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      MaterialButton okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      return new CustomDialogBinding((ConstraintLayout) rootView, textView, infoTxt, cancelBtn,
          cancelTxt, okBtn);
    }
    // Reached only by a break, with id still holding the lookup that returned null, e.g. ok_btn
    // when the first four were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
