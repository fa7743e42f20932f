/*
 * Fetches the fragment's Context at call time; requireContext throws unless the fragment is
 * attached.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils

import android.content.Context
import androidx.fragment.app.Fragment

internal class PhotoPickerContextProvider(
    private val fragment: Fragment
) : () -> Context {
    override fun invoke(): Context = fragment.requireContext()
}
