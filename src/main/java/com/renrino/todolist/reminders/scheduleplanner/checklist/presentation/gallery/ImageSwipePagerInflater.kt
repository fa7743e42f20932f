/*
 * Wraps SwipePagerLayoutBinding.inflate as a plain (LayoutInflater, ViewGroup?, Boolean) function
 * value, so it can be passed wherever an inflater function is expected. It only forwards its three
 * arguments.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.gallery

import android.view.LayoutInflater
import android.view.ViewGroup
import com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.SwipePagerLayoutBinding

internal object ImageSwipePagerInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> SwipePagerLayoutBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): SwipePagerLayoutBinding = SwipePagerLayoutBinding.inflate(inflater, parent, attachToParent)
}
