/*
 * Binds one row of the home_task_list_layout layout, whose root is a SwipeLayout. inflate creates
 * the row and calls bind. bind casts the root, looks up thirteen required children by id in a
 * fixed order, and only then calls the private constructor. getRoot and swipeLayout return the
 * same root. A missing child ends bind with a NullPointerException that names it, so a binding
 * that does exist holds a non-null view in every field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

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
 * Binding for the home_task_list_layout layout.
 */
public final class TaskRowBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final AppCompatImageView actionButton;

  @NonNull
  public final MaterialTextView pinText;

  @NonNull
  public final View view3;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView descriptionText;

  @NonNull
  public final AppCompatImageView dateIcon;

  @NonNull
  public final MaterialTextView dateText;

  @NonNull
  public final MaterialTextView timeText;

  @NonNull
  public final AppCompatImageView pinIcon;

  @NonNull
  public final View categoryIcon;

  @NonNull
  public final MaterialTextView categoryText;

  /**
   * The constructor is private, so bind is the only way to build a row binding, and bind checks
   * every argument first.
   */
  private TaskRowBinding(@NonNull SwipeLayout rootView, @NonNull SwipeLayout swipeLayout,
      @NonNull AppCompatImageView actionButton, @NonNull MaterialTextView pinText,
      @NonNull View view3, @NonNull MaterialCardView card, @NonNull CheckBox checkBox,
      @NonNull MaterialTextView titleText, @NonNull MaterialTextView descriptionText,
      @NonNull AppCompatImageView dateIcon, @NonNull MaterialTextView dateText,
      @NonNull MaterialTextView timeText, @NonNull AppCompatImageView pinIcon,
      @NonNull View categoryIcon, @NonNull MaterialTextView categoryText) {
    this.rootView = rootView;
    this.swipeLayout = swipeLayout;
    this.actionButton = actionButton;
    this.pinText = pinText;
    this.view3 = view3;
    this.card = card;
    // cardView is a second name for card; both refer to one MaterialCardView, so styling applied
    // through either shows on the same card.
    this.cardView = this.card;
    this.checkBox = checkBox;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.dateIcon = dateIcon;
    this.dateText = dateText;
    this.timeText = timeText;
    this.pinIcon = pinIcon;
    this.categoryIcon = categoryIcon;
    this.categoryText = categoryText;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false returns the SwipeLayout root rather than parent, which
    // the cast in bind depends on; parent only supplies layout params.
    View root = inflater.inflate(R.layout.home_task_list_layout, parent, false);
    // A true attachToParent needs a non-null parent; the one-argument inflate passes null and
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskRowBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one is reported by its resource name.
    int id;
    missingId: {
      // The root is the swipe container itself, so it is cast rather than looked up; a root of
      // another type throws ClassCastException before any id is checked.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      // id is overwritten before each search, so the throw below names the first absent view; with
      // both pin_text and card missing, the message names pin_text.
      id = R.id.action_button;
      AppCompatImageView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.pin_text;
      MaterialTextView pinText = ViewBindings.findChildViewById(rootView, id);
      if (pinText == null) {
        break missingId;
      }

      id = R.id.view3;
      // view3 and, further down, categoryIcon are kept as plain View, so callers reach only View
      // methods on them without a cast.
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.description_text;
      MaterialTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.date_icon;
      AppCompatImageView dateIcon = ViewBindings.findChildViewById(rootView, id);
      if (dateIcon == null) {
        break missingId;
      }

      id = R.id.date_text;
      MaterialTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.time_text;
      MaterialTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.pin_icon;
      AppCompatImageView pinIcon = ViewBindings.findChildViewById(rootView, id);
      if (pinIcon == null) {
        break missingId;
      }

      id = R.id.category_icon;
      View categoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (categoryIcon == null) {
        break missingId;
      }

      id = R.id.category_text;
      MaterialTextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      // swipeLayout and the first argument are the same SwipeLayout, so getRoot and the
      // swipeLayout field return one object.
      return new TaskRowBinding((SwipeLayout) rootView, swipeLayout, actionButton, pinText, view3,
          card, checkBox, titleText, descriptionText, dateIcon, dateText, timeText, pinIcon,
          categoryIcon, categoryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message appends the package-qualified name, of the form package:id/category_text, when
    // that view is the first missing one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
