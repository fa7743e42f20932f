/*
 * Wraps an inflated fragment_forgot_lock_show_bottom view tree made up of title, description and
 * lock-code text views, an image view, and cancel and confirm buttons. inflate builds the tree and
 * passes it to bind. bind finds the six views in a fixed order and constructs the binding, or
 * throws naming the first missing id. The class implements BindingHolder besides ViewBinding, so
 * an instance can go wherever either type is expected.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.BindingHolder;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.renrino.todolist.reminders.scheduleplanner.checklist.R;

/**
 * Binding for the fragment_forgot_lock_show_bottom layout.
 */
public final class FragmentForgotLockShowBottomBinding implements ViewBinding, BindingHolder {
  /**
   * Returned by getRoot. bind casts the supplied view to this type, so a layout rooted in anything
   * else fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final MaterialTextView tvDescription;

  @NonNull
  public final AppCompatImageView ivPatternLock;

  @NonNull
  public final MaterialTextView tvLockCode;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnConfirm;

  private FragmentForgotLockShowBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView tvTitle, @NonNull MaterialTextView tvDescription,
      @NonNull AppCompatImageView ivPatternLock, @NonNull MaterialTextView tvLockCode,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnConfirm) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvDescription = tvDescription;
    this.ivPatternLock = ivPatternLock;
    this.tvLockCode = tvLockCode;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotLockShowBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotLockShowBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach. A non-null parent only lets it generate fitting layout
    // params, and attaching happens below on request. A true flag with a null parent throws
    // NullPointerException from addView.
    View root = inflater.inflate(R.layout.fragment_forgot_lock_show_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotLockShowBottomBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one is reported by its resource name.
    int id;
    // The first failed lookup breaks out with id still set to the view that was missing. If
    // tv_title and tv_description are found but iv_pattern_lock is not, the message names
    // iv_pattern_lock, and tv_lock_code, btn_cancel and btn_confirm are never searched.
    missingId: {
      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_description;
      MaterialTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.iv_pattern_lock;
      AppCompatImageView ivPatternLock = ViewBindings.findChildViewById(rootView, id);
      if (ivPatternLock == null) {
        break missingId;
      }

      id = R.id.tv_lock_code;
      MaterialTextView tvLockCode = ViewBindings.findChildViewById(rootView, id);
      if (tvLockCode == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Reached only when all six views exist below the root. The root itself must be a
      // ConstraintLayout for this cast.
      return new FragmentForgotLockShowBottomBinding((ConstraintLayout) rootView, tvTitle,
          tvDescription, ivPatternLock, tvLockCode, btnCancel, btnConfirm);
    }
    // getResourceName converts the id into its package:type/name form, so the message shows a
    // readable identifier rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
