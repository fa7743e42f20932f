/*
 * Wraps an inflated fragment_image_preview_select view tree made up of two text views, a
 * ConstraintLayout, a check box, a ViewPager2, a RecyclerView and a confirm button. inflate builds
 * the tree and passes it to bind. bind finds the seven views in order and constructs the binding,
 * or throws naming the first id it cannot find. No adapters, listeners or layout managers are set
 * here, so the pager and list arrive without them.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.renrino.todolist.reminders.scheduleplanner.checklist.R;

/**
 * Binding for the fragment_image_preview_select layout.
 */
public final class FragmentImagePreviewSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView counter;

  @NonNull
  public final MaterialTextView selectionCount;

  @NonNull
  public final ConstraintLayout actionArea;

  @NonNull
  public final CheckBox selectCheckBox;

  /**
   * Only the widget as found in the layout; this class sets no adapter on it.
   */
  @NonNull
  public final ViewPager2 pager;

  /**
   * Found by id with no layout manager or adapter assigned by this class.
   */
  @NonNull
  public final RecyclerView thumbnailList;

  @NonNull
  public final MaterialButton confirmButton;

  private FragmentImagePreviewSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView counter, @NonNull MaterialTextView selectionCount,
      @NonNull ConstraintLayout actionArea, @NonNull CheckBox selectCheckBox,
      @NonNull ViewPager2 pager, @NonNull RecyclerView thumbnailList,
      @NonNull MaterialButton confirmButton) {
    this.rootView = rootView;
    this.counter = counter;
    this.selectionCount = selectionCount;
    this.actionArea = actionArea;
    this.selectCheckBox = selectCheckBox;
    this.pager = pager;
    this.thumbnailList = thumbnailList;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImagePreviewSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImagePreviewSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attaching happens inside the inflater call. parent, when given, only determines the
    // root's layout params, and addView below runs only when attachToParent is true. With a null
    // parent that path throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_image_preview_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImagePreviewSelectBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one is reported by its resource name.
    int id;
    // Each lookup searches the views below rootView, not rootView itself, and the first miss
    // breaks out with its id. If counter, selection_count and action_area are found but
    // select_check_box is not, the message names select_check_box, and the three remaining ids go
    // unsearched.
    missingId: {
      id = R.id.counter;
      MaterialTextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.selection_count;
      MaterialTextView selectionCount = ViewBindings.findChildViewById(rootView, id);
      if (selectionCount == null) {
        break missingId;
      }

      id = R.id.action_area;
      ConstraintLayout actionArea = ViewBindings.findChildViewById(rootView, id);
      if (actionArea == null) {
        break missingId;
      }

      id = R.id.select_check_box;
      CheckBox selectCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectCheckBox == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.thumbnail_list;
      RecyclerView thumbnailList = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailList == null) {
        break missingId;
      }

      // The same id name is used in the month-selection layout. Because the search is confined to
      // this root's children, the two layouts do not interfere.
      id = R.id.confirm_button;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // Reached only once all seven views are found. The layout's root element must be a
      // ConstraintLayout for this cast to succeed.
      return new FragmentImagePreviewSelectBinding((ConstraintLayout) rootView, counter,
          selectionCount, actionArea, selectCheckBox, pager, thumbnailList, confirmButton);
    }
    // getResourceName yields the package:type/name text of the failing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
