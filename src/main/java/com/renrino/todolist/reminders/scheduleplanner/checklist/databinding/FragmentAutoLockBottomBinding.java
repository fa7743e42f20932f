/*
 * Binds the fragment_auto_lock_bottom layout as five options, each a ConstraintLayout row paired
 * with its own CheckBox; by their ids these are immediately, one, two, five and ten minutes. bind
 * looks up all ten views, the row and then the check box for each option in that order, and
 * constructs the binding only if every one is present. The fields keep each row and its box
 * separate. A caller wiring clicks or checks must handle both views of an option itself, because
 * nothing here links them or limits how many boxes are checked.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.BindingHolder;
import com.renrino.todolist.reminders.scheduleplanner.checklist.R;

/**
 * Binding for the fragment_auto_lock_bottom layout.
 */
public final class FragmentAutoLockBottomBinding implements ViewBinding, BindingHolder {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout immediatelyLayout;

  @NonNull
  public final CheckBox immediatelyCheckBox;

  @NonNull
  public final ConstraintLayout oneMinLayout;

  @NonNull
  public final CheckBox oneMinCheckBox;

  @NonNull
  public final ConstraintLayout twoMinLayout;

  @NonNull
  public final CheckBox twoMinCheckBox;

  @NonNull
  public final ConstraintLayout fiveMinLayout;

  @NonNull
  public final CheckBox fiveMinCheckBox;

  @NonNull
  public final ConstraintLayout tenMinLayout;

  @NonNull
  public final CheckBox tenMinCheckBox;

  /**
   * Ten views in row and check-box pairs. Views of the same type are interchangeable to the
   * compiler, so the argument order must match bind's call below exactly.
   */
  private FragmentAutoLockBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout immediatelyLayout, @NonNull CheckBox immediatelyCheckBox,
      @NonNull ConstraintLayout oneMinLayout, @NonNull CheckBox oneMinCheckBox,
      @NonNull ConstraintLayout twoMinLayout, @NonNull CheckBox twoMinCheckBox,
      @NonNull ConstraintLayout fiveMinLayout, @NonNull CheckBox fiveMinCheckBox,
      @NonNull ConstraintLayout tenMinLayout, @NonNull CheckBox tenMinCheckBox) {
    this.rootView = rootView;
    this.immediatelyLayout = immediatelyLayout;
    this.immediatelyCheckBox = immediatelyCheckBox;
    this.oneMinLayout = oneMinLayout;
    this.oneMinCheckBox = oneMinCheckBox;
    this.twoMinLayout = twoMinLayout;
    this.twoMinCheckBox = twoMinCheckBox;
    this.fiveMinLayout = fiveMinLayout;
    this.fiveMinCheckBox = fiveMinCheckBox;
    this.tenMinLayout = tenMinLayout;
    this.tenMinCheckBox = tenMinCheckBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutoLockBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller must place getRoot() in a container or
    // window.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutoLockBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens before bind, so if a required view is missing, the root has already been
    // added to parent when the exception is thrown.
    View root = inflater.inflate(R.layout.fragment_auto_lock_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutoLockBottomBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one is reported by its resource name.
    int id;
    // Ten checks in layout order. With five_min_check_box missing, the first seven lookups succeed
    // and the message names five_min_check_box.
    missingId: {
      id = R.id.immediately_layout;
      ConstraintLayout immediatelyLayout = ViewBindings.findChildViewById(rootView, id);
      if (immediatelyLayout == null) {
        break missingId;
      }

      id = R.id.immediately_check_box;
      CheckBox immediatelyCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (immediatelyCheckBox == null) {
        break missingId;
      }

      id = R.id.one_min_layout;
      ConstraintLayout oneMinLayout = ViewBindings.findChildViewById(rootView, id);
      if (oneMinLayout == null) {
        break missingId;
      }

      id = R.id.one_min_check_box;
      CheckBox oneMinCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (oneMinCheckBox == null) {
        break missingId;
      }

      id = R.id.two_min_layout;
      ConstraintLayout twoMinLayout = ViewBindings.findChildViewById(rootView, id);
      if (twoMinLayout == null) {
        break missingId;
      }

      id = R.id.two_min_check_box;
      CheckBox twoMinCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (twoMinCheckBox == null) {
        break missingId;
      }

      id = R.id.five_min_layout;
      ConstraintLayout fiveMinLayout = ViewBindings.findChildViewById(rootView, id);
      if (fiveMinLayout == null) {
        break missingId;
      }

      id = R.id.five_min_check_box;
      CheckBox fiveMinCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (fiveMinCheckBox == null) {
        break missingId;
      }

      id = R.id.ten_min_layout;
      ConstraintLayout tenMinLayout = ViewBindings.findChildViewById(rootView, id);
      if (tenMinLayout == null) {
        break missingId;
      }

      id = R.id.ten_min_check_box;
      CheckBox tenMinCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (tenMinCheckBox == null) {
        break missingId;
      }

      // Argument order mirrors the constructor, with each option's layout before its check box.
      return new FragmentAutoLockBottomBinding((ConstraintLayout) rootView, immediatelyLayout,
          immediatelyCheckBox, oneMinLayout, oneMinCheckBox, twoMinLayout, twoMinCheckBox,
          fiveMinLayout, fiveMinCheckBox, tenMinLayout, tenMinCheckBox);
    }
    // Names only the first of the ten views that is missing, never a list of all the missing ones.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
