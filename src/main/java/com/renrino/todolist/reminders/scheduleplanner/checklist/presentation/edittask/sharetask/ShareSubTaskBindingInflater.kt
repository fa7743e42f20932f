/*
 * Inflates the share sub-task row and wraps it in a ShareSubTaskLayoutBinding, failing at once if
 * a required child is absent. The layout is inflated detached and added to the parent only on
 * request. The title and close views are then looked up recursively from the root before the
 * binding is built.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.edittask.sharetask

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.helpers.AppHelpers
import com.google.android.material.textview.MaterialTextView
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import app.ui.binding.ShareSubTaskLayoutBinding

internal object ShareSubTaskBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ShareSubTaskLayoutBinding> {
  override fun invoke(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean,
  ): ShareSubTaskLayoutBinding {
    // Passing false makes inflate return the layout's own top view rather than parent, so root can
    // be cast and attached by hand below.
    val root = inflater.inflate(R.layout.share_sub_task_layout, parent, false)
    if (attachToParent) {
      // A caller asking to attach must pass a non-null parent, or this throws.
      parent!!.addView(root)
    }
    // Assumes the layout's top view is a ConstraintLayout; any other root type throws
    // ClassCastException here.
    val rootView = root as ConstraintLayout
    val checkTitle = AppHelpers.findViewByIdRecursive(root, R.id.checkTitle) as MaterialTextView?
    if (checkTitle == null) {
      val retVal = rootView
      val missingId = retVal.resources.getResourceName(R.id.checkTitle)
      // The message carries the full resource name of the missing view, so a layout mismatch is
      // easy to trace.
      throw NullPointerException("Missing required view with ID: " + missingId)
    }
    val closeButton = AppHelpers.findViewByIdRecursive(root, R.id.closeButton) as AppCompatImageView?
    return if (closeButton == null) {
      val retVal = rootView
      val missingId = retVal.resources.getResourceName(R.id.closeButton)
      throw NullPointerException("Missing required view with ID: " + missingId)
    } else {
      ShareSubTaskLayoutBinding(
        rootView,
        checkTitle,
        closeButton,
      )
    }
  }
}
