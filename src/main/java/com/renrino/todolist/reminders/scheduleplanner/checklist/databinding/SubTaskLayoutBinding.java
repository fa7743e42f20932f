/*
 * Holds the views of one sub_task_layout row. inflate builds the view tree and hands it to bind.
 * bind finds the four required children by ID and wraps them together with the root. Several
 * public fields are second names for one view: inputName, titleInput, addSubTaskText and etSubTask
 * are all the same edit text, dragHandle is moveHandle, checkBox is checkedBox and removeIcon is
 * deleteImg.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrino.todolist.reminders.scheduleplanner.checklist.R;
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.CustomEditText;

/**
 * Binding for the sub_task_layout layout.
 */
public final class SubTaskLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView moveHandle;

  @NonNull
  public final AppCompatImageView dragHandle;

  @NonNull
  public final CheckBox checkedBox;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final CustomEditText inputName;

  @NonNull
  public final CustomEditText titleInput;

  @NonNull
  public final CustomEditText addSubTaskText;

  @NonNull
  public final CustomEditText etSubTask;

  @NonNull
  public final TextView deleteImg;

  @NonNull
  public final TextView removeIcon;

  /**
   * Takes only the four views that bind found. Each alias field is copied from the field assigned
   * just before it, so an alias can never point to a different view than its source.
   */
  private SubTaskLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView moveHandle, @NonNull CheckBox checkedBox,
      @NonNull CustomEditText inputName, @NonNull TextView deleteImg) {
    this.rootView = rootView;
    this.moveHandle = moveHandle;
    this.dragHandle = this.moveHandle;
    this.checkedBox = checkedBox;
    this.checkBox = this.checkedBox;
    this.inputName = inputName;
    this.titleInput = this.inputName;
    this.addSubTaskText = this.inputName;
    this.etSubTask = this.inputName;
    this.deleteImg = deleteImg;
    this.removeIcon = this.deleteImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubTaskLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach. When attachToParent is true the root is added to
   * parent by hand, so parent must then be non-null.
   */
  @NonNull
  public static SubTaskLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sub_task_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in the order move_handle, checked_box, input_name, delete_img and reports
   * only the first one missing. A root that is not a ConstraintLayout fails the cast in the
   * constructor call.
   */
  @NonNull
  public static SubTaskLayoutBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.move_handle;
      AppCompatImageView moveHandle = ViewBindings.findChildViewById(rootView, id);
      if (moveHandle == null) {
        break missingId;
      }

      id = R.id.checked_box;
      CheckBox checkedBox = ViewBindings.findChildViewById(rootView, id);
      if (checkedBox == null) {
        break missingId;
      }

      id = R.id.input_name;
      CustomEditText inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.delete_img;
      TextView deleteImg = ViewBindings.findChildViewById(rootView, id);
      if (deleteImg == null) {
        break missingId;
      }

      return new SubTaskLayoutBinding((ConstraintLayout) rootView, moveHandle, checkedBox,
          inputName, deleteImg);
    }
    // Reached only through a break, when id still holds the ID whose lookup failed. For example, a
    // missing checked_box gives a message ending in its full "package:id/checked_box" resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
