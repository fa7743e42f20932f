/*
 * Supplies the fragment's Context lazily; requireContext throws if the fragment is not attached
 * when invoked.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils

import android.content.Context
import androidx.fragment.app.Fragment

internal class AlbumPickerContextProvider(
    private val fragment: Fragment
) : () -> Context {
    override fun invoke(): Context = fragment.requireContext()
}
