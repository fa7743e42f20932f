/*
 * Turns an inflated pdf_layout view tree into one object that holds typed references to its child
 * views. Callers either call inflate, which inflates the layout and passes the result to bind, or
 * call bind directly with a tree they already have. bind looks up twenty-four ids in a fixed order
 * and calls the private constructor only after all of them are found. Every public field is
 * therefore set exactly once and is non-null. A tree lacking any one id ends in a
 * NullPointerException that names that id, not in a partly filled binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.renrino.todolist.reminders.scheduleplanner.checklist.R;

/**
 * Binding for the pdf_layout layout.
 */
public final class PdfLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the view it is given to
   * ConstraintLayout, so a tree with any other root type fails with ClassCastException before this
   * field is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout previewContent;

  @NonNull
  public final LinearLayout shareImageLayout;

  @NonNull
  public final MaterialTextView primaryLabel;

  @NonNull
  public final MaterialTextView mainSubtitleValue;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * Not looked up on its own: the constructor copies titleText into it, so both names reach the
   * same widget and a change made through one shows through the other.
   */
  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final MaterialTextView titleDescription;

  @NonNull
  public final MaterialTextView tvDesc;

  /**
   * Same object as titleDescription, copied in the constructor rather than found by id.
   */
  @NonNull
  public final MaterialTextView tvDescription;

  @NonNull
  public final MaterialTextView dueDate;

  /**
   * Typed as plain View, so any kind of view carrying divider_one satisfies the lookup.
   */
  @NonNull
  public final View dividerOne;

  @NonNull
  public final MaterialTextView bottomLabelTwo;

  @NonNull
  public final AppCompatImageView bottomValueTwo;

  @NonNull
  public final MaterialTextView secondarySubtitle;

  @NonNull
  public final MaterialTextView labelSubtask;

  @NonNull
  public final MaterialTextView headerLabel;

  /**
   * bind only finds this RecyclerView; nothing in the binding attaches an adapter or layout
   * manager to it.
   */
  @NonNull
  public final RecyclerView headerValue;

  @NonNull
  public final MaterialTextView labelTag;

  @NonNull
  public final RecyclerView bottomValueOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final AppCompatImageView secondaryValue;

  @NonNull
  public final MaterialTextView todoFootNoteText;

  @NonNull
  public final MaterialTextView fromNoteTextView;

  @NonNull
  public final MaterialTextView pdfNoteTextView;

  @NonNull
  public final MaterialTextView pdfFootNoteText;

  @NonNull
  public final MaterialTextView pdfAppLinkText;

  @NonNull
  public final MaterialTextView pdfAppLinkText2;

  /**
   * Private, so bind is the only way to build this binding from outside, and every argument has
   * already passed a null check there. It takes twenty-five views; tvTitle, tvDesc and
   * tvDescription have no parameter of their own and are filled from other arguments.
   */
  private PdfLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout previewContent,
      @NonNull LinearLayout shareImageLayout, @NonNull MaterialTextView primaryLabel,
      @NonNull MaterialTextView mainSubtitleValue, @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView titleDescription, @NonNull MaterialTextView dueDate,
      @NonNull View dividerOne, @NonNull MaterialTextView bottomLabelTwo,
      @NonNull AppCompatImageView bottomValueTwo, @NonNull MaterialTextView secondarySubtitle,
      @NonNull MaterialTextView labelSubtask, @NonNull MaterialTextView headerLabel,
      @NonNull RecyclerView headerValue, @NonNull MaterialTextView labelTag,
      @NonNull RecyclerView bottomValueOne, @NonNull View dividerTwo,
      @NonNull AppCompatImageView secondaryValue, @NonNull MaterialTextView todoFootNoteText,
      @NonNull MaterialTextView fromNoteTextView, @NonNull MaterialTextView pdfNoteTextView,
      @NonNull MaterialTextView pdfFootNoteText, @NonNull MaterialTextView pdfAppLinkText,
      @NonNull MaterialTextView pdfAppLinkText2) {
    this.rootView = rootView;
    this.previewContent = previewContent;
    this.shareImageLayout = shareImageLayout;
    this.primaryLabel = primaryLabel;
    this.mainSubtitleValue = mainSubtitleValue;
    this.titleText = titleText;
    // Reads the field assigned just above rather than the parameter. Java rejects reading a final
    // field before it is assigned, so this line must stay after the titleText assignment.
    this.tvTitle = this.titleText;
    this.titleDescription = titleDescription;
    this.tvDesc = dueDate;
    // As with tvTitle, this must follow the titleDescription assignment, because it reads that
    // final field.
    this.tvDescription = this.titleDescription;
    this.dueDate = dueDate;
    this.dividerOne = dividerOne;
    this.bottomLabelTwo = bottomLabelTwo;
    this.bottomValueTwo = bottomValueTwo;
    this.secondarySubtitle = secondarySubtitle;
    this.labelSubtask = labelSubtask;
    this.headerLabel = headerLabel;
    this.headerValue = headerValue;
    this.labelTag = labelTag;
    this.bottomValueOne = bottomValueOne;
    this.dividerTwo = dividerTwo;
    this.secondaryValue = secondaryValue;
    this.todoFootNoteText = todoFootNoteText;
    this.fromNoteTextView = fromNoteTextView;
    this.pdfNoteTextView = pdfNoteTextView;
    this.pdfFootNoteText = pdfFootNoteText;
    this.pdfAppLinkText = pdfAppLinkText;
    this.pdfAppLinkText2 = pdfAppLinkText2;
  }

  /**
   * Returns the same ConstraintLayout on every call, which is the view bind was given; this is
   * what ViewBinding callers put on screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. Nothing gets attached, and the root's XML layout parameters are not
   * resolved against any container.
   */
  @NonNull
  public static PdfLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes attachToRoot as false and attaches by hand afterwards. The parent
   * still lets the inflater build the root's layout parameters. If attachToParent is true, parent
   * must be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static PdfLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pdf_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView. If a required id is missing, the exception is thrown while the root
    // stays attached to parent.
    return bind(root);
  }

  /**
   * Builds a binding for a tree inflated elsewhere, for example by an adapter or a fragment.
   * Lookups search below rootView and never match rootView itself.
   */
  @NonNull
  public static PdfLayoutBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one is reported by its resource name.
    int id;
    // Each lookup that returns null breaks out of this block with id still holding the id that was
    // not found; a run that finds every view returns from inside it. For example, if
    // preview_content is found but share_image_layout is not, id equals R.id.share_image_layout at
    // the break and the exception names that resource.
    missingId: {
      id = R.id.preview_content;
      // findChildViewById returns null when no view under the root has this id. Its result is cast
      // to the variable's type, so a view of the wrong class at this id throws ClassCastException
      // here instead of returning null.
      LinearLayout previewContent = ViewBindings.findChildViewById(rootView, id);
      if (previewContent == null) {
        break missingId;
      }

      id = R.id.share_image_layout;
      LinearLayout shareImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareImageLayout == null) {
        break missingId;
      }

      id = R.id.primary_label;
      MaterialTextView primaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (primaryLabel == null) {
        break missingId;
      }

      id = R.id.main_subtitle_value;
      MaterialTextView mainSubtitleValue = ViewBindings.findChildViewById(rootView, id);
      if (mainSubtitleValue == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.title_description;
      MaterialTextView titleDescription = ViewBindings.findChildViewById(rootView, id);
      if (titleDescription == null) {
        break missingId;
      }

      id = R.id.due_date;
      MaterialTextView dueDate = ViewBindings.findChildViewById(rootView, id);
      if (dueDate == null) {
        break missingId;
      }

      id = R.id.divider_one;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.bottom_label_two;
      MaterialTextView bottomLabelTwo = ViewBindings.findChildViewById(rootView, id);
      if (bottomLabelTwo == null) {
        break missingId;
      }

      id = R.id.bottom_value_two;
      AppCompatImageView bottomValueTwo = ViewBindings.findChildViewById(rootView, id);
      if (bottomValueTwo == null) {
        break missingId;
      }

      id = R.id.secondary_subtitle;
      MaterialTextView secondarySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (secondarySubtitle == null) {
        break missingId;
      }

      id = R.id.label_subtask;
      MaterialTextView labelSubtask = ViewBindings.findChildViewById(rootView, id);
      if (labelSubtask == null) {
        break missingId;
      }

      id = R.id.header_label;
      MaterialTextView headerLabel = ViewBindings.findChildViewById(rootView, id);
      if (headerLabel == null) {
        break missingId;
      }

      id = R.id.header_value;
      RecyclerView headerValue = ViewBindings.findChildViewById(rootView, id);
      if (headerValue == null) {
        break missingId;
      }

      id = R.id.label_tag;
      MaterialTextView labelTag = ViewBindings.findChildViewById(rootView, id);
      if (labelTag == null) {
        break missingId;
      }

      id = R.id.bottom_value_one;
      RecyclerView bottomValueOne = ViewBindings.findChildViewById(rootView, id);
      if (bottomValueOne == null) {
        break missingId;
      }

      id = R.id.divider_two;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.secondary_value;
      AppCompatImageView secondaryValue = ViewBindings.findChildViewById(rootView, id);
      if (secondaryValue == null) {
        break missingId;
      }

      id = R.id.todo_foot_note_text;
      MaterialTextView todoFootNoteText = ViewBindings.findChildViewById(rootView, id);
      if (todoFootNoteText == null) {
        break missingId;
      }

      id = R.id.from_note_text_view;
      MaterialTextView fromNoteTextView = ViewBindings.findChildViewById(rootView, id);
      if (fromNoteTextView == null) {
        break missingId;
      }

      id = R.id.pdf_note_text_view;
      MaterialTextView pdfNoteTextView = ViewBindings.findChildViewById(rootView, id);
      if (pdfNoteTextView == null) {
        break missingId;
      }

      id = R.id.pdf_foot_note_text;
      MaterialTextView pdfFootNoteText = ViewBindings.findChildViewById(rootView, id);
      if (pdfFootNoteText == null) {
        break missingId;
      }

      id = R.id.pdf_app_link_text;
      MaterialTextView pdfAppLinkText = ViewBindings.findChildViewById(rootView, id);
      if (pdfAppLinkText == null) {
        break missingId;
      }

      id = R.id.pdf_app_link_text2;
      MaterialTextView pdfAppLinkText2 = ViewBindings.findChildViewById(rootView, id);
      if (pdfAppLinkText2 == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Most of them are
      // MaterialTextView, so swapping two of them still compiles and would silently bind the wrong
      // widgets.
      return new PdfLayoutBinding((ConstraintLayout) rootView, previewContent, shareImageLayout,
          primaryLabel, mainSubtitleValue, titleText, titleDescription, dueDate, dividerOne,
          bottomLabelTwo, bottomValueTwo, secondarySubtitle, labelSubtask, headerLabel, headerValue,
          labelTag, bottomValueOne, dividerTwo, secondaryValue, todoFootNoteText, fromNoteTextView,
          pdfNoteTextView, pdfFootNoteText, pdfAppLinkText, pdfAppLinkText2);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry name, so the
    // message points at the exact missing id.
    String missingId = rootView.getResources().getResourceName(id);
    // "Missing required view with ID: " is prefixed to that resource name to form the exception
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
