/*
 * Gives typed access to the views of the fragment_edit_task_menu layout: two action layouts, a
 * bookmark text, share, capture, duplicate and done layouts, and a delete card. inflate creates
 * the view tree and hands its root to bind. bind finds all eight children by id in a fixed order
 * and passes them to the private constructor, so an instance exists only when every one was found.
 * The fields are final and the class keeps no other state, so a binding stays tied to the view
 * tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.renrino.todolist.reminders.scheduleplanner.checklist.R;

/**
 * Binding for the fragment_edit_task_menu layout.
 */
public final class FragmentEditTaskMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout primaryActionLayout;

  @NonNull
  public final ConstraintLayout secondaryActionLayout;

  @NonNull
  public final MaterialTextView bookmarkText;

  @NonNull
  public final ConstraintLayout shareLayout;

  @NonNull
  public final ConstraintLayout captureLayout;

  @NonNull
  public final ConstraintLayout duplicateLayout;

  @NonNull
  public final ConstraintLayout doneLayout;

  @NonNull
  public final MaterialCardView deleteCard;

  /**
   * The constructor is private, so every instance comes from bind, which has already checked each
   * argument for null.
   */
  private FragmentEditTaskMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout primaryActionLayout,
      @NonNull ConstraintLayout secondaryActionLayout, @NonNull MaterialTextView bookmarkText,
      @NonNull ConstraintLayout shareLayout, @NonNull ConstraintLayout captureLayout,
      @NonNull ConstraintLayout duplicateLayout, @NonNull ConstraintLayout doneLayout,
      @NonNull MaterialCardView deleteCard) {
    this.rootView = rootView;
    this.primaryActionLayout = primaryActionLayout;
    this.secondaryActionLayout = secondaryActionLayout;
    this.bookmarkText = bookmarkText;
    this.shareLayout = shareLayout;
    this.captureLayout = captureLayout;
    this.duplicateLayout = duplicateLayout;
    this.doneLayout = doneLayout;
    this.deleteCard = deleteCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditTaskMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates without a parent, so the root gets no layout parameters from a container
    // and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditTaskMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view; the following check adds it by
    // hand when asked.
    View root = inflater.inflate(R.layout.fragment_edit_task_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditTaskMenuBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one is reported by its resource name.
    int id;
    // The labeled block turns each failed lookup into a jump to the error path. Example: if every
    // id is present except done_layout, seven lookups succeed, the eighth breaks, and the
    // exception message ends with done_layout's resource name; delete_card is never searched.
    missingId: {
      id = R.id.primary_action_layout;
      ConstraintLayout primaryActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (primaryActionLayout == null) {
        break missingId;
      }

      id = R.id.secondary_action_layout;
      ConstraintLayout secondaryActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondaryActionLayout == null) {
        break missingId;
      }

      id = R.id.bookmark_text;
      MaterialTextView bookmarkText = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkText == null) {
        break missingId;
      }

      id = R.id.share_layout;
      ConstraintLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.capture_layout;
      ConstraintLayout captureLayout = ViewBindings.findChildViewById(rootView, id);
      if (captureLayout == null) {
        break missingId;
      }

      id = R.id.duplicate_layout;
      ConstraintLayout duplicateLayout = ViewBindings.findChildViewById(rootView, id);
      if (duplicateLayout == null) {
        break missingId;
      }

      id = R.id.done_layout;
      ConstraintLayout doneLayout = ViewBindings.findChildViewById(rootView, id);
      if (doneLayout == null) {
        break missingId;
      }

      id = R.id.delete_card;
      MaterialCardView deleteCard = ViewBindings.findChildViewById(rootView, id);
      if (deleteCard == null) {
        break missingId;
      }

      return new FragmentEditTaskMenuBinding((ConstraintLayout) rootView, primaryActionLayout,
          secondaryActionLayout, bookmarkText, shareLayout, captureLayout, duplicateLayout,
          doneLayout, deleteCard);
    }
    // getResourceName returns the full package:type/entry name of the id left by the last lookup,
    // so the message points at the missing layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
