/*
 * Click handler that opens the rate-us dialog, with a callback bound to the settings fragment.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings

import android.view.View

import com.google.android.play.core.appupdate.c_2

import app.settings.SettingsCallback

class OpenRateUsClickListener(private val fragment: SettingsFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        // Does nothing if the fragment has no activity.
        fragment.activity?.let { activity ->
            c_2.showBindingDialog(activity, OpenRateUsDialogAction, SettingsCallback(fragment, 0))
        }
    }
}
