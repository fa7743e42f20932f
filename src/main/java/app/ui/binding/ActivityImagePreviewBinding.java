/*
 * Holds the views of the image preview screen so callers reach them by field instead of looking
 * each one up. inflate builds the layout and passes its root to bind, which finds each required
 * child by id in a fixed order. It then either returns a binding holding all of them or throws a
 * NullPointerException naming the first one it could not find. Both thumbnail fields hold the one
 * RecyclerView found under the image recycler id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.renrino.todolist.reminders.scheduleplanner.checklist.R;

/**
 * Binding for the activity_image_preview layout.
 */
public final class ActivityImagePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View deleteButton;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final RecyclerView thumbnailList;

  /**
   * Not looked up on its own: the constructor copies thumbnailList into it, so both names point at
   * the same RecyclerView.
   */
  @NonNull
  public final RecyclerView thumbnailsList;

  @NonNull
  public final View backButton;

  public ActivityImagePreviewBinding(@NonNull ConstraintLayout rootView, @NonNull View deleteButton,
      @NonNull ViewPager2 viewPager, @NonNull RecyclerView thumbnailList,
      @NonNull View backButton) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.viewPager = viewPager;
    this.thumbnailList = thumbnailList;
    this.thumbnailsList = this.thumbnailList;
    this.backButton = backButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, and the root is added to parent only when
    // attachToParent is true. bind always receives the inflated root itself, whichever way it was
    // called.
    View root = inflater.inflate(R.layout.activity_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagePreviewBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one is reported by its resource name.
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id at the
    // first view not found. The four lookups run in the order below, and any after a miss are
    // never tried.
    missingId: {
      id = R.id.delete_button;
      View deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.image_recycler_view;
      RecyclerView thumbnailList = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailList == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Reached only when all four lookups found their view; the layout's root must be a
      // ConstraintLayout for this cast to succeed.
      return new ActivityImagePreviewBinding((ConstraintLayout) rootView, deleteButton, viewPager,
          thumbnailList, backButton);
    }
    // id still holds the first id that was not found, and getResourceName turns it into the
    // readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
