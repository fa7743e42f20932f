/*
 * Inflates the share_sub_task_layout layout and gives callers typed references to its text view
 * and its image view. Both inflate overloads end in bind. bind looks up the two required children
 * and stops with the resource name of any missing one. getRoot returns the ConstraintLayout root,
 * and each of the two child views is exposed under two field names.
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

import com.google.android.material.textview.MaterialTextView;
import com.renrino.todolist.reminders.scheduleplanner.checklist.R;

/**
 * Binding for the share_sub_task_layout layout.
 */
public final class ShareSubTaskLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView checkTitle;

  @NonNull
  public final MaterialTextView subTaskText;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatImageView checkIcon;

  /**
   * The constructor is public, so a caller that already holds the views can build a binding
   * without the lookups in bind.
   */
  public ShareSubTaskLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView checkTitle, @NonNull AppCompatImageView closeButton) {
    this.rootView = rootView;
    this.checkTitle = checkTitle;
    // subTaskText is the very same MaterialTextView as checkTitle, so text set through either name
    // shows in one view.
    this.subTaskText = this.checkTitle;
    this.closeButton = closeButton;
    // checkIcon and closeButton also refer to one AppCompatImageView, so a click listener set
    // through one replaces the listener seen through the other.
    this.checkIcon = this.closeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareSubTaskLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareSubTaskLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false, so the returned View is the layout's own
    // root rather than parent, while parent still supplies its layout params; addView below
    // attaches it when asked.
    View root = inflater.inflate(R.layout.share_sub_task_layout, parent, false);
    // A true attachToParent needs a non-null parent to add the root to; inflate(inflater) always
    // passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareSubTaskLayoutBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one is reported by its resource name.
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the first missing view in
    // the order checkTitle, then closeButton.
    missingId: {
      id = R.id.checkTitle;
      MaterialTextView checkTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkTitle == null) {
        break missingId;
      }

      id = R.id.closeButton;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root throws
      // ClassCastException here.
      return new ShareSubTaskLayoutBinding((ConstraintLayout) rootView, checkTitle, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // This line is reached only through a break; a layout lacking closeButton gives a message
    // ending in its package-qualified name, of the form package:id/closeButton.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
