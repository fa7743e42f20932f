/*
 * Binds the fragment_app_lock_type layout: a back button, a title, a lock icon, header and hint
 * text, a PatternLockView, a GoodPinKeyPad and a change_lock_layout container. bind looks up these
 * eight children in order and throws on the first one absent. The constructor then fills three
 * extra fields that are second names for views already found, so eleven public fields refer to
 * eight views.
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
 * Binding for the fragment_app_lock_type layout.
 */
public final class FragmentAppLockTypeBinding implements ViewBinding, BindingHolder {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final AppCompatImageView lockIcon;

  @NonNull
  public final MaterialTextView headerText;

  @NonNull
  public final MaterialTextView hintText;

  /**
   * Same object as hintText, set in the constructor, so text set through either name shows in the
   * one hint_text view.
   */
  @NonNull
  public final MaterialTextView statusText;

  @NonNull
  public final PatternLockView patternLockView;

  /**
   * Same object as patternLockView. No separate lookup exists for it.
   */
  @NonNull
  public final PatternLockView patternView;

  @NonNull
  public final GoodPinKeyPad pinKeypad;

  /**
   * Same object as pinKeypad, so calls through pinView and through pinKeypad reach one keypad.
   */
  @NonNull
  public final GoodPinKeyPad pinView;

  @NonNull
  public final ConstraintLayout changeLockLayout;

  private FragmentAppLockTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull MaterialTextView titleText,
      @NonNull AppCompatImageView lockIcon, @NonNull MaterialTextView headerText,
      @NonNull MaterialTextView hintText, @NonNull PatternLockView patternLockView,
      @NonNull GoodPinKeyPad pinKeypad, @NonNull ConstraintLayout changeLockLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleText = titleText;
    this.lockIcon = lockIcon;
    this.headerText = headerText;
    this.hintText = hintText;
    // Reads hintText after it is assigned on the line above. The compiler rejects reading a final
    // field before it is definitely assigned, so each alias must stay below its source.
    this.statusText = this.hintText;
    this.patternLockView = patternLockView;
    this.patternView = this.patternLockView;
    this.pinKeypad = pinKeypad;
    this.pinView = this.pinKeypad;
    this.changeLockLayout = changeLockLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppLockTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppLockTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root is the layout's own view whether or not it is added to parent. Because attaching
    // happens before bind, a missing child throws only after root has already joined parent.
    View root = inflater.inflate(R.layout.fragment_app_lock_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppLockTypeBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one is reported by its resource name.
    int id;
    // Eight lookups in constructor order. titleText is looked up by the id R.id.titleText while
    // the others use underscore ids, and each one must match the layout's id exactly.
    missingId: {
      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.lock_icon;
      AppCompatImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }

      id = R.id.header_text;
      MaterialTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.hint_text;
      MaterialTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.pattern_lock_view;
      PatternLockView patternLockView = ViewBindings.findChildViewById(rootView, id);
      if (patternLockView == null) {
        break missingId;
      }

      id = R.id.pin_keypad;
      GoodPinKeyPad pinKeypad = ViewBindings.findChildViewById(rootView, id);
      if (pinKeypad == null) {
        break missingId;
      }

      id = R.id.change_lock_layout;
      ConstraintLayout changeLockLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeLockLayout == null) {
        break missingId;
      }

      // Only eight views are passed in; the constructor derives statusText, patternView and
      // pinView from them.
      return new FragmentAppLockTypeBinding((ConstraintLayout) rootView, backButton, titleText,
          lockIcon, headerText, hintText, patternLockView, pinKeypad, changeLockLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
