/*
 * Wraps an inflated fragment_lock_screen view tree made up of two image views, three text views, a
 * pattern view, a PIN keypad and a ConstraintLayout. inflate builds the tree and passes it to
 * bind. bind finds the eight views by id in order and constructs the binding, or throws naming the
 * first id not found. The class implements BindingHolder as well as ViewBinding, so it can be
 * passed where either type is expected.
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
import com.example.patternlockview.PatternLockView;
import com.example.pinlockview.GoodPinKeyPad;
import com.google.android.material.textview.MaterialTextView;
import com.renrino.todolist.reminders.scheduleplanner.checklist.R;

/**
 * Binding for the fragment_lock_screen layout.
 */
public final class FragmentLockScreenBinding implements ViewBinding, BindingHolder {
  /**
   * Returned by getRoot. bind casts its argument to this type, so a layout with a different root
   * element fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView lockIcon;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView patternHint;

  @NonNull
  public final MaterialTextView pinHint;

  /**
   * bind requires both this pattern view and the PIN keypad below to exist in the layout, so
   * removing either from the XML makes every bind throw.
   */
  @NonNull
  public final PatternLockView patternView;

  @NonNull
  public final GoodPinKeyPad pinKeyPad;

  @NonNull
  public final AppCompatImageView biometricButton;

  @NonNull
  public final ConstraintLayout fallbackLayout;

  private FragmentLockScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView lockIcon, @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView patternHint, @NonNull MaterialTextView pinHint,
      @NonNull PatternLockView patternView, @NonNull GoodPinKeyPad pinKeyPad,
      @NonNull AppCompatImageView biometricButton, @NonNull ConstraintLayout fallbackLayout) {
    this.rootView = rootView;
    this.lockIcon = lockIcon;
    this.titleText = titleText;
    this.patternHint = patternHint;
    this.pinHint = pinHint;
    this.patternView = patternView;
    this.pinKeyPad = pinKeyPad;
    this.biometricButton = biometricButton;
    this.fallbackLayout = fallbackLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLockScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLockScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches. A non-null parent only guides layout params, and the
    // explicit addView runs only when requested. Requesting it with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_lock_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLockScreenBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one is reported by its resource name.
    int id;
    // Lookups stop at the first miss, leaving id set to it. If lock_icon, titleText and
    // pattern_hint are found but pin_hint is not, the message names pin_hint, and the four later
    // views are not searched.
    missingId: {
      id = R.id.lock_icon;
      AppCompatImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }

      // This id is spelled titleText in the layout, unlike the snake_case ids around it, so
      // renaming it there must be matched here.
      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.pattern_hint;
      MaterialTextView patternHint = ViewBindings.findChildViewById(rootView, id);
      if (patternHint == null) {
        break missingId;
      }

      id = R.id.pin_hint;
      MaterialTextView pinHint = ViewBindings.findChildViewById(rootView, id);
      if (pinHint == null) {
        break missingId;
      }

      id = R.id.pattern_view;
      PatternLockView patternView = ViewBindings.findChildViewById(rootView, id);
      if (patternView == null) {
        break missingId;
      }

      id = R.id.pin_key_pad;
      GoodPinKeyPad pinKeyPad = ViewBindings.findChildViewById(rootView, id);
      if (pinKeyPad == null) {
        break missingId;
      }

      id = R.id.biometric_button;
      AppCompatImageView biometricButton = ViewBindings.findChildViewById(rootView, id);
      if (biometricButton == null) {
        break missingId;
      }

      id = R.id.fallback_layout;
      ConstraintLayout fallbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (fallbackLayout == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root element must itself be a
      // ConstraintLayout for the cast.
      return new FragmentLockScreenBinding((ConstraintLayout) rootView, lockIcon, titleText,
          patternHint, pinHint, patternView, pinKeyPad, biometricButton, fallbackLayout);
    }
    // getResourceName gives the failing id as package:type/name text, which is appended to the
    // fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
