/*
 * Wraps the create_list_dialog layout's root view and its three child views (category input,
 * colour list, create button) in one object. The inflate overloads build the view tree, optionally
 * add it to a parent, and then hand it to bind. bind looks each child up by id and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.renrino.todolist.reminders.scheduleplanner.checklist.R;

/**
 * Binding for the create_list_dialog layout.
 */
public final class CreateListDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText categoryInput;

  @NonNull
  public final RecyclerView colorList;

  @NonNull
  public final MaterialButton crtBtn;

  private CreateListDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText categoryInput, @NonNull RecyclerView colorList,
      @NonNull MaterialButton crtBtn) {
    this.rootView = rootView;
    this.categoryInput = categoryInput;
    this.colorList = colorList;
    this.crtBtn = crtBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent, so
    // bind receives the right view.
    View root = inflater.inflate(R.layout.create_list_dialog, parent, false);
    // A true attachToParent needs a non-null parent, since the next line calls addView on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateListDialogBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one is reported by its resource name.
    int id;
    // Each lookup sets id before it runs, so a break leaves id on the first missing view; if
    // color_list is absent, the break comes after its lookup with id equal to R.id.color_list.
    missingId: {
      id = R.id.category_input;
      TextInputEditText categoryInput = ViewBindings.findChildViewById(rootView, id);
      if (categoryInput == null) {
        break missingId;
      }

      id = R.id.color_list;
      RecyclerView colorList = ViewBindings.findChildViewById(rootView, id);
      if (colorList == null) {
        break missingId;
      }

      id = R.id.crt_btn;
      MaterialButton crtBtn = ViewBindings.findChildViewById(rootView, id);
      if (crtBtn == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root view throws
      // ClassCastException.
      return new CreateListDialogBinding((ConstraintLayout) rootView, categoryInput, colorList, crtBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
