/*
 * Function object that turns a LayoutInflater into a DeleteListDialogBinding by calling the
 * binding's own inflate without a parent.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils

import android.view.LayoutInflater
import databinding.DeleteListDialogBinding

internal object DeleteListDialogInflater :
    (LayoutInflater) -> DeleteListDialogBinding {
    override fun invoke(inflater: LayoutInflater): DeleteListDialogBinding =
        DeleteListDialogBinding.inflate(inflater)
}
