/*
 * Inflates the lock setup screen's binding for its fragment base class.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker

import android.view.LayoutInflater
import android.view.ViewGroup

import com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.FragmentAppLockSetupBinding

/**
 * register is the attach-to-parent flag of the generated inflate.
 */
val FragmentAppLockSetupInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAppLockSetupBinding =
    { inflater: LayoutInflater, parent: ViewGroup?, register: Boolean ->
        FragmentAppLockSetupBinding.inflate(inflater, parent, register)
    }
