/*
 * Gives typed access to the four ConstraintLayout sections of the fragment_app_lock_setup layout:
 * cl_pattern, cl_safety, cl_pin_lock and cl_no_lock, each a child of the root. Callers either
 * inflate the layout, which then calls bind, or bind an existing tree. bind finds the four
 * sections in that order and fails on the first one that is absent.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.BindingHolder;
import com.renrino.todolist.reminders.scheduleplanner.checklist.R;

/**
 * Binding for the fragment_app_lock_setup layout.
 */
public final class FragmentAppLockSetupBinding implements ViewBinding, BindingHolder {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPattern;

  @NonNull
  public final ConstraintLayout clSafety;

  @NonNull
  public final ConstraintLayout clPinLock;

  @NonNull
  public final ConstraintLayout clNoLock;

  /**
   * Only bind calls this, so the section fields are set only when every one of them was found.
   */
  private FragmentAppLockSetupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPattern, @NonNull ConstraintLayout clSafety,
      @NonNull ConstraintLayout clPinLock, @NonNull ConstraintLayout clNoLock) {
    this.rootView = rootView;
    this.clPattern = clPattern;
    this.clSafety = clSafety;
    this.clPinLock = clPinLock;
    this.clNoLock = clNoLock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppLockSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching. The root's layout
    // attributes have no parent to build params from, and the caller must place the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppLockSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled here rather than by the inflater, so root is always the layout's own
    // top view, which bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_app_lock_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppLockSetupBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one is reported by its resource name.
    int id;
    // The four lookups run in a fixed order and stop at the first null. A layout missing both
    // cl_safety and cl_no_lock reports only cl_safety.
    missingId: {
      id = R.id.cl_pattern;
      ConstraintLayout clPattern = ViewBindings.findChildViewById(rootView, id);
      if (clPattern == null) {
        break missingId;
      }

      id = R.id.cl_safety;
      ConstraintLayout clSafety = ViewBindings.findChildViewById(rootView, id);
      if (clSafety == null) {
        break missingId;
      }

      id = R.id.cl_pin_lock;
      ConstraintLayout clPinLock = ViewBindings.findChildViewById(rootView, id);
      if (clPinLock == null) {
        break missingId;
      }

      id = R.id.cl_no_lock;
      ConstraintLayout clNoLock = ViewBindings.findChildViewById(rootView, id);
      if (clNoLock == null) {
        break missingId;
      }

      return new FragmentAppLockSetupBinding((ConstraintLayout) rootView, clPattern, clSafety,
          clPinLock, clNoLock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
