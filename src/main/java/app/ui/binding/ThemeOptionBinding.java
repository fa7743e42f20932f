/*
 * Binds one layout_theme_option entry. bind treats the root ConstraintLayout as container and
 * requires a card and an icon under it. It builds the binding only when both are present. Because
 * the constructor is private, inflate and bind are the only entry points.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.renrino.todolist.reminders.scheduleplanner.checklist.R;

/**
 * Binding for the layout_theme_option layout: one selectable theme card.
 */
public final class ThemeOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final AppCompatImageView icon;

  private ThemeOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull MaterialCardView card,
      @NonNull AppCompatImageView icon) {
    this.rootView = rootView;
    this.container = container;
    this.card = card;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, which bind then casts; parent
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.layout_theme_option, parent, false);
    // Attaching needs a non-null parent; the one-argument inflate passes null with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeOptionBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one is reported by its resource name.
    int id;
    missingId: {
      // container is rootView itself, so getRoot and container return one object; a root of
      // another type throws ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // card is searched before icon, so when both are absent the exception names card.
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // This line is reached only after both lookups succeeded, so every field of the new binding
      // is non-null.
      return new ThemeOptionBinding((ConstraintLayout) rootView, container, card, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the package-qualified resource name, of the form package:id/icon.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
