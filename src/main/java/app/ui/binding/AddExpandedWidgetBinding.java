/*
 * Holds every view of the expanded add-task screen. That covers the title and note inputs, the
 * category row, the option rows for date, reminder, priority, repeat and attachment, the image,
 * subtask and tag lists, and seven divider lines. bind looks up each required id in a fixed order
 * under the root and stops at the first one missing, throwing with its resource name. The
 * constructor takes most views as arguments but finds five of them again under rootView itself.
 * Several fields are second names for one view.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.renrino.todolist.reminders.scheduleplanner.checklist.R;
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.CustomEditText;

/**
 * Binding for the activity_add_expanded_widget_task layout.
 */
public final class AddExpandedWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView backButton;

  /**
   * Not a constructor argument: the constructor looks it up again under rootView, so the view bind
   * found is used only to check that it exists.
   */
  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final CustomEditText addTitleEditText;

  /**
   * This field and titleInput are both set from addTitleEditText, so all three names reach one
   * CustomEditText.
   */
  @NonNull
  public final CustomEditText titleEditText;

  @NonNull
  public final CustomEditText titleInput;

  @NonNull
  public final View bookmarkButton;

  @NonNull
  public final AppCompatImageView bookmarkImage;

  @NonNull
  public final LinearLayoutCompat descriptionContainer;

  @NonNull
  public final CustomEditText addDescriptionEditText;

  /**
   * This field and noteInput are both copies of addDescriptionEditText, so all three names reach
   * the same view.
   */
  @NonNull
  public final CustomEditText descriptionEditText;

  @NonNull
  public final CustomEditText noteInput;

  @NonNull
  public final MaterialTextView readMoreText;

  @NonNull
  public final View expandButton;

  @NonNull
  public final ConstraintLayout categoryLayout;

  /**
   * The category layout under a second name; the constructor sets it from categoryLayout.
   */
  @NonNull
  public final ConstraintLayout anchorView;

  @NonNull
  public final ImageView circleCategoryImage;

  @NonNull
  public final AppCompatImageView circleCategoryImageAll;

  @NonNull
  public final MaterialTextView categoryName;

  @NonNull
  public final View headerLayout;

  @NonNull
  public final LinearLayoutCompat mainOptions;

  @NonNull
  public final MaterialTextView addDateTime;

  @NonNull
  public final MaterialTextView addReminder;

  @NonNull
  public final MaterialTextView addPriority;

  /**
   * Same view as addPriority, copied in the constructor.
   */
  @NonNull
  public final MaterialTextView priorityButton;

  @NonNull
  public final MaterialTextView addRepeat;

  @NonNull
  public final MaterialTextView addAttachment;

  @NonNull
  public final RecyclerView imagesRecyclerView;

  /**
   * Found by the constructor under rootView, not passed in; bind only checks that it exists.
   */
  @NonNull
  public final MaterialTextView addSubTaskButton;

  @NonNull
  public final RecyclerView subTaskRecyclerView;

  @NonNull
  public final CustomEditText addSubTaskText;

  /**
   * Copy of addSubTaskText, which the constructor finds itself, so this field holds whatever that
   * lookup returned.
   */
  @NonNull
  public final CustomEditText subTaskEditText;

  @NonNull
  public final LinearLayoutCompat tagsRow;

  /**
   * Found by the constructor under rootView, like tagsInputLayout below; bind checks both exist
   * but does not pass them.
   */
  @NonNull
  public final AppCompatImageView addTagButton;

  @NonNull
  public final LinearLayoutCompat tagsInputLayout;

  @NonNull
  public final CustomEditText tagsAutoCompleteTextView;

  /**
   * Same view as tagsAutoCompleteTextView, which is the CustomEditText found under the
   * tags_edit_text id.
   */
  @NonNull
  public final CustomEditText tagsEditText;

  @NonNull
  public final RecyclerView tagsRecyclerView;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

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
   * The parameters are not in field order, and callers must pass the views in exactly this order;
   * bind's call at the end does. The save button, subtask button, subtask text, tag button and tag
   * input layout are not parameters and are found below under rootView.
   */
  public AddExpandedWidgetBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialTextView addAttachment, @NonNull MaterialTextView addDateTime,
      @NonNull CustomEditText addDescriptionEditText, @NonNull MaterialTextView addPriority,
      @NonNull MaterialTextView addReminder, @NonNull MaterialTextView addRepeat,
      @NonNull ConstraintLayout categoryLayout, @NonNull CustomEditText addTitleEditText,
      @NonNull AppCompatImageView backButton, @NonNull AppCompatImageView bookmarkImage,
      @NonNull View bookmarkButton, @NonNull LinearLayoutCompat contentLayout,
      @NonNull MaterialTextView categoryName, @NonNull ImageView circleCategoryImage,
      @NonNull AppCompatImageView circleCategoryImageAll,
      @NonNull LinearLayoutCompat descriptionContainer, @NonNull View expandButton,
      @NonNull RecyclerView imagesRecyclerView, @NonNull View headerLayout,
      @NonNull LinearLayoutCompat mainOptions, @NonNull MaterialTextView readMoreText,
      @NonNull NestedScrollView scrollView, @NonNull RecyclerView subTaskRecyclerView,
      @NonNull CustomEditText tagsAutoCompleteTextView, @NonNull RecyclerView tagsRecyclerView,
      @NonNull LinearLayoutCompat tagsRow, @NonNull View viewLine1, @NonNull View viewLine2,
      @NonNull View viewLine3, @NonNull View viewLine4, @NonNull View viewLine5,
      @NonNull View viewLine6, @NonNull View viewLine7) {
    this.rootView = rootView;
    this.backButton = backButton;
    // Looked up rather than passed in. When called from bind, the same root was already checked to
    // contain this id. A direct caller of this public constructor gets whatever the lookup under
    // rootView returns.
    this.saveButton = ViewBindings.findChildViewById(rootView, R.id.save_button);
    this.scrollView = scrollView;
    this.contentLayout = contentLayout;
    this.addTitleEditText = addTitleEditText;
    // The source field is assigned first, so this alias and the next one receive the view rather
    // than an unset value.
    this.titleEditText = this.addTitleEditText;
    this.titleInput = this.addTitleEditText;
    this.bookmarkButton = bookmarkButton;
    this.bookmarkImage = bookmarkImage;
    this.descriptionContainer = descriptionContainer;
    this.addDescriptionEditText = addDescriptionEditText;
    this.descriptionEditText = this.addDescriptionEditText;
    this.noteInput = this.addDescriptionEditText;
    this.readMoreText = readMoreText;
    this.expandButton = expandButton;
    this.categoryLayout = categoryLayout;
    this.anchorView = this.categoryLayout;
    this.circleCategoryImage = circleCategoryImage;
    this.circleCategoryImageAll = circleCategoryImageAll;
    this.categoryName = categoryName;
    this.headerLayout = headerLayout;
    this.mainOptions = mainOptions;
    this.addDateTime = addDateTime;
    this.addReminder = addReminder;
    this.addPriority = addPriority;
    this.priorityButton = this.addPriority;
    this.addRepeat = addRepeat;
    this.addAttachment = addAttachment;
    this.imagesRecyclerView = imagesRecyclerView;
    // Found under rootView like the save button; bind checked this id beforehand but does not pass
    // the view.
    this.addSubTaskButton = ViewBindings.findChildViewById(rootView, R.id.add_sub_task_button);
    this.subTaskRecyclerView = subTaskRecyclerView;
    this.addSubTaskText = ViewBindings.findChildViewById(rootView, R.id.add_sub_task_text);
    // Must come after the line above, since it copies the view that the lookup just stored in
    // addSubTaskText.
    this.subTaskEditText = this.addSubTaskText;
    this.tagsRow = tagsRow;
    this.addTagButton = ViewBindings.findChildViewById(rootView, R.id.add_tag_button);
    // The last of the five views found by the constructor itself; the others are assigned from
    // parameters.
    this.tagsInputLayout = ViewBindings.findChildViewById(rootView, R.id.tags_input_layout);
    this.tagsAutoCompleteTextView = tagsAutoCompleteTextView;
    this.tagsEditText = this.tagsAutoCompleteTextView;
    this.tagsRecyclerView = tagsRecyclerView;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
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

  @NonNull
  public static AddExpandedWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddExpandedWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the addView below attaches it only when attachToParent is true,
    // and bind always receives the inflated root.
    View root = inflater.inflate(R.layout.activity_add_expanded_widget_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddExpandedWidgetBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one is reported by its resource name.
    int id;
    // Each step stores its id before the lookup, so the first null breaks out with id naming that
    // view, and no later lookup runs. Every view listed here is required, including the five the
    // constructor finds again.
    missingId: {
      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Found here only to confirm it exists; the constructor looks the save button up again
      // rather than taking this value.
      id = R.id.save_button;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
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

      id = R.id.add_title_edit_text;
      CustomEditText addTitleEditText = ViewBindings.findChildViewById(rootView, id);
      if (addTitleEditText == null) {
        break missingId;
      }

      id = R.id.bookmark_button;
      View bookmarkButton = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkButton == null) {
        break missingId;
      }

      id = R.id.bookmark_image;
      AppCompatImageView bookmarkImage = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkImage == null) {
        break missingId;
      }

      // The field name differs from the id: the view under description_layout becomes
      // descriptionContainer.
      id = R.id.description_layout;
      LinearLayoutCompat descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.add_description_edit_text;
      CustomEditText addDescriptionEditText = ViewBindings.findChildViewById(rootView, id);
      if (addDescriptionEditText == null) {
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

      // The view under category_text is stored as categoryName.
      id = R.id.category_text;
      MaterialTextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.main_options;
      LinearLayoutCompat mainOptions = ViewBindings.findChildViewById(rootView, id);
      if (mainOptions == null) {
        break missingId;
      }

      // The view under the add_date id is stored as addDateTime.
      id = R.id.add_date;
      MaterialTextView addDateTime = ViewBindings.findChildViewById(rootView, id);
      if (addDateTime == null) {
        break missingId;
      }

      id = R.id.add_reminder;
      MaterialTextView addReminder = ViewBindings.findChildViewById(rootView, id);
      if (addReminder == null) {
        break missingId;
      }

      id = R.id.add_priority;
      MaterialTextView addPriority = ViewBindings.findChildViewById(rootView, id);
      if (addPriority == null) {
        break missingId;
      }

      id = R.id.add_repeat;
      MaterialTextView addRepeat = ViewBindings.findChildViewById(rootView, id);
      if (addRepeat == null) {
        break missingId;
      }

      id = R.id.add_attachment;
      MaterialTextView addAttachment = ViewBindings.findChildViewById(rootView, id);
      if (addAttachment == null) {
        break missingId;
      }

      // The same image_recycler_view id is used by the image preview screen's binding; here it
      // becomes imagesRecyclerView.
      id = R.id.image_recycler_view;
      RecyclerView imagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imagesRecyclerView == null) {
        break missingId;
      }

      // Checked for presence only, then dropped; the constructor finds addSubTaskButton again
      // itself.
      id = R.id.add_sub_task_button;
      MaterialTextView addSubTaskButton = ViewBindings.findChildViewById(rootView, id);
      if (addSubTaskButton == null) {
        break missingId;
      }

      id = R.id.sub_task_recycler;
      RecyclerView subTaskRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (subTaskRecyclerView == null) {
        break missingId;
      }

      // Checked for presence only; the constructor's own lookup supplies addSubTaskText and its
      // subTaskEditText copy.
      id = R.id.add_sub_task_text;
      CustomEditText addSubTaskText = ViewBindings.findChildViewById(rootView, id);
      if (addSubTaskText == null) {
        break missingId;
      }

      // The view under tool_row is stored as tagsRow.
      id = R.id.tool_row;
      LinearLayoutCompat tagsRow = ViewBindings.findChildViewById(rootView, id);
      if (tagsRow == null) {
        break missingId;
      }

      // This lookup and the next one only confirm that the views exist; neither result is passed
      // to the constructor.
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

      // The view under tags_edit_text becomes tagsAutoCompleteTextView, with tagsEditText as its
      // second name.
      id = R.id.tags_edit_text;
      CustomEditText tagsAutoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (tagsAutoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.tags_recycler;
      RecyclerView tagsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tagsRecyclerView == null) {
        break missingId;
      }

      // The seven divider lines are all required, so a layout missing any one of them fails here
      // with that divider's id.
      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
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

      // The arguments follow the constructor's parameter order, not the lookup order, and the five
      // presence-only views are left out. The cast requires the layout's root to be a
      // LinearLayoutCompat.
      return new AddExpandedWidgetBinding((LinearLayoutCompat) rootView, addAttachment, addDateTime,
          addDescriptionEditText, addPriority, addReminder, addRepeat, categoryLayout,
          addTitleEditText, backButton, bookmarkImage, bookmarkButton, contentLayout, categoryName,
          circleCategoryImage, circleCategoryImageAll, descriptionContainer, expandButton,
          imagesRecyclerView, headerLayout, mainOptions, readMoreText, scrollView,
          subTaskRecyclerView, tagsAutoCompleteTextView, tagsRecyclerView, tagsRow, viewLine1,
          viewLine2, viewLine3, viewLine4, viewLine5, viewLine6, viewLine7);
    }
    // id still holds the first id that was not found, and getResourceName gives its full name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
