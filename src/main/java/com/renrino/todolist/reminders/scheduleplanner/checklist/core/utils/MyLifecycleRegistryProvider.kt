/*
 * Builds a fresh LifecycleRegistry for the stored owner on each call, so callers needing one
 * shared registry must keep the result.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

internal class MyLifecycleRegistryProvider(
    private val myLifecycleOwner: LifecycleOwner
) : () -> LifecycleRegistry {
    override fun invoke(): LifecycleRegistry = LifecycleRegistry(myLifecycleOwner)
}
