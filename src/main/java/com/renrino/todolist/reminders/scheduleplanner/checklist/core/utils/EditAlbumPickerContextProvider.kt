/*
 * Gives the fragment's Context on demand, throwing from requireContext when the fragment is
 * detached.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils

import android.content.Context
import androidx.fragment.app.Fragment

internal class EditAlbumPickerContextProvider(
    private val fragment: Fragment
) : () -> Context {
    override fun invoke(): Context = fragment.requireContext()
}
