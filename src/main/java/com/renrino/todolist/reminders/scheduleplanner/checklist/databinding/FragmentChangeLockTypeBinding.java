/*
 * Binds the fragment_change_lock_type layout: a close button, a subtitle, three option groups and
 * a cancel button. Each group is a ConstraintLayout, a MaterialCardView and an icon, named pin,
 * pattern and password by their ids. bind looks up these twelve views in that order and throws on
 * the first one absent. The constructor then adds five more fields that are other names for views
 * already found, so seventeen public fields share twelve view objects.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.renrino.todolist.reminders.scheduleplanner.checklist.R;

/**
 * Binding for the fragment_change_lock_type layout.
 */
public final class FragmentChangeLockTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final ConstraintLayout pinLayout;

  @NonNull
  public final MaterialCardView pinCard;

  /**
   * Same object as pinCard, assigned in the constructor, so styling it restyles the pin_card view.
   */
  @NonNull
  public final MaterialCardView pin4CardType;

  @NonNull
  public final AppCompatImageView pinIcon;

  /**
   * Same object as pinIcon.
   */
  @NonNull
  public final AppCompatImageView pin4Icon;

  @NonNull
  public final ConstraintLayout patternLayout;

  @NonNull
  public final MaterialCardView patternCard;

  /**
   * Same object as patternCard, the view found by R.id.pattern_card.
   */
  @NonNull
  public final MaterialCardView pin6CardType;

  @NonNull
  public final AppCompatImageView patternIcon;

  /**
   * Same object as patternIcon, the view found by R.id.pattern_icon.
   */
  @NonNull
  public final AppCompatImageView pin6Icon;

  @NonNull
  public final ConstraintLayout passwordLayout;

  @NonNull
  public final MaterialCardView passwordCard;

  /**
   * Same object as passwordCard, the view found by R.id.password_card.
   */
  @NonNull
  public final MaterialCardView patternCardType;

  @NonNull
  public final AppCompatImageView passwordIcon;

  @NonNull
  public final MaterialButton cancelButton;

  /**
   * Takes only the twelve looked-up views. The aliases are derived inside, so callers cannot make
   * them differ from their sources.
   */
  private FragmentChangeLockTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeButton, @NonNull MaterialTextView subtitleText,
      @NonNull ConstraintLayout pinLayout, @NonNull MaterialCardView pinCard,
      @NonNull AppCompatImageView pinIcon, @NonNull ConstraintLayout patternLayout,
      @NonNull MaterialCardView patternCard, @NonNull AppCompatImageView patternIcon,
      @NonNull ConstraintLayout passwordLayout, @NonNull MaterialCardView passwordCard,
      @NonNull AppCompatImageView passwordIcon, @NonNull MaterialButton cancelButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.subtitleText = subtitleText;
    this.pinLayout = pinLayout;
    this.pinCard = pinCard;
    // Each alias reads a field assigned on the line before it. The compiler rejects reading a
    // final field before it is definitely assigned, so these lines must stay below their sources.
    this.pin4CardType = this.pinCard;
    this.pinIcon = pinIcon;
    this.pin4Icon = this.pinIcon;
    this.patternLayout = patternLayout;
    this.patternCard = patternCard;
    this.pin6CardType = this.patternCard;
    this.patternIcon = patternIcon;
    this.pin6Icon = this.patternIcon;
    this.passwordLayout = passwordLayout;
    this.passwordCard = passwordCard;
    this.patternCardType = this.passwordCard;
    this.passwordIcon = passwordIcon;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeLockTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeLockTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the fragment_change_lock_type root itself. A true
    // attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_change_lock_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeLockTypeBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one is reported by its resource name.
    int id;
    // Twelve lookups in order. If password_card and cancel_button are both missing, nine views are
    // found first and the message names only password_card.
    missingId: {
      id = R.id.closeButton;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.pin_layout;
      ConstraintLayout pinLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinLayout == null) {
        break missingId;
      }

      id = R.id.pin_card;
      MaterialCardView pinCard = ViewBindings.findChildViewById(rootView, id);
      if (pinCard == null) {
        break missingId;
      }

      id = R.id.pin_icon;
      AppCompatImageView pinIcon = ViewBindings.findChildViewById(rootView, id);
      if (pinIcon == null) {
        break missingId;
      }

      id = R.id.pattern_layout;
      ConstraintLayout patternLayout = ViewBindings.findChildViewById(rootView, id);
      if (patternLayout == null) {
        break missingId;
      }

      id = R.id.pattern_card;
      MaterialCardView patternCard = ViewBindings.findChildViewById(rootView, id);
      if (patternCard == null) {
        break missingId;
      }

      id = R.id.pattern_icon;
      AppCompatImageView patternIcon = ViewBindings.findChildViewById(rootView, id);
      if (patternIcon == null) {
        break missingId;
      }

      id = R.id.password_layout;
      ConstraintLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.password_card;
      MaterialCardView passwordCard = ViewBindings.findChildViewById(rootView, id);
      if (passwordCard == null) {
        break missingId;
      }

      id = R.id.password_icon;
      AppCompatImageView passwordIcon = ViewBindings.findChildViewById(rootView, id);
      if (passwordIcon == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // Views of the same type are interchangeable to the compiler, so swapping pinCard and
      // patternCard here would still compile and bind the wrong card. The order must match the
      // constructor's parameters.
      return new FragmentChangeLockTypeBinding((ConstraintLayout) rootView, closeButton,
          subtitleText, pinLayout, pinCard, pinIcon, patternLayout, patternCard, patternIcon,
          passwordLayout, passwordCard, passwordIcon, cancelButton);
    }
    // Reached only by a break, when id holds the first of the twelve ids that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
