/*
 * Shows a bottom sheet of sort options and ticks the one saved under the "SORT_BY" preference.
 * setupViews reads and decodes that stored value. bindSortOption wires each row and its checkbox
 * to onClickSort followed by dismiss. onClickSort forwards the choice to two optional listeners,
 * homeFragmentHandler and onSortSelected, which the opener sets before the sheet is shown.
 * actionListener reads and writes the same field as homeFragmentHandler.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.sort

import app.activity.ActionDispatcher
import android.widget.CheckBox
import android.widget.LinearLayout
import base.FragmentContextWrapper
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.Sort
import compat.getPreferences
import app.ui.binding.FragmentSortBottomBinding
import app.editor.listeners.HomeFragmentHandler
import serialization.GsonSerializer

class SortBottomFragment : Hilt_SortBottomFragment<FragmentSortBottomBinding>(
    SortBottomFragmentInflater
) {
    override fun setupViews() {
        setBehaviorHeight(R.dimen.sort_bottom_sheet_height)

        // Pairs each sort value with its checkbox, so that the stored value can be turned into the
        // box to tick.
        val checkBoxMap = with(binding!!) {
            mapOf(
                Sort.MOST_RECENT to checkRecent,
                Sort.DUE_DATE to checkDueDate,
                Sort.A_TO_Z to checkAz,
                Sort.Z_TO_A to checkZa,
                Sort.BOOKMARKED to checkBookmarked
            )
        }

        // This is skipped while the fragment has no context, and then no box is ticked.
        this.context?.let { context ->
            // Checks the box that belongs to the stored sort order
            val checkSelected = ActionDispatcher(checkBoxMap, 12)
            // The context must be a FragmentContextWrapper, or this cast throws.
            val sharedPreferences = (context as FragmentContextWrapper).getPreferences()
            val gson = GsonSerializer()
            val stringData = sharedPreferences.getString("SORT_BY", null)
            val sort = gson.fromJson(Sort::class.java, stringData)
            // A null result, such as when nothing is stored yet, falls back to MOST_RECENT.
            if (sort == null) {
                checkSelected(Sort.MOST_RECENT)
            } else {
                checkSelected(sort)
            }
        }

        bindSortOption(binding!!.linearMostRecent, binding!!.checkRecent, Sort.MOST_RECENT)
        bindSortOption(binding!!.linearDueDate, binding!!.checkDueDate, Sort.DUE_DATE)
        bindSortOption(binding!!.linearAz, binding!!.checkAz, Sort.A_TO_Z)
        bindSortOption(binding!!.linearZa, binding!!.checkZa, Sort.Z_TO_A)
        bindSortOption(binding!!.linearBookmarked, binding!!.checkBookmarked, Sort.BOOKMARKED)
    }

    var selectedSort: Sort = Sort.MOST_RECENT
    var homeFragmentHandler: HomeFragmentHandler? = null

    fun bindSortOption(view: LinearLayout, checkBox: CheckBox, sort: Sort) {
        // The row and its checkbox both report the same sort, and the listeners run before the
        // sheet is dismissed.
        view.setOnClickListener {
            onClickSort(sort)
            dismiss()
        }
        checkBox.setOnClickListener {
            onClickSort(sort)
            dismiss()
        }
    }

    /** Told each picked sort when the sheet was opened through SortByClick. */
    var onSortSelected: ((Sort) -> Unit)? = null

    /** homeFragmentHandler, under the name the home menu sets it by. */
    var actionListener: HomeFragmentHandler?
        get() = homeFragmentHandler
        set(value) {
            homeFragmentHandler = value
        }

    /** Hands the picked sort to whichever opener listens. */
    fun onClickSort(sort: Sort) {
        // When both listeners are set, both receive the sort, and homeFragmentHandler gets it
        // first.
        homeFragmentHandler?.invoke(sort)
        onSortSelected?.invoke(sort)
    }
}
