/*
 * Inflates bottom_sheet_recycler_layout and builds a BottomSheetRecyclerLayoutBinding from five
 * required children: two text views, an image view, a radio button and a card. Each is looked up
 * recursively from the root, in order. The first one missing stops inflation with a
 * NullPointerException naming its resource, so views after it are not checked. The layout is
 * inflated detached and added to parent only when attachToParent is true.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.gallery

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.helpers.AppHelpers
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import app.ui.binding.BottomSheetRecyclerLayoutBinding

internal object BottomSheetImagesBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, BottomSheetRecyclerLayoutBinding> {
  override fun invoke(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean,
  ): BottomSheetRecyclerLayoutBinding {
    // With false, inflate returns the layout's top view rather than parent.
    val root = inflater.inflate(R.layout.bottom_sheet_recycler_layout, parent, false)
    if (attachToParent) {
      // A caller asking to attach must pass a non-null parent.
      parent!!.addView(root)
    }
    // existingNamedView holds the allImagesTitle text view.
    val existingNamedView = AppHelpers.findViewByIdRecursive(root, R.id.allImagesTitle) as MaterialTextView?
    if (existingNamedView == null) {
      val missingId = root.resources.getResourceName(R.id.allImagesTitle)
      throw NullPointerException("Missing required view with ID: " + missingId)
    }
    // A view with this id but of another type throws ClassCastException rather than the
    // missing-view error.
    val doneButton = AppHelpers.findViewByIdRecursive(root, R.id.doneButton) as AppCompatImageView?
    if (doneButton == null) {
      val missingId = root.resources.getResourceName(R.id.doneButton)
      throw NullPointerException("Missing required view with ID: " + missingId)
    }
    val titleText = AppHelpers.findViewByIdRecursive(root, R.id.titleText) as MaterialTextView?
    if (titleText == null) {
      val missingId = root.resources.getResourceName(R.id.titleText)
      throw NullPointerException("Missing required view with ID: " + missingId)
    }
    // Looked up as an AppCompatRadioButton; the layout must declare timePicker with that type.
    val timePicker = AppHelpers.findViewByIdRecursive(root, R.id.timePicker) as AppCompatRadioButton?
    if (timePicker == null) {
      val missingId = root.resources.getResourceName(R.id.timePicker)
      throw NullPointerException("Missing required view with ID: " + missingId)
    }
    val itemCard = AppHelpers.findViewByIdRecursive(root, R.id.itemCard) as MaterialCardView?
    return if (itemCard == null) {
      val missingId = root.resources.getResourceName(R.id.itemCard)
      throw NullPointerException("Missing required view with ID: " + missingId)
    } else {
      // Arguments must follow the binding constructor's order: root, allImagesTitle, doneButton,
      // titleText, timePicker, itemCard.
      BottomSheetRecyclerLayoutBinding(
        root as ConstraintLayout,
        existingNamedView,
        doneButton,
        titleText,
        timePicker,
        itemCard,
      )
    }
  }
}
