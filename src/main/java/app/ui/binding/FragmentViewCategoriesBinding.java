/*
 * Wraps one inflated fragment_view_categories view tree and keeps typed references to its header,
 * add button, category list, nested empty-state panel and save button. Callers either call
 * inflate, which creates the tree and hands its root to bind, or pass an existing root straight to
 * bind. bind looks up each required child in a fixed order and throws on the first one that is
 * absent, so a returned binding holds every view. All fields are final and are set once in the
 * private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.renrino.todolist.reminders.scheduleplanner.checklist.R;

/**
 * Binding for the fragment_view_categories layout.
 */
public final class FragmentViewCategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout categoriesHeader;

  @NonNull
  public final MaterialTextView actionText;

  @NonNull
  public final AppCompatImageView btnAddCat;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final LinearLayout categoriesContent;

  @NonNull
  public final RecyclerView rcvCat;

  /**
   * Nested binding for the included state panel. StatePanelBinding.bind builds it from the view
   * with id empty_state, rather than this class keeping a plain view reference.
   */
  @NonNull
  public final StatePanelBinding emptyState;

  /**
   * Second name for the same object as emptyState. The constructor assigns it from that field, so
   * both names always refer to one binding.
   */
  @NonNull
  public final StatePanelBinding emptyStateLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final MaterialButton btnSave;

  private FragmentViewCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout categoriesHeader, @NonNull MaterialTextView actionText,
      @NonNull AppCompatImageView btnAddCat, @NonNull LinearLayout contentView,
      @NonNull LinearLayout categoriesContent, @NonNull RecyclerView rcvCat,
      @NonNull StatePanelBinding emptyState, @NonNull ConstraintLayout bottomLayout,
      @NonNull MaterialButton btnSave) {
    this.rootView = rootView;
    this.categoriesHeader = categoriesHeader;
    this.actionText = actionText;
    this.btnAddCat = btnAddCat;
    this.contentView = contentView;
    this.categoriesContent = categoriesContent;
    this.rcvCat = rcvCat;
    this.emptyState = emptyState;
    // Runs after emptyState has been assigned, so the alias copies the field that is already set.
    this.emptyStateLayout = this.emptyState;
    this.bottomLayout = bottomLayout;
    this.btnSave = btnSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build the root's layout
    // params from it, while attaching is left to the next step. Calling with attachToParent true
    // and a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_view_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewCategoriesBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return, with id still
    // holding the missing view's id. Control only reaches the code after the block when a view was
    // missing.
    missingId: {
      id = R.id.categories_header;
      ConstraintLayout categoriesHeader = ViewBindings.findChildViewById(rootView, id);
      if (categoriesHeader == null) {
        break missingId;
      }

      id = R.id.action_text;
      MaterialTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.btn_add_cat;
      AppCompatImageView btnAddCat = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCat == null) {
        break missingId;
      }

      id = R.id.content_view;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.categories_content;
      LinearLayout categoriesContent = ViewBindings.findChildViewById(rootView, id);
      if (categoriesContent == null) {
        break missingId;
      }

      id = R.id.rcv_cat;
      RecyclerView rcvCat = ViewBindings.findChildViewById(rootView, id);
      if (rcvCat == null) {
        break missingId;
      }

      id = R.id.empty_state;
      // Fetched as a plain View because the nested binding does its own typed lookups inside it.
      View emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }
      // The nested binding is built before bottom_layout and btn_save are checked.
      StatePanelBinding emptyState = StatePanelBinding.bind(emptyStateView);

      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. A layout whose root is another view type throws
      // ClassCastException here, even after every lookup has passed.
      return new FragmentViewCategoriesBinding((ConstraintLayout) rootView, categoriesHeader,
          actionText, btnAddCat, contentView, categoriesContent, rcvCat, emptyState, bottomLayout,
          btnSave);
    }
    // Example: if both action_text and btn_save are absent, the checks stop at action_text, so
    // only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
