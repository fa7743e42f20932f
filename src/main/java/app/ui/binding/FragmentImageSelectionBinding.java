/*
 * Keeps typed references to the views of the fragment_image_selection layout: a header with back,
 * album-name and clear-selection areas, select-all and cancel controls, a progress bar, permission
 * and empty-state layouts, an image RecyclerView and a next button. inflate builds the view tree
 * and always finishes in bind. bind finds fifteen views by id in a fixed order and builds the
 * binding only after all of them are found; otherwise it throws, naming the first one missing.
 * emptyView and emptyLayout are two fields for the same view, so there are sixteen public view
 * fields but only fifteen lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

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
 * Binding for the fragment_image_selection layout.
 */
public final class FragmentImageSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backArea;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final MaterialTextView tvAlbumName;

  /**
   * This field is typed TextView, so the view found under iv_album_arrow must be a TextView or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TextView ivAlbumArrow;

  @NonNull
  public final ConstraintLayout clearSelectionArea;

  @NonNull
  public final AppCompatImageView ivClearSelection;

  @NonNull
  public final MaterialTextView tvSelectedCount;

  @NonNull
  public final ConstraintLayout selectArea;

  @NonNull
  public final MaterialTextView selectAllText;

  @NonNull
  public final MaterialTextView btnCancel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout permissionLayout;

  @NonNull
  public final ConstraintLayout emptyLayout;

  /**
   * This field is not looked up separately; the constructor sets it to the same object as
   * emptyLayout, so showing or hiding the view through either name changes that one view.
   */
  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final MaterialButton btnNext;

  /**
   * The constructor takes fifteen views; emptyView has no parameter of its own.
   */
  private FragmentImageSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backArea, @NonNull AppCompatImageView ivBack,
      @NonNull MaterialTextView tvAlbumName, @NonNull TextView ivAlbumArrow,
      @NonNull ConstraintLayout clearSelectionArea, @NonNull AppCompatImageView ivClearSelection,
      @NonNull MaterialTextView tvSelectedCount, @NonNull ConstraintLayout selectArea,
      @NonNull MaterialTextView selectAllText, @NonNull MaterialTextView btnCancel,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout permissionLayout,
      @NonNull ConstraintLayout emptyLayout, @NonNull RecyclerView rvImages,
      @NonNull MaterialButton btnNext) {
    this.rootView = rootView;
    this.backArea = backArea;
    this.ivBack = ivBack;
    this.tvAlbumName = tvAlbumName;
    this.ivAlbumArrow = ivAlbumArrow;
    this.clearSelectionArea = clearSelectionArea;
    this.ivClearSelection = ivClearSelection;
    this.tvSelectedCount = tvSelectedCount;
    this.selectArea = selectArea;
    this.selectAllText = selectAllText;
    this.btnCancel = btnCancel;
    this.progressBar = progressBar;
    this.permissionLayout = permissionLayout;
    this.emptyLayout = emptyLayout;
    this.emptyView = this.emptyLayout;
    this.rvImages = rvImages;
    this.btnNext = btnNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only provides layout parameters; when attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_image_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageSelectionBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one is reported by its resource name.
    int id;
    // The fifteen lookups run in field order from back_area to btn_next. id is reassigned before
    // each one, so on a break it names the view that was just found missing.
    missingId: {
      id = R.id.back_area;
      ConstraintLayout backArea = ViewBindings.findChildViewById(rootView, id);
      if (backArea == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_album_name;
      MaterialTextView tvAlbumName = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumName == null) {
        break missingId;
      }

      id = R.id.iv_album_arrow;
      TextView ivAlbumArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumArrow == null) {
        break missingId;
      }

      id = R.id.clear_selection_area;
      ConstraintLayout clearSelectionArea = ViewBindings.findChildViewById(rootView, id);
      if (clearSelectionArea == null) {
        break missingId;
      }

      id = R.id.iv_clear_selection;
      AppCompatImageView ivClearSelection = ViewBindings.findChildViewById(rootView, id);
      if (ivClearSelection == null) {
        break missingId;
      }

      id = R.id.tv_selected_count;
      MaterialTextView tvSelectedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCount == null) {
        break missingId;
      }

      id = R.id.select_area;
      ConstraintLayout selectArea = ViewBindings.findChildViewById(rootView, id);
      if (selectArea == null) {
        break missingId;
      }

      id = R.id.select_all_text;
      MaterialTextView selectAllText = ViewBindings.findChildViewById(rootView, id);
      if (selectAllText == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      MaterialTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // progress_bar is the same id name that FragmentCompleteTaskBinding looks up; each bind
      // searches only under its own root, so the two do not clash.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Example: in a layout without permission_layout, the eleven lookups before it succeed, the
      // twelfth breaks, and empty_layout, rv_images and btn_next are never searched.
      id = R.id.permission_layout;
      ConstraintLayout permissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (permissionLayout == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.rv_images;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // This line is reached only after all fifteen checks pass. The root cast needs a
      // ConstraintLayout root, so a layout with any other root type fails here with
      // ClassCastException.
      return new FragmentImageSelectionBinding((ConstraintLayout) rootView, backArea, ivBack,
          tvAlbumName, ivAlbumArrow, clearSelectionArea, ivClearSelection, tvSelectedCount,
          selectArea, selectAllText, btnCancel, progressBar, permissionLayout, emptyLayout,
          rvImages, btnNext);
    }
    // Every break shares this error path; the message is the fixed prefix followed by the resource
    // name of whichever id was assigned last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
