/*
 * Inflates the preview-select list row and wraps it in a PreviewSelectRecyclerLayoutBinding, using
 * the (inflater, parent, attachToParent) shape that binding inflate references take. The row is
 * inflated with attachToParent false and is added to the parent afterwards only when the third
 * argument is true. The card, image and select views must all be present; otherwise the first
 * missing one is named in a NullPointerException.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.gallery

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.card.MaterialCardView
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.PreviewSelectRecyclerLayoutBinding

object ImagePreviewSelectInflater : Function3<LayoutInflater, ViewGroup?, Boolean, PreviewSelectRecyclerLayoutBinding> {

    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ): PreviewSelectRecyclerLayoutBinding {
        val root = p1.inflate(R.layout.preview_select_recycler_layout, p2, false)
        if (p3) {
            // When p3 is true the parent must be non-null, or the !! throws.
            p2!!.addView(root)
        }
        val cardHolder =
            ViewBindings.findChildViewById<MaterialCardView>(root, R.id.card)
        val image =
            ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.image)
        val select =
            ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.select)
        if (cardHolder != null && image != null && select != null) {
            return PreviewSelectRecyclerLayoutBinding(root as ConstraintLayout, image)
        }
        // The checks run in a fixed order, so only the first missing view is reported even when
        // several are absent.
        val missingId = if (cardHolder == null) {
            R.id.card
        } else if (image == null) {
            R.id.image
        } else {
            R.id.select
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
