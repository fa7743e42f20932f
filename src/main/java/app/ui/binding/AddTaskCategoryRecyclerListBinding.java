/*
 * Binds one row of the add_task_category_recycler_list layout: a colour circle image, a check icon
 * and a category name text under a ConstraintLayout root. inflate creates the row unattached
 * unless asked to attach it, then bind finds the three views in order and builds the binding, or
 * throws naming the first id not found.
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
 * Binding for the add_task_category_recycler_list layout.
 */
public final class AddTaskCategoryRecyclerListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView colorCirclePre;

  @NonNull
  public final AppCompatImageView checkIcon;

  @NonNull
  public final MaterialTextView tvCategoryName;

  /**
   * Private, so bind is the only way in and every field holds a view that bind found.
   */
  private AddTaskCategoryRecyclerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView colorCirclePre, @NonNull AppCompatImageView checkIcon,
      @NonNull MaterialTextView tvCategoryName) {
    this.rootView = rootView;
    this.colorCirclePre = colorCirclePre;
    this.checkIcon = checkIcon;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddTaskCategoryRecyclerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddTaskCategoryRecyclerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the row layout parameters from the parent
    // without adding it; with attachToParent true the row is added by addView, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.add_task_category_recycler_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddTaskCategoryRecyclerListBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one is reported by its resource name.
    int id;
    // Lookups run color_circle_pre, check_icon, tv_category_name; if check_icon is missing, id
    // holds R.id.check_icon at the break and tv_category_name is never looked up.
    missingId: {
      id = R.id.color_circle_pre;
      AppCompatImageView colorCirclePre = ViewBindings.findChildViewById(rootView, id);
      if (colorCirclePre == null) {
        break missingId;
      }

      id = R.id.check_icon;
      AppCompatImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      MaterialTextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the row's root is not a ConstraintLayout, even
      // when all three children were found.
      return new AddTaskCategoryRecyclerListBinding((ConstraintLayout) rootView, colorCirclePre,
          checkIcon, tvCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
