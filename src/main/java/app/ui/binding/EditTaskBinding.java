/*
 * Binds the fragment_edit_task layout. Its LinearLayoutCompat root holds a header with close,
 * menu, title and bookmark views, and a scrolling body with description, category, date, reminder,
 * priority, repeat, attachment, subtask and tag controls. bind looks up every required view in a
 * fixed order and, if all are present, builds the binding through the public constructor, then
 * sets menuButton, the only mutable field. The constructor also points several fields at one
 * shared view and looks up the tag button and tag input layout itself, so those two depend on the
 * root's children and not on its arguments.
 */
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.renrino.todolist.reminders.scheduleplanner.checklist.R;
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.CustomEditText;

/**
 * Binding for the fragment_edit_task layout.
 */
public final class EditTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * contentContainer is the root view itself, cast in bind and passed alongside rootView; it is
   * not a separate child.
   */
  @NonNull
  public final LinearLayoutCompat contentContainer;

  @NonNull
  public final View headerLayout;

  /**
   * Bound from the back_button id, so the layout id and the field name differ.
   */
  @NonNull
  public final AppCompatImageView closeButton;

  /** The header's menu button; set by bind (null in a binding built from its constructor). */
  public AppCompatImageView menuButton;

  @NonNull
  public final CustomEditText titleText;

  /**
   * Comes from the title_bookmark id; bookmarkIcon is a different view, found by bookmark_icon.
   */
  @NonNull
  public final AppCompatImageView bookmarkButton;

  @NonNull
  public final AppCompatImageView bookmarkIcon;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final LinearLayoutCompat descriptionLayout;

  @NonNull
  public final MaterialTextView taskDescriptionLabel;

  @NonNull
  public final CustomEditText taskDescription;

  @NonNull
  public final MaterialTextView readMoreText;

  @NonNull
  public final View expandButton;

  @NonNull
  public final AppCompatImageView collapseButton;

  @NonNull
  public final ConstraintLayout categoryLayout;

  @NonNull
  public final ImageView circleCategoryImage;

  @NonNull
  public final AppCompatImageView circleCategoryImageAll;

  /**
   * Bound from the category_text id.
   */
  @NonNull
  public final MaterialTextView categoryTitle;

  @NonNull
  public final MaterialTextView addDate;

  @NonNull
  public final MaterialTextView addReminder;

  @NonNull
  public final MaterialTextView reminderLabel;

  @NonNull
  public final View priorityDivider;

  @NonNull
  public final MaterialTextView addPriority;

  /**
   * priorityButton is the same view as addPriority; the constructor copies the reference, and no
   * lookup is made for it.
   */
  @NonNull
  public final MaterialTextView priorityButton;

  @NonNull
  public final MaterialTextView priorityLabel;

  @NonNull
  public final MaterialTextView addRepeat;

  /**
   * Comes from the view_line2 id, while view_line1 becomes bottomDivider.
   */
  @NonNull
  public final View optionsRow;

  @NonNull
  public final View attachmentDivider;

  @NonNull
  public final MaterialTextView addAttachment;

  /**
   * Bound from the image_recycler_view id.
   */
  @NonNull
  public final RecyclerView attachmentRecycler;

  @NonNull
  public final RecyclerView subTaskRecycler;

  /**
   * rvSubTask is a second name for the subTaskRecycler object.
   */
  @NonNull
  public final RecyclerView rvSubTask;

  /**
   * Comes from the tool_row id.
   */
  @NonNull
  public final LinearLayoutCompat tagsRow;

  /**
   * Not a constructor argument. The constructor finds add_tag_button under rootView itself, so the
   * value depends on the tree it is given; when built through bind, the view has already been
   * confirmed present.
   */
  @NonNull
  public final AppCompatImageView addTagButton;

  /**
   * Found by the constructor from tags_input_layout in the same way as addTagButton, not passed
   * in.
   */
  @NonNull
  public final LinearLayoutCompat tagsInputLayout;

  @NonNull
  public final CustomEditText tagsAutoCompleteTextView;

  /**
   * tagsEditText refers to the same object as tagsAutoCompleteTextView, which bind finds under the
   * tags_edit_text id.
   */
  @NonNull
  public final CustomEditText tagsEditText;

  @NonNull
  public final RecyclerView tagsRecycler;

  /**
   * Bound from the view_line1 id.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  @NonNull
  public final View viewLine5;

  @NonNull
  public final View viewLine6;

  @NonNull
  public final View viewLine7;

  /**
   * This constructor is public. Its parameter order is neither alphabetical nor the field order,
   * so callers must match it exactly; many parameters share a type (View, MaterialTextView,
   * AppCompatImageView), so a misordered call still compiles. It leaves menuButton unset and looks
   * up two more views from rootView.
   */
  public EditTaskBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialTextView addAttachment, @NonNull MaterialTextView addDate,
      @NonNull MaterialTextView addPriority, @NonNull MaterialTextView addReminder,
      @NonNull MaterialTextView addRepeat, @NonNull ConstraintLayout categoryLayout,
      @NonNull AppCompatImageView closeButton, @NonNull AppCompatImageView bookmarkIcon,
      @NonNull AppCompatImageView collapseButton, @NonNull LinearLayoutCompat contentLayout,
      @NonNull MaterialTextView categoryTitle, @NonNull ImageView circleCategoryImage,
      @NonNull AppCompatImageView circleCategoryImageAll,
      @NonNull LinearLayoutCompat descriptionLayout, @NonNull View expandButton,
      @NonNull RecyclerView attachmentRecycler, @NonNull View headerLayout,
      @NonNull LinearLayoutCompat contentContainer, @NonNull MaterialTextView readMoreText,
      @NonNull MaterialTextView priorityLabel, @NonNull MaterialTextView reminderLabel,
      @NonNull NestedScrollView scrollView, @NonNull RecyclerView subTaskRecycler,
      @NonNull CustomEditText tagsAutoCompleteTextView, @NonNull RecyclerView tagsRecycler,
      @NonNull CustomEditText taskDescription, @NonNull MaterialTextView taskDescriptionLabel,
      @NonNull CustomEditText titleText, @NonNull LinearLayoutCompat tagsRow,
      @NonNull AppCompatImageView bookmarkButton, @NonNull View priorityDivider,
      @NonNull View attachmentDivider, @NonNull View bottomDivider, @NonNull View optionsRow,
      @NonNull View viewLine3, @NonNull View viewLine4, @NonNull View viewLine5,
      @NonNull View viewLine6, @NonNull View viewLine7) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.headerLayout = headerLayout;
    this.closeButton = closeButton;
    this.titleText = titleText;
    this.bookmarkButton = bookmarkButton;
    this.bookmarkIcon = bookmarkIcon;
    this.scrollView = scrollView;
    this.contentLayout = contentLayout;
    this.descriptionLayout = descriptionLayout;
    this.taskDescriptionLabel = taskDescriptionLabel;
    this.taskDescription = taskDescription;
    this.readMoreText = readMoreText;
    this.expandButton = expandButton;
    this.collapseButton = collapseButton;
    this.categoryLayout = categoryLayout;
    this.circleCategoryImage = circleCategoryImage;
    this.circleCategoryImageAll = circleCategoryImageAll;
    this.categoryTitle = categoryTitle;
    this.addDate = addDate;
    this.addReminder = addReminder;
    this.reminderLabel = reminderLabel;
    this.priorityDivider = priorityDivider;
    this.addPriority = addPriority;
    // Because the fields are final, an alias like this always refers to the object passed as
    // addPriority and cannot be re-pointed later.
    this.priorityButton = this.addPriority;
    this.priorityLabel = priorityLabel;
    this.addRepeat = addRepeat;
    this.optionsRow = optionsRow;
    this.attachmentDivider = attachmentDivider;
    this.addAttachment = addAttachment;
    this.attachmentRecycler = attachmentRecycler;
    this.subTaskRecycler = subTaskRecycler;
    this.rvSubTask = this.subTaskRecycler;
    this.tagsRow = tagsRow;
    // These two lookups search rootView's descendants at construction time. They repeat checks
    // that bind already made, so bind's guarantee that both were found holds because the same tree
    // is passed here.
    this.addTagButton = ViewBindings.findChildViewById(rootView, R.id.add_tag_button);
    this.tagsInputLayout = ViewBindings.findChildViewById(rootView, R.id.tags_input_layout);
    this.tagsAutoCompleteTextView = tagsAutoCompleteTextView;
    this.tagsEditText = this.tagsAutoCompleteTextView;
    this.tagsRecycler = tagsRecycler;
    this.bottomDivider = bottomDivider;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
    this.viewLine5 = viewLine5;
    this.viewLine6 = viewLine6;
    this.viewLine7 = viewLine7;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is not attached.
   */
  @NonNull
  public static EditTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below only when requested, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_edit_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTaskBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one is reported by its resource name.
    int id;
    missingId: {
      // The root cast happens before any lookup, so a root that is not a LinearLayoutCompat throws
      // ClassCastException before any missing-id check. The same object is later passed both as
      // rootView and as contentContainer.
      LinearLayoutCompat contentContainer = (LinearLayoutCompat) rootView;

      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.back_button;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // menu_button is required like every other view even though the constructor does not take
      // it; the found view is stored on the binding after construction.
      id = R.id.menu_button;
      AppCompatImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      CustomEditText titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.title_bookmark;
      AppCompatImageView bookmarkButton = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkButton == null) {
        break missingId;
      }

      id = R.id.bookmark_icon;
      AppCompatImageView bookmarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkIcon == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayoutCompat contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.description_layout;
      LinearLayoutCompat descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.task_description_label;
      MaterialTextView taskDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (taskDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.task_description;
      CustomEditText taskDescription = ViewBindings.findChildViewById(rootView, id);
      if (taskDescription == null) {
        break missingId;
      }

      id = R.id.read_more_text;
      MaterialTextView readMoreText = ViewBindings.findChildViewById(rootView, id);
      if (readMoreText == null) {
        break missingId;
      }

      id = R.id.expand_button;
      View expandButton = ViewBindings.findChildViewById(rootView, id);
      if (expandButton == null) {
        break missingId;
      }

      id = R.id.collapse_button;
      AppCompatImageView collapseButton = ViewBindings.findChildViewById(rootView, id);
      if (collapseButton == null) {
        break missingId;
      }

      id = R.id.category_layout;
      ConstraintLayout categoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryLayout == null) {
        break missingId;
      }

      id = R.id.circle_category_image;
      ImageView circleCategoryImage = ViewBindings.findChildViewById(rootView, id);
      if (circleCategoryImage == null) {
        break missingId;
      }

      id = R.id.circle_category_image_all;
      AppCompatImageView circleCategoryImageAll = ViewBindings.findChildViewById(rootView, id);
      if (circleCategoryImageAll == null) {
        break missingId;
      }

      id = R.id.category_text;
      MaterialTextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.add_date;
      MaterialTextView addDate = ViewBindings.findChildViewById(rootView, id);
      if (addDate == null) {
        break missingId;
      }

      id = R.id.add_reminder;
      MaterialTextView addReminder = ViewBindings.findChildViewById(rootView, id);
      if (addReminder == null) {
        break missingId;
      }

      id = R.id.reminder_label;
      MaterialTextView reminderLabel = ViewBindings.findChildViewById(rootView, id);
      if (reminderLabel == null) {
        break missingId;
      }

      id = R.id.priority_divider;
      View priorityDivider = ViewBindings.findChildViewById(rootView, id);
      if (priorityDivider == null) {
        break missingId;
      }

      id = R.id.add_priority;
      MaterialTextView addPriority = ViewBindings.findChildViewById(rootView, id);
      if (addPriority == null) {
        break missingId;
      }

      id = R.id.priority_label;
      MaterialTextView priorityLabel = ViewBindings.findChildViewById(rootView, id);
      if (priorityLabel == null) {
        break missingId;
      }

      id = R.id.add_repeat;
      MaterialTextView addRepeat = ViewBindings.findChildViewById(rootView, id);
      if (addRepeat == null) {
        break missingId;
      }

      // The lookup order does not follow the numbering of the view_line ids: view_line2 is checked
      // here and view_line1 much later. Which missing view gets reported first depends on this
      // order.
      id = R.id.view_line2;
      View optionsRow = ViewBindings.findChildViewById(rootView, id);
      if (optionsRow == null) {
        break missingId;
      }

      id = R.id.attachment_divider;
      View attachmentDivider = ViewBindings.findChildViewById(rootView, id);
      if (attachmentDivider == null) {
        break missingId;
      }

      id = R.id.add_attachment;
      MaterialTextView addAttachment = ViewBindings.findChildViewById(rootView, id);
      if (addAttachment == null) {
        break missingId;
      }

      id = R.id.image_recycler_view;
      RecyclerView attachmentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (attachmentRecycler == null) {
        break missingId;
      }

      id = R.id.sub_task_recycler;
      RecyclerView subTaskRecycler = ViewBindings.findChildViewById(rootView, id);
      if (subTaskRecycler == null) {
        break missingId;
      }

      id = R.id.tool_row;
      LinearLayoutCompat tagsRow = ViewBindings.findChildViewById(rootView, id);
      if (tagsRow == null) {
        break missingId;
      }

      // add_tag_button and tags_input_layout are only checked here and then dropped. The
      // constructor finds them again, so these checks are what make its lookups succeed on this
      // path.
      id = R.id.add_tag_button;
      AppCompatImageView addTagButton = ViewBindings.findChildViewById(rootView, id);
      if (addTagButton == null) {
        break missingId;
      }

      id = R.id.tags_input_layout;
      LinearLayoutCompat tagsInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsInputLayout == null) {
        break missingId;
      }

      id = R.id.tags_edit_text;
      CustomEditText tagsAutoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (tagsAutoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.tags_recycler;
      RecyclerView tagsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tagsRecycler == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.view_line3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = R.id.view_line4;
      View viewLine4 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine4 == null) {
        break missingId;
      }

      id = R.id.view_line5;
      View viewLine5 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine5 == null) {
        break missingId;
      }

      id = R.id.view_line6;
      View viewLine6 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine6 == null) {
        break missingId;
      }

      id = R.id.view_line7;
      View viewLine7 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine7 == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order, starting with rootView and then
      // addAttachment, addDate, addPriority, which differs from the order of the lookups above.
      EditTaskBinding binding = new EditTaskBinding((LinearLayoutCompat) rootView, addAttachment, addDate, addPriority,
          addReminder, addRepeat, categoryLayout, closeButton, bookmarkIcon, collapseButton,
          contentLayout, categoryTitle, circleCategoryImage, circleCategoryImageAll,
          descriptionLayout, expandButton, attachmentRecycler, headerLayout, contentContainer,
          readMoreText, priorityLabel, reminderLabel, scrollView, subTaskRecycler,
          tagsAutoCompleteTextView, tagsRecycler, taskDescription, taskDescriptionLabel, titleText,
          tagsRow, bookmarkButton, priorityDivider, attachmentDivider, bottomDivider, optionsRow,
          viewLine3, viewLine4, viewLine5, viewLine6, viewLine7);
      // menuButton is set after construction because the constructor has no parameter for it; a
      // binding returned by this method always has it non-null.
      binding.menuButton = menuButton;
      return binding;
    }
    // id holds the first missing view. For example, if only title_bookmark is absent, the header,
    // back, menu and title lookups succeed, id stops at title_bookmark, and its resource name ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
