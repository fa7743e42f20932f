/*
 * Binds the complete_task_item layout, whose root is a SwipeLayout holding a task card and two
 * action icons. bind takes the root itself as swipeLayout without any lookup, then searches eight
 * child ids in order and throws NullPointerException naming the first one absent; when all exist
 * it passes them to the private constructor. taskCard is stored a second time as cardView, so that
 * pair names one view, and rootView and swipeLayout are also the same object. inflate creates the
 * tree unattached and adds it to parent itself when attachToParent is true.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.renrino.todolist.reminders.scheduleplanner.checklist.R;
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.swiperecycler.SwipeLayout;

/**
 * Binding for the complete_task_item layout.
 */
public final class CompleteTaskItemBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  /**
   * Same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final AppCompatImageView deleteTask;

  @NonNull
  public final AppCompatImageView restoreTask;

  @NonNull
  public final MaterialCardView taskCard;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final MaterialTextView taskTitle;

  @NonNull
  public final MaterialTextView taskDescription;

  @NonNull
  public final MaterialTextView taskTime;

  @NonNull
  public final AppCompatImageView reminderIcon;

  @NonNull
  public final MaterialTextView reminderLabel;

  @NonNull
  public final MaterialTextView categoryName;

  private CompleteTaskItemBinding(@NonNull SwipeLayout rootView, @NonNull SwipeLayout swipeLayout,
      @NonNull AppCompatImageView deleteTask, @NonNull AppCompatImageView restoreTask,
      @NonNull MaterialCardView taskCard, @NonNull MaterialTextView taskTitle,
      @NonNull MaterialTextView taskDescription, @NonNull MaterialTextView taskTime,
      @NonNull AppCompatImageView reminderIcon, @NonNull MaterialTextView reminderLabel,
      @NonNull MaterialTextView categoryName) {
    this.rootView = rootView;
    this.swipeLayout = swipeLayout;
    this.deleteTask = deleteTask;
    this.restoreTask = restoreTask;
    this.taskCard = taskCard;
    // cardView is not looked up separately; it is the taskCard view under a second name.
    this.cardView = this.taskCard;
    this.taskTitle = taskTitle;
    this.taskDescription = taskDescription;
    this.taskTime = taskTime;
    this.reminderIcon = reminderIcon;
    this.reminderLabel = reminderLabel;
    this.categoryName = categoryName;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompleteTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompleteTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only contributes layout parameters; a true
    // attachToParent needs a non-null parent below.
    View root = inflater.inflate(R.layout.complete_task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompleteTaskItemBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one is reported by its resource name.
    int id;
    missingId: {
      // The cast comes before any id check, so a root that is not a SwipeLayout throws
      // ClassCastException even when all child views are present.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      // The eight searches stop at the first gap; e.g. if task_card is absent, delete_task and
      // restore_task were found, task_card is reported and the remaining five are not searched.
      id = R.id.delete_task;
      AppCompatImageView deleteTask = ViewBindings.findChildViewById(rootView, id);
      if (deleteTask == null) {
        break missingId;
      }

      id = R.id.restore_task;
      AppCompatImageView restoreTask = ViewBindings.findChildViewById(rootView, id);
      if (restoreTask == null) {
        break missingId;
      }

      id = R.id.task_card;
      MaterialCardView taskCard = ViewBindings.findChildViewById(rootView, id);
      if (taskCard == null) {
        break missingId;
      }

      id = R.id.task_title;
      MaterialTextView taskTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskTitle == null) {
        break missingId;
      }

      id = R.id.task_description;
      MaterialTextView taskDescription = ViewBindings.findChildViewById(rootView, id);
      if (taskDescription == null) {
        break missingId;
      }

      id = R.id.task_time;
      MaterialTextView taskTime = ViewBindings.findChildViewById(rootView, id);
      if (taskTime == null) {
        break missingId;
      }

      id = R.id.reminderIcon;
      AppCompatImageView reminderIcon = ViewBindings.findChildViewById(rootView, id);
      if (reminderIcon == null) {
        break missingId;
      }

      id = R.id.reminder_label;
      MaterialTextView reminderLabel = ViewBindings.findChildViewById(rootView, id);
      if (reminderLabel == null) {
        break missingId;
      }

      id = R.id.category_name;
      MaterialTextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      // The second cast repeats the first on the same root, and both rootView and swipeLayout
      // receive it.
      return new CompleteTaskItemBinding((SwipeLayout) rootView, swipeLayout, deleteTask,
          restoreTask, taskCard, taskTitle, taskDescription, taskTime, reminderIcon, reminderLabel,
          categoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
