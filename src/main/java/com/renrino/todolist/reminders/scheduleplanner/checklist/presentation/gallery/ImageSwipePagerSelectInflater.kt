/*
 * Forwards the inflater, parent and attach flag to SwipePagerLayoutBinding.inflate, which gives
 * the same layout as ImageSwipePagerInflater, exposed as a function value for code that takes an
 * inflater lambda.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.gallery

import android.view.LayoutInflater
import android.view.ViewGroup
import com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.SwipePagerLayoutBinding

internal object ImageSwipePagerSelectInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> SwipePagerLayoutBinding {

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): SwipePagerLayoutBinding = SwipePagerLayoutBinding.inflate(inflater, parent, attachToParent)
}
