/*
 * Inflates the image-select list row and builds an ImageSelectRecyclerLayoutBinding from it,
 * following the (inflater, parent, attachToParent) function shape used for binding inflation. The
 * row is always inflated without being attached and is added to the parent afterwards only when
 * the third argument is true. The card, image, GIF badge and check-select views are all required
 * and are passed to the binding together with the root. If any of them is missing, the first
 * absent one in check order is reported by resource name in a NullPointerException.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.gallery

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.card.MaterialCardView
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.ImageSelectRecyclerLayoutBinding

object ImageSelectionInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ImageSelectRecyclerLayoutBinding> {

    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ): ImageSelectRecyclerLayoutBinding {
        // Passing the parent while attachToParent is false lets the root take layout params from
        // the parent without being added to it yet.
        val root = p1.inflate(R.layout.image_select_recycler_layout, p2, false)
        if (p3) {
            p2!!.addView(root)
        }
        val card = ViewBindings.findChildViewById<MaterialCardView>(root, R.id.card)
        val image = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.imageView)
        val gifIcon =
            ViewBindings.findChildViewById<TextView>(root, R.id.gifIcon)
        val checkSelect =
            ViewBindings.findChildViewById<TextView>(root, R.id.checkSelect)
        // The root is cast to ConstraintLayout, which throws ClassCastException if the layout's
        // root view is of another type.
        return if (card != null && image != null && gifIcon != null && checkSelect != null) {
            ImageSelectRecyclerLayoutBinding(root as ConstraintLayout, card, image, gifIcon, checkSelect)
        } else {
            // Example: if the card and image exist but gifIcon does not, the message names gifIcon
            // even when checkSelect is also missing.
            val missingId =
                if (card == null) {
                    R.id.card
                } else if (image == null) {
                    R.id.imageView
                } else if (gifIcon == null) {
                    R.id.gifIcon
                } else {
                    R.id.checkSelect
                }
            // getResourceName returns the full "package:type/entry" form, which makes the error
            // name the exact view ID.
            val resourceName = root.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
