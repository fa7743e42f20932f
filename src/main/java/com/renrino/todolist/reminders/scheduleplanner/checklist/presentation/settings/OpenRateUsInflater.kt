package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings

import android.view.LayoutInflater
import com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.RateUsDialogBinding

/**
 * Inflates the rate-us dialog binding wherever a LayoutInflater-to-binding function is expected.
 */
object OpenRateUsInflater : Function1<LayoutInflater, RateUsDialogBinding> {
    override fun invoke(layoutInflater: LayoutInflater): RateUsDialogBinding {
        return RateUsDialogBinding.inflate(layoutInflater)
    }
}

/**
 * The rate-us dialog's inflater under the name the rate-us row passes it by.
 */
val OpenRateUsDialogAction: (LayoutInflater) -> RateUsDialogBinding = OpenRateUsInflater
