/*
 * Binds the bottom_sheet_recycler_layout views to typed fields. bind finds five views by id in a
 * fixed order and stops with a NullPointerException naming the first absent one; the constructor
 * then stores each found view in two fields, so the ten public fields name only five distinct
 * views. Unlike the other bindings here, the constructor is public, so code can also build an
 * instance from views it already holds without any lookup. inflate never lets the inflater attach
 * the tree and adds it to parent itself when asked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.renrino.todolist.reminders.scheduleplanner.checklist.R;

/**
 * Binding for the bottom_sheet_recycler_layout layout.
 */
public final class BottomSheetRecyclerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView allImagesTitle;

  @NonNull
  public final MaterialTextView imageCount;

  @NonNull
  public final AppCompatImageView doneButton;

  @NonNull
  public final AppCompatImageView albumCover;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView albumName;

  @NonNull
  public final AppCompatRadioButton timePicker;

  @NonNull
  public final AppCompatRadioButton radioButton;

  @NonNull
  public final MaterialCardView itemCard;

  @NonNull
  public final MaterialCardView cardView;

  /**
   * Nothing here checks the arguments, so a direct caller must supply all five views itself; each
   * is stored twice below.
   */
  public BottomSheetRecyclerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView allImagesTitle, @NonNull AppCompatImageView doneButton,
      @NonNull MaterialTextView titleText, @NonNull AppCompatRadioButton timePicker,
      @NonNull MaterialCardView itemCard) {
    this.rootView = rootView;
    this.allImagesTitle = allImagesTitle;
    // imageCount is the same MaterialTextView as allImagesTitle, not a separate view; the same
    // pairing holds for albumCover with doneButton, albumName with titleText, radioButton with
    // timePicker and cardView with itemCard.
    this.imageCount = this.allImagesTitle;
    this.doneButton = doneButton;
    this.albumCover = this.doneButton;
    this.titleText = titleText;
    this.albumName = this.titleText;
    this.timePicker = timePicker;
    this.radioButton = this.timePicker;
    this.itemCard = itemCard;
    this.cardView = this.itemCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws at addView, since root is added to parent
    // directly.
    View root = inflater.inflate(R.layout.bottom_sheet_recycler_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRecyclerLayoutBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one is reported by its resource name.
    int id;
    // Lookups run in the order of the constructor's parameters; e.g. when only allImagesTitle is
    // found, the break leaves id at doneButton and titleText, timePicker and itemCard are never
    // searched.
    missingId: {
      id = R.id.allImagesTitle;
      MaterialTextView allImagesTitle = ViewBindings.findChildViewById(rootView, id);
      if (allImagesTitle == null) {
        break missingId;
      }

      id = R.id.doneButton;
      AppCompatImageView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.timePicker;
      AppCompatRadioButton timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.itemCard;
      MaterialCardView itemCard = ViewBindings.findChildViewById(rootView, id);
      if (itemCard == null) {
        break missingId;
      }

      return new BottomSheetRecyclerLayoutBinding((ConstraintLayout) rootView, allImagesTitle,
          doneButton, titleText, timePicker, itemCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
