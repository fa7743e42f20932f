/*
 * Binds one home_category_recycler_list item: a row container, an icon and a category label under
 * a ConstraintLayout root. bind checks ll_category, iv_home_icon and tv_category in that order and
 * builds the binding only when all three exist. Otherwise it throws with the first missing id.
 * inflate creates a fresh row, while bind works on a tree that has already been inflated.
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
 * Binding for the home_category_recycler_list layout.
 */
public final class HomeCategoryRecyclerListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llCategory;

  @NonNull
  public final AppCompatImageView ivHomeIcon;

  @NonNull
  public final MaterialTextView tvCategory;

  /**
   * Reached only through bind, once every lookup has succeeded.
   */
  private HomeCategoryRecyclerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llCategory, @NonNull AppCompatImageView ivHomeIcon,
      @NonNull MaterialTextView tvCategory) {
    this.rootView = rootView;
    this.llCategory = llCategory;
    this.ivHomeIcon = ivHomeIcon;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCategoryRecyclerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCategoryRecyclerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params without attaching the view. Passing attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.home_category_recycler_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCategoryRecyclerListBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one is reported by its resource name.
    int id;
    // A break leaves this block with id set to the failed lookup and falls through to the throw
    // below.
    missingId: {
      id = R.id.ll_category;
      LinearLayout llCategory = ViewBindings.findChildViewById(rootView, id);
      if (llCategory == null) {
        break missingId;
      }

      id = R.id.iv_home_icon;
      AppCompatImageView ivHomeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeIcon == null) {
        break missingId;
      }

      id = R.id.tv_category;
      MaterialTextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise the cast throws ClassCastException.
      return new HomeCategoryRecyclerListBinding((ConstraintLayout) rootView, llCategory,
          ivHomeIcon, tvCategory);
    }
    // Example: with iv_home_icon absent, the ll_category check passes, the icon check breaks out,
    // and the message carries the iv_home_icon resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
