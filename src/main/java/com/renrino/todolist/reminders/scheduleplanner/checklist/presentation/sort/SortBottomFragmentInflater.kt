/*
 * Builds the sort sheet's view binding by hand from the fragment_sort_bottom layout. It inflates
 * the layout and attaches it to the container only when asked. It then looks up twelve child views
 * by ID and stops with a NullPointerException at the first one that is missing. The found views,
 * with the root cast to LinearLayoutCompat, are passed to FragmentSortBottomBinding. Because the
 * object is a plain function value, it can be handed to the fragment's base class as its inflater.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.sort

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textview.MaterialTextView
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import app.ui.binding.FragmentSortBottomBinding
import androidx.viewbinding.ViewBindings as ViewFinder

object SortBottomFragmentInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentSortBottomBinding {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentSortBottomBinding {
        // Inflating with attachToRoot set to false returns the layout's own root rather than the
        // container, and the binding needs that root as its root view.
        val root = inflater.inflate(R.layout.fragment_sort_bottom, container, false)
        if (attachToRoot) {
            // A true attachToRoot needs a non-null container, or this throws.
            container!!.addView(root)
        }
        val id = R.id.check_az
        // findChildViewById searches below root and returns null when the ID is absent, and the
        // elvis turns that null into an exception.
        val checkAz = ViewFinder.findChildViewById<CheckBox>(root, id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))

        val id2 = R.id.linear_az
        val linearAz = ViewFinder.findChildViewById<LinearLayout>(root, id2)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id2)))

        val id3 = R.id.check_bookmarked
        val checkBookmarked = ViewFinder.findChildViewById<CheckBox>(root, id3)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id3)))

        val id4 = R.id.linear_bookmarked
        val linearBookmarked = ViewFinder.findChildViewById<LinearLayout>(root, id4)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id4)))

        val id5 = R.id.check_due_date
        val checkDueDate = ViewFinder.findChildViewById<CheckBox>(root, id5)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id5)))

        val id6 = R.id.linear_due_date
        val linearDueDate = ViewFinder.findChildViewById<LinearLayout>(root, id6)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id6)))

        val id7 = R.id.header_more
        // The layout must contain this view as well, and if it is absent, inflation fails here.
        val headerMore = ViewFinder.findChildViewById<MaterialTextView>(root, id7)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id7)))

        val id8 = R.id.check_recent
        val checkRecent = ViewFinder.findChildViewById<CheckBox>(root, id8)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id8)))

        val id9 = R.id.linear_most_recent
        val linearMostRecent = ViewFinder.findChildViewById<LinearLayout>(root, id9)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id9)))

        val id10 = R.id.constraintMore
        val constraintMoreId =
            ViewFinder.findChildViewById<ConstraintLayout>(root, id10)
                ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id10)))

        val id11 = R.id.check_za
        val checkZa = ViewFinder.findChildViewById<CheckBox>(root, id11)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id11)))

        val id12 = R.id.linear_za
        val linearZa = ViewFinder.findChildViewById<LinearLayout>(root, id12)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id12)))


        // The root must be a LinearLayoutCompat, or this cast throws. The views are passed by
        // position, so their order must match the binding's constructor.
        return FragmentSortBottomBinding(
            root as LinearLayoutCompat,
            checkAz, linearAz, checkBookmarked,
            linearBookmarked, checkDueDate, linearDueDate, checkRecent, linearMostRecent,
            checkZa, linearZa
        )
    }
}
