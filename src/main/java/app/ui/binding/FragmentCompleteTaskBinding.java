/*
 * Wraps an inflated fragment_complete_task view tree and keeps typed references to its title,
 * clear-all area, clear button, progress bar, list and empty-state layout. Callers either use
 * inflate, which inflates the layout and passes the root to bind, or call bind on a root they
 * already inflated. bind looks up each view once and hands all of them to the private constructor,
 * so every public field is set and final once an instance exists. tasksList and recyclerView are
 * two names for one RecyclerView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.renrino.todolist.reminders.scheduleplanner.checklist.R;

/**
 * Binding for the fragment_complete_task layout.
 */
public final class FragmentCompleteTaskBinding implements ViewBinding {
  /**
   * This is the root of the inflated layout and is what getRoot returns; bind fills it by casting
   * the view it was given to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final ConstraintLayout clearAllLayout;

  @NonNull
  public final TextView clearButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView tasksList;

  @NonNull
  public final ConstraintLayout emptyLayout;

  private FragmentCompleteTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView titleText, @NonNull ConstraintLayout clearAllLayout,
      @NonNull TextView clearButton, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout emptyLayout) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.clearAllLayout = clearAllLayout;
    this.clearButton = clearButton;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    // tasksList is never looked up on its own; it points at the same RecyclerView as recyclerView,
    // so an adapter set through either name affects that one list.
    this.tasksList = this.recyclerView;
    this.emptyLayout = emptyLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompleteTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompleteTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so parent only supplies layout parameters and the view is
    // added by hand below. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_complete_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompleteTaskBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one is reported by its resource name.
    int id;
    // Each lookup stores its resource id in id before searching, so a break leaves id on the first
    // view that was not found. Example: if titleText exists but clear_all_layout does not, the
    // block exits at the second check, the message names clear_all_layout, and no later view is
    // searched.
    missingId: {
      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.clear_all_layout;
      ConstraintLayout clearAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (clearAllLayout == null) {
        break missingId;
      }

      id = R.id.clear_button;
      TextView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      return new FragmentCompleteTaskBinding((ConstraintLayout) rootView, titleText, clearAllLayout,
          clearButton, progressBar, recyclerView, emptyLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
