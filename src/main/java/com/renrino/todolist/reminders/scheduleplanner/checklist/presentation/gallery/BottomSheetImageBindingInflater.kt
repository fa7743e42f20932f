/*
 * Inflates the image bottom-sheet layout into a FragmentBottomSheetImageBinding. The recycler view
 * and the title must both exist, or inflation stops with a NullPointerException naming the missing
 * resource. Only the root and the recycler view are passed to the binding; the title is required
 * but not passed on.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.gallery

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.helpers.AppHelpers
import com.google.android.material.textview.MaterialTextView
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.FragmentBottomSheetImageBinding

internal object BottomSheetImageBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentBottomSheetImageBinding> {
  override fun invoke(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean,
  ): FragmentBottomSheetImageBinding {
    // Inflated detached so root is the layout's own top view, not parent.
    val root = inflater.inflate(R.layout.fragment_bottom_sheet_image, parent, false)
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent!!.addView(root)
    }
    val existingNamedView = AppHelpers.findViewByIdRecursive(root, R.id.recyclerView) as RecyclerView?
    if (existingNamedView == null) {
      val missingId = root.resources.getResourceName(R.id.recyclerView)
      // The first missing view stops the lookup; later ones are not checked.
      throw NullPointerException("Missing required view with ID: " + missingId)
    }
    val bottomSheetTitle = AppHelpers.findViewByIdRecursive(root, R.id.bottomSheetTitle) as MaterialTextView?
    return if (bottomSheetTitle == null) {
      val missingId = root.resources.getResourceName(R.id.bottomSheetTitle)
      throw NullPointerException("Missing required view with ID: " + missingId)
    } else {
      // The root is cast here, so a non-ConstraintLayout top view throws ClassCastException.
      FragmentBottomSheetImageBinding(
        root as ConstraintLayout,
        existingNamedView,
      )
    }
  }
}
