/*
 * Inflates image_show_recycler_layout and builds an ImageShowRecyclerLayoutBinding from its root,
 * card and thumbnail image. Both children are required and are looked up recursively. A missing
 * one stops inflation with a NullPointerException naming its resource. The layout is inflated
 * detached and added to parent only on request.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.gallery

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.helpers.AppHelpers
import com.google.android.material.card.MaterialCardView
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import app.ui.binding.ImageShowRecyclerLayoutBinding

internal object ImageHorizontalBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ImageShowRecyclerLayoutBinding> {
  override fun invoke(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean,
  ): ImageShowRecyclerLayoutBinding {
    // Passing false makes root the layout's own top view, so it can be cast below.
    val root = inflater.inflate(R.layout.image_show_recycler_layout, parent, false)
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent!!.addView(root)
    }
    val itemCard = AppHelpers.findViewByIdRecursive(root, R.id.itemCard) as MaterialCardView?
    if (itemCard == null) {
      val missingId = root.resources.getResourceName(R.id.itemCard)
      throw NullPointerException("Missing required view with ID: " + missingId)
    }
    val thumbnailImage = AppHelpers.findViewByIdRecursive(root, R.id.thumbnailImage) as AppCompatImageView?
    return if (thumbnailImage == null) {
      val missingId = root.resources.getResourceName(R.id.thumbnailImage)
      throw NullPointerException("Missing required view with ID: " + missingId)
    } else {
      // The root is cast here, so the layout's top view must be a ConstraintLayout.
      ImageShowRecyclerLayoutBinding(
        root as ConstraintLayout,
        itemCard,
        thumbnailImage,
      )
    }
  }
}
