/*
 * Holds the nine text and layout views of the layout_share_detail_panel layout under a
 * ConstraintLayout root. bind walks the ids in a fixed order, from share_text_layout through
 * bottom_value_one, and the first miss ends the block with a NullPointerException. When every
 * lookup succeeds, the views go to the private constructor in the same order, each to its own
 * field with no field sharing a view. inflate creates the tree unattached, adds it to parent
 * itself when asked, and then binds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.renrino.todolist.reminders.scheduleplanner.checklist.R;

/**
 * Binding for the layout_share_detail_panel layout.
 */
public final class DetailPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout shareTextLayout;

  @NonNull
  public final MaterialTextView typeLabel;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView titleDescription;

  @NonNull
  public final MaterialTextView dueDate;

  @NonNull
  public final MaterialTextView headerLabel;

  @NonNull
  public final MaterialTextView bottomLabelOne;

  @NonNull
  public final MaterialTextView appLinkLabel;

  @NonNull
  public final MaterialTextView bottomValueOne;

  /**
   * Parameter order matches the lookup order in bind; swapping two MaterialTextView arguments
   * would still compile but put views in the wrong fields.
   */
  private DetailPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout shareTextLayout, @NonNull MaterialTextView typeLabel,
      @NonNull MaterialTextView titleText, @NonNull MaterialTextView titleDescription,
      @NonNull MaterialTextView dueDate, @NonNull MaterialTextView headerLabel,
      @NonNull MaterialTextView bottomLabelOne, @NonNull MaterialTextView appLinkLabel,
      @NonNull MaterialTextView bottomValueOne) {
    this.rootView = rootView;
    this.shareTextLayout = shareTextLayout;
    this.typeLabel = typeLabel;
    this.titleText = titleText;
    this.titleDescription = titleDescription;
    this.dueDate = dueDate;
    this.headerLabel = headerLabel;
    this.bottomLabelOne = bottomLabelOne;
    this.appLinkLabel = appLinkLabel;
    this.bottomValueOne = bottomValueOne;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root is never attached by the inflater; parent, when given, only shapes its layout
    // parameters.
    View root = inflater.inflate(R.layout.layout_share_detail_panel, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailPanelBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one is reported by its resource name.
    int id;
    // Nine lookups run in sequence; if, say, due_date is absent, the first four succeed, the break
    // leaves id at due_date, and the last four are never searched.
    missingId: {
      id = R.id.share_text_layout;
      LinearLayout shareTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareTextLayout == null) {
        break missingId;
      }

      id = R.id.type_label;
      MaterialTextView typeLabel = ViewBindings.findChildViewById(rootView, id);
      if (typeLabel == null) {
        break missingId;
      }

      // titleText uses the camel-case id R.id.titleText, unlike the underscore ids around it, so
      // the layout must declare it with that exact name.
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

      id = R.id.header_label;
      MaterialTextView headerLabel = ViewBindings.findChildViewById(rootView, id);
      if (headerLabel == null) {
        break missingId;
      }

      id = R.id.bottom_label_one;
      MaterialTextView bottomLabelOne = ViewBindings.findChildViewById(rootView, id);
      if (bottomLabelOne == null) {
        break missingId;
      }

      id = R.id.app_link_label;
      MaterialTextView appLinkLabel = ViewBindings.findChildViewById(rootView, id);
      if (appLinkLabel == null) {
        break missingId;
      }

      id = R.id.bottom_value_one;
      MaterialTextView bottomValueOne = ViewBindings.findChildViewById(rootView, id);
      if (bottomValueOne == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and throws ClassCastException otherwise, only
      // after all nine views are found.
      return new DetailPanelBinding((ConstraintLayout) rootView, shareTextLayout, typeLabel,
          titleText, titleDescription, dueDate, headerLabel, bottomLabelOne, appLinkLabel,
          bottomValueOne);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
