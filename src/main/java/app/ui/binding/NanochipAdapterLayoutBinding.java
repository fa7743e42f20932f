/*
 * Binds one nanochip_adapter_layout item: a tag container, its text and a close icon under a
 * ConstraintLayout root. bind resolves tagContainer, tagText and close_icon in that order. It
 * builds the binding only if all three exist, and otherwise throws with the first missing id's
 * resource name. inflate creates the tree and hands its root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.renrino.todolist.reminders.scheduleplanner.checklist.R;

/**
 * Binding for the nanochip_adapter_layout layout.
 */
public final class NanochipAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout tagContainer;

  @NonNull
  public final MaterialTextView tagText;

  @NonNull
  public final AppCompatImageView closeIcon;

  /**
   * Private; only bind calls it, after all three lookups have returned views.
   */
  private NanochipAdapterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout tagContainer, @NonNull MaterialTextView tagText,
      @NonNull AppCompatImageView closeIcon) {
    this.rootView = rootView;
    this.tagContainer = tagContainer;
    this.tagText = tagText;
    this.closeIcon = closeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NanochipAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NanochipAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching the view. attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.nanochip_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NanochipAdapterLayoutBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block with id still naming the absent view.
    missingId: {
      id = R.id.tagContainer;
      LinearLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.tagText;
      MaterialTextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.close_icon;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise the cast throws ClassCastException.
      return new NanochipAdapterLayoutBinding((ConstraintLayout) rootView, tagContainer, tagText,
          closeIcon);
    }
    // Example: with tagText missing, the close_icon lookup never runs and the message names
    // tagText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
