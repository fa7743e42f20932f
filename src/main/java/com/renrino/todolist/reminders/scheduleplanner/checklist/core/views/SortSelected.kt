/*
 * Applies a sort picked in the sort chooser. It sets the sort on the home fragment, logs one
 * analytics event for each named sort value and saves the sort under the SORT_BY preference. It
 * then re-filters the list when a category is selected. The preference write is synchronous, so
 * the saved value is in place before the filter runs.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.core.views

import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.Sort
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.AppUtils
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.home.HomeFragment
import json.JsonConverter
import prefs.PrefsUtils
import kotlin.reflect.KClass

internal class SortSelected(private val homeFragment: HomeFragment) : (Sort) -> Unit {

    override fun invoke(sort: Sort) {
        homeFragment.sort = sort
        // Sort values not named here log nothing, but they are still set, stored and applied.
        when (sort) {
            Sort.MOST_RECENT -> {
                AppUtils.logEvent("sort_recent_click", "sort_recent_click")
            }
            Sort.DUE_DATE -> {
                AppUtils.logEvent("sort_date_time_click", "sort_date_time_click")
            }
            Sort.A_TO_Z -> {
                AppUtils.logEvent("sort_a_to_z_click", "sort_a_to_z_click")
            }
            Sort.Z_TO_A -> {
                AppUtils.logEvent("sort_z_to_a_click", "sort_z_to_a_click")
            }
            Sort.BOOKMARKED -> {
                AppUtils.logEvent("sort_bookmarked_click", "sort_bookmarked_click")
            }
            else -> {
            }
        }
        // With no context, for example when the fragment is detached, nothing is saved, but the
        // sort is still set on the fragment.
        val prefs = homeFragment.context?.let { it1 -> PrefsUtils.getPrefs(it1) }
        if (prefs != null) {
            val editor = prefs.edit()
            val key = "SORT_BY"
            val value: Any = sort
            // Picks the editor method from the stored value's type, falling back to JSON
            val valueClass: KClass<*> = Sort::class
            when (valueClass) {
                Boolean::class -> editor.putBoolean(key, value as Boolean)
                Float::class -> editor.putFloat(key, value as Float)
                Int::class -> editor.putInt(key, value as Int)
                Long::class -> editor.putLong(key, value as Long)
                String::class -> editor.putString(key, value as String)
                else -> if (value is Set<*>) {
                    @Suppress("UNCHECKED_CAST")
                    editor.putStringSet(key, value as MutableSet<String>)
                } else {
                    // A Sort matches none of the typed branches and is not a Set, so it is stored
                    // as a JSON string.
                    editor.putString(key, JsonConverter().toJson(sort))
                }
            }
            // commit writes synchronously and returns whether it succeeded, and that result is
            // ignored here.
            editor.commit()
        }
        // Re-filtering runs only when a category is selected. With none selected, nothing is
        // re-filtered here.
        homeFragment.selectedCategory?.let {
            homeFragment.filterByCategory(it)
        }
    }
}
