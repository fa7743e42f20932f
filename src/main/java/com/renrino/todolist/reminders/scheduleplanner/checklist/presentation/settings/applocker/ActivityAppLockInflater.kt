/*
 * Inflates the app-lock activity's view binding; AppLockActivity hands it to its base class, which
 * calls it with an inflater.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker

import android.view.LayoutInflater

import com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.ActivityAppLockBinding

val ActivityAppLockInflater: (LayoutInflater) -> ActivityAppLockBinding = { inflater ->
    ActivityAppLockBinding.inflate(inflater)
}
