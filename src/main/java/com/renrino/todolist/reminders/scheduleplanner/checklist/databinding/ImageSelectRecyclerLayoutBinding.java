/*
 * Binds the image_select_recycler_layout layout: a card, an image and two text views. bind looks
 * up four children in order and throws naming the first one missing. Each text view is also
 * exposed under a second field name that refers to the same object. The constructor is public, so
 * a binding can also be built directly from views obtained elsewhere, without bind's checks.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.renrino.todolist.reminders.scheduleplanner.checklist.R;

/**
 * Binding for the image_select_recycler_layout layout.
 */
public final class ImageSelectRecyclerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView gifIcon;

  /**
   * Same TextView as gifIcon.
   */
  @NonNull
  public final TextView imageUnSelect;

  @NonNull
  public final TextView checkSelect;

  /**
   * Same TextView as checkSelect.
   */
  @NonNull
  public final TextView imageSelect;

  /**
   * Public, so a direct caller must supply non-null views itself; only bind checks them. The two
   * second-name fields are copied from the fields set just before them.
   */
  public ImageSelectRecyclerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView card, @NonNull AppCompatImageView image,
      @NonNull TextView gifIcon, @NonNull TextView checkSelect) {
    this.rootView = rootView;
    this.card = card;
    this.image = image;
    this.gifIcon = gifIcon;
    this.imageUnSelect = this.gifIcon;
    this.checkSelect = checkSelect;
    this.imageSelect = this.checkSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageSelectRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageSelectRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root afterwards; attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.image_select_recycler_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageSelectRecyclerLayoutBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one is reported by its resource name.
    int id;
    // A null lookup breaks out of this labelled block to the throw, with id set to the lookup that
    // failed.
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // The image field is found under R.id.imageView, not R.id.image, so an error for a missing
      // image names imageView.
      id = R.id.imageView;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.gifIcon;
      TextView gifIcon = ViewBindings.findChildViewById(rootView, id);
      if (gifIcon == null) {
        break missingId;
      }

      id = R.id.checkSelect;
      TextView checkSelect = ViewBindings.findChildViewById(rootView, id);
      if (checkSelect == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast assumes the root is a
      // ConstraintLayout.
      return new ImageSelectRecyclerLayoutBinding((ConstraintLayout) rootView, card, image, gifIcon,
          checkSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
