/*
 * Runs the activity's resume steps when notified, ignoring the Boolean; applyResumeState always
 * runs before handleResume.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.core.helper

import android.app.Activity
import common.applyResumeState

internal class ActivityResumedListener(
    private val activity: Activity
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        activity.applyResumeState()
        activity.handleResume()
    }
}
