/*
 * Hands back the stored photo PickerLauncher on each call, exposed as Any.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils

import picker.PickerLauncher

internal class PhotoPickerLauncherProvider(
    private val photoPickerLauncher: PickerLauncher
) : () -> Any {
    override fun invoke(): Any = photoPickerLauncher
}
