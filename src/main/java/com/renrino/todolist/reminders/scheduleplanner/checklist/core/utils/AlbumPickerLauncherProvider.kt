/*
 * Returns the same PickerLauncher on every call, typed only as Any.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils

import picker.PickerLauncher

internal class AlbumPickerLauncherProvider(
    private val launcher: PickerLauncher
) : () -> Any {
    override fun invoke(): Any = launcher
}
