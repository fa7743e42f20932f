package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.renrino.todolist.reminders.scheduleplanner.checklist.R;
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.CustomEditText;

/**
 * Binding for the activity_add_task_from_widget layout.
 */
public final class AddTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgFavourite;

  @NonNull
  public final CustomEditText editTextTitle;

  @NonNull
  public final CustomEditText titleInput;

  @NonNull
  public final CustomEditText editTaskTitle;

  @NonNull
  public final CustomEditText titleEditText;

  @NonNull
  public final ConstraintLayout layoutDescription;

  @NonNull
  public final CustomEditText editTextDescription;

  @NonNull
  public final CustomEditText descriptionInput;

  @NonNull
  public final CustomEditText editTaskDescription;

  @NonNull
  public final CustomEditText noteInput;

  @NonNull
  public final CustomEditText descriptionEditText;

  @NonNull
  public final MaterialTextView tvTaskDateTime;

  @NonNull
  public final MaterialTextView dateTimeText;

  @NonNull
  public final ConstraintLayout showTimePicker;

  @NonNull
  public final AppCompatImageView dateTimeIcon;

  @NonNull
  public final AppCompatImageView clearTimeCalendar;

  @NonNull
  public final ConstraintLayout showCategoryPicker;

  @NonNull
  public final ConstraintLayout anchorView;

  @NonNull
  public final ConstraintLayout priorityButton;

  @NonNull
  public final AppCompatImageView priorityIcon;

  @NonNull
  public final RecyclerView categoryRecycler;

  @NonNull
  public final AppCompatImageView btnBookmark;

  @NonNull
  public final ConstraintLayout imgAddTaskSave;

  @NonNull
  public final AppCompatImageView imgSaveIcon;

  private AddTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgFavourite, @NonNull CustomEditText editTextTitle,
      @NonNull ConstraintLayout layoutDescription, @NonNull CustomEditText editTextDescription,
      @NonNull MaterialTextView tvTaskDateTime, @NonNull ConstraintLayout showTimePicker,
      @NonNull AppCompatImageView dateTimeIcon, @NonNull AppCompatImageView clearTimeCalendar,
      @NonNull ConstraintLayout showCategoryPicker, @NonNull AppCompatImageView priorityIcon,
      @NonNull RecyclerView categoryRecycler, @NonNull AppCompatImageView btnBookmark,
      @NonNull ConstraintLayout imgAddTaskSave, @NonNull AppCompatImageView imgSaveIcon) {
    this.rootView = rootView;
    this.imgFavourite = imgFavourite;
    this.editTextTitle = editTextTitle;
    this.titleInput = this.editTextTitle;
    this.editTaskTitle = this.editTextTitle;
    this.titleEditText = this.editTextTitle;
    this.layoutDescription = layoutDescription;
    this.editTextDescription = editTextDescription;
    this.descriptionInput = this.editTextDescription;
    this.editTaskDescription = this.editTextDescription;
    this.noteInput = this.editTextDescription;
    this.descriptionEditText = this.editTextDescription;
    this.tvTaskDateTime = tvTaskDateTime;
    this.dateTimeText = this.tvTaskDateTime;
    this.showTimePicker = showTimePicker;
    this.dateTimeIcon = dateTimeIcon;
    this.clearTimeCalendar = clearTimeCalendar;
    this.showCategoryPicker = showCategoryPicker;
    this.anchorView = this.showCategoryPicker;
    this.priorityButton = this.showCategoryPicker;
    this.priorityIcon = priorityIcon;
    this.categoryRecycler = categoryRecycler;
    this.btnBookmark = btnBookmark;
    this.imgAddTaskSave = imgAddTaskSave;
    this.imgSaveIcon = imgSaveIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_task_from_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddTaskBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.img_favourite;
      AppCompatImageView imgFavourite = ViewBindings.findChildViewById(rootView, id);
      if (imgFavourite == null) {
        break missingId;
      }

      id = R.id.edit_text_title;
      CustomEditText editTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTextTitle == null) {
        break missingId;
      }

      id = R.id.layout_description;
      ConstraintLayout layoutDescription = ViewBindings.findChildViewById(rootView, id);
      if (layoutDescription == null) {
        break missingId;
      }

      id = R.id.edit_text_description;
      CustomEditText editTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (editTextDescription == null) {
        break missingId;
      }

      id = R.id.tv_task_date_time;
      MaterialTextView tvTaskDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDateTime == null) {
        break missingId;
      }

      id = R.id.show_time_picker;
      ConstraintLayout showTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (showTimePicker == null) {
        break missingId;
      }

      id = R.id.date_time_icon;
      AppCompatImageView dateTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeIcon == null) {
        break missingId;
      }

      id = R.id.clear_time_calendar;
      AppCompatImageView clearTimeCalendar = ViewBindings.findChildViewById(rootView, id);
      if (clearTimeCalendar == null) {
        break missingId;
      }

      id = R.id.show_category_picker;
      ConstraintLayout showCategoryPicker = ViewBindings.findChildViewById(rootView, id);
      if (showCategoryPicker == null) {
        break missingId;
      }

      id = R.id.priorityIcon;
      AppCompatImageView priorityIcon = ViewBindings.findChildViewById(rootView, id);
      if (priorityIcon == null) {
        break missingId;
      }

      id = R.id.category_recycler;
      RecyclerView categoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (categoryRecycler == null) {
        break missingId;
      }

      id = R.id.btn_bookmark;
      AppCompatImageView btnBookmark = ViewBindings.findChildViewById(rootView, id);
      if (btnBookmark == null) {
        break missingId;
      }

      id = R.id.img_add_task_save;
      ConstraintLayout imgAddTaskSave = ViewBindings.findChildViewById(rootView, id);
      if (imgAddTaskSave == null) {
        break missingId;
      }

      id = R.id.img_save_icon;
      AppCompatImageView imgSaveIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgSaveIcon == null) {
        break missingId;
      }

      return new AddTaskBinding((ConstraintLayout) rootView, imgFavourite, editTextTitle,
          layoutDescription, editTextDescription, tvTaskDateTime, showTimePicker, dateTimeIcon,
          clearTimeCalendar, showCategoryPicker, priorityIcon, categoryRecycler, btnBookmark,
          imgAddTaskSave, imgSaveIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
