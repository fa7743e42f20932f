package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.renrino.todolist.reminders.scheduleplanner.checklist.R;
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.CustomEditText;

/**
 * Binding for the fragment_add_task layout.
 */
public final class AddTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat header;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final AppCompatImageView imgFavourite;

  @NonNull
  public final AppCompatImageView btnBookmark;

  @NonNull
  public final ConstraintLayout imgAddTaskSave;

  @NonNull
  public final AppCompatImageView imgSaveIcon;

  @NonNull
  public final CustomEditText inputContainer;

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
  public final CustomEditText descriptionInput;

  @NonNull
  public final CustomEditText editTextDescription;

  @NonNull
  public final CustomEditText noteInput;

  @NonNull
  public final CustomEditText editTaskDescription;

  @NonNull
  public final CustomEditText descriptionEditText;

  @NonNull
  public final ConstraintLayout layContent;

  @NonNull
  public final ConstraintLayout showCategoryPicker;

  @NonNull
  public final ConstraintLayout anchorView;

  @NonNull
  public final ConstraintLayout priorityButton;

  @NonNull
  public final ImageView taskDueDateIcon;

  @NonNull
  public final ImageView dateTimeIcon;

  @NonNull
  public final MaterialTextView tvTaskDateTime;

  @NonNull
  public final ImageView vwTaskDueDateClose;

  @NonNull
  public final ImageView clearTimeCalendar;

  @NonNull
  public final View taskDueDateLineDivider;

  @NonNull
  public final LinearLayoutCompat vwReminderLayoutInternal;

  @NonNull
  public final LinearLayoutCompat showTimePicker;

  @NonNull
  public final AppCompatImageView reminderIcon;

  @NonNull
  public final MaterialTextView tvReminderText;

  @NonNull
  public final MaterialTextView dateTimeText;

  @NonNull
  public final ImageView vwDueDateClose;

  @NonNull
  public final View vwLineDividerFifth;

  @NonNull
  public final View vwRepeatImageView;

  @NonNull
  public final AppCompatImageView vwRepeatClose;

  @NonNull
  public final View vwRepeatDividerLine;

  @NonNull
  public final AppCompatImageView ivCategoryIcon;

  @NonNull
  public final MaterialTextView lblCategoryText;

  @NonNull
  public final View ivCategoryLineDivider;

  @NonNull
  public final ImageView priorityIcon;

  @NonNull
  public final RecyclerView categoryRecycler;

  public AddTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomEditText descriptionInput, @NonNull ImageView dialogClose,
      @NonNull LinearLayoutCompat header, @NonNull CustomEditText inputContainer,
      @NonNull AppCompatImageView ivCategoryIcon, @NonNull View ivCategoryLineDivider,
      @NonNull ConstraintLayout layContent, @NonNull MaterialTextView lblCategoryText,
      @NonNull ImageView priorityIcon, @NonNull AppCompatImageView reminderIcon,
      @NonNull ImageView taskDueDateIcon, @NonNull View taskDueDateLineDivider,
      @NonNull MaterialTextView tvReminderText, @NonNull ImageView vwDueDateClose,
      @NonNull View vwLineDividerFifth, @NonNull LinearLayoutCompat vwReminderLayoutInternal,
      @NonNull AppCompatImageView vwRepeatClose, @NonNull View vwRepeatDividerLine,
      @NonNull View vwRepeatImageView, @NonNull ImageView vwTaskDueDateClose) {
    this.rootView = rootView;
    this.header = header;
    this.dialogClose = dialogClose;
    this.imgFavourite = ViewBindings.findChildViewById(rootView, R.id.img_favourite);
    this.btnBookmark = ViewBindings.findChildViewById(rootView, R.id.btn_bookmark);
    this.imgAddTaskSave = ViewBindings.findChildViewById(rootView, R.id.img_add_task_save);
    this.imgSaveIcon = ViewBindings.findChildViewById(rootView, R.id.img_save_icon);
    this.inputContainer = inputContainer;
    this.editTextTitle = this.inputContainer;
    this.titleInput = this.inputContainer;
    this.editTaskTitle = this.inputContainer;
    this.titleEditText = this.inputContainer;
    this.layoutDescription = ViewBindings.findChildViewById(rootView, R.id.layout_description);
    this.descriptionInput = descriptionInput;
    this.editTextDescription = this.descriptionInput;
    this.noteInput = this.descriptionInput;
    this.editTaskDescription = this.descriptionInput;
    this.descriptionEditText = this.descriptionInput;
    this.layContent = layContent;
    this.showCategoryPicker = this.layContent;
    this.anchorView = this.layContent;
    this.priorityButton = this.layContent;
    this.taskDueDateIcon = taskDueDateIcon;
    this.dateTimeIcon = this.taskDueDateIcon;
    this.tvTaskDateTime = ViewBindings.findChildViewById(rootView, R.id.tv_task_date_time);
    this.vwTaskDueDateClose = vwTaskDueDateClose;
    this.clearTimeCalendar = this.vwTaskDueDateClose;
    this.taskDueDateLineDivider = taskDueDateLineDivider;
    this.vwReminderLayoutInternal = vwReminderLayoutInternal;
    this.showTimePicker = this.vwReminderLayoutInternal;
    this.reminderIcon = reminderIcon;
    this.tvReminderText = tvReminderText;
    this.dateTimeText = this.tvReminderText;
    this.vwDueDateClose = vwDueDateClose;
    this.vwLineDividerFifth = vwLineDividerFifth;
    this.vwRepeatImageView = vwRepeatImageView;
    this.vwRepeatClose = vwRepeatClose;
    this.vwRepeatDividerLine = vwRepeatDividerLine;
    this.ivCategoryIcon = ivCategoryIcon;
    this.lblCategoryText = lblCategoryText;
    this.ivCategoryLineDivider = ivCategoryLineDivider;
    this.priorityIcon = priorityIcon;
    this.categoryRecycler = ViewBindings.findChildViewById(rootView, R.id.category_recycler);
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
    View root = inflater.inflate(R.layout.fragment_add_task, parent, false);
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
      id = R.id.header;
      LinearLayoutCompat header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.dialogClose;
      ImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.img_favourite;
      AppCompatImageView imgFavourite = ViewBindings.findChildViewById(rootView, id);
      if (imgFavourite == null) {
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

      id = R.id.inputContainer;
      CustomEditText inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.layout_description;
      ConstraintLayout layoutDescription = ViewBindings.findChildViewById(rootView, id);
      if (layoutDescription == null) {
        break missingId;
      }

      id = R.id.descriptionInput;
      CustomEditText descriptionInput = ViewBindings.findChildViewById(rootView, id);
      if (descriptionInput == null) {
        break missingId;
      }

      id = R.id.layContent;
      ConstraintLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.taskDueDateIcon;
      ImageView taskDueDateIcon = ViewBindings.findChildViewById(rootView, id);
      if (taskDueDateIcon == null) {
        break missingId;
      }

      id = R.id.tv_task_date_time;
      MaterialTextView tvTaskDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDateTime == null) {
        break missingId;
      }

      id = R.id.vwTaskDueDateClose;
      ImageView vwTaskDueDateClose = ViewBindings.findChildViewById(rootView, id);
      if (vwTaskDueDateClose == null) {
        break missingId;
      }

      id = R.id.taskDueDateLineDivider;
      View taskDueDateLineDivider = ViewBindings.findChildViewById(rootView, id);
      if (taskDueDateLineDivider == null) {
        break missingId;
      }

      id = R.id.vwReminderLayoutInternal;
      LinearLayoutCompat vwReminderLayoutInternal = ViewBindings.findChildViewById(rootView, id);
      if (vwReminderLayoutInternal == null) {
        break missingId;
      }

      id = R.id.reminderIcon;
      AppCompatImageView reminderIcon = ViewBindings.findChildViewById(rootView, id);
      if (reminderIcon == null) {
        break missingId;
      }

      id = R.id.tvReminderText;
      MaterialTextView tvReminderText = ViewBindings.findChildViewById(rootView, id);
      if (tvReminderText == null) {
        break missingId;
      }

      id = R.id.vwDueDateClose;
      ImageView vwDueDateClose = ViewBindings.findChildViewById(rootView, id);
      if (vwDueDateClose == null) {
        break missingId;
      }

      id = R.id.vwLineDividerFifth;
      View vwLineDividerFifth = ViewBindings.findChildViewById(rootView, id);
      if (vwLineDividerFifth == null) {
        break missingId;
      }

      id = R.id.vwRepeatImageView;
      View vwRepeatImageView = ViewBindings.findChildViewById(rootView, id);
      if (vwRepeatImageView == null) {
        break missingId;
      }

      id = R.id.vwRepeatClose;
      AppCompatImageView vwRepeatClose = ViewBindings.findChildViewById(rootView, id);
      if (vwRepeatClose == null) {
        break missingId;
      }

      id = R.id.vwRepeatDividerLine;
      View vwRepeatDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (vwRepeatDividerLine == null) {
        break missingId;
      }

      id = R.id.ivCategoryIcon;
      AppCompatImageView ivCategoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryIcon == null) {
        break missingId;
      }

      id = R.id.lblCategoryText;
      MaterialTextView lblCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (lblCategoryText == null) {
        break missingId;
      }

      id = R.id.ivCategoryLineDivider;
      View ivCategoryLineDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryLineDivider == null) {
        break missingId;
      }

      id = R.id.priorityIcon;
      ImageView priorityIcon = ViewBindings.findChildViewById(rootView, id);
      if (priorityIcon == null) {
        break missingId;
      }

      id = R.id.category_recycler;
      RecyclerView categoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (categoryRecycler == null) {
        break missingId;
      }

      return new AddTaskBinding((ConstraintLayout) rootView, descriptionInput, dialogClose, header,
          inputContainer, ivCategoryIcon, ivCategoryLineDivider, layContent, lblCategoryText,
          priorityIcon, reminderIcon, taskDueDateIcon, taskDueDateLineDivider, tvReminderText,
          vwDueDateClose, vwLineDividerFifth, vwReminderLayoutInternal, vwRepeatClose,
          vwRepeatDividerLine, vwRepeatImageView, vwTaskDueDateClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
