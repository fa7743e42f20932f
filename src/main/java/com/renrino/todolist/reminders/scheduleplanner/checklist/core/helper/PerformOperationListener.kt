/*
 * Reports an operation result to the activity first, then runs the owner's callback only for true
 * and only if it is set.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.core.helper

import android.app.Activity

internal class PerformOperationListener(
    private val activity: Activity,
    private val owner: OperationOwner,
) : (Boolean) -> Unit {
    override fun invoke(booleanValue: Boolean) {
        activity.handleOperationResult()
        if (booleanValue) {
            owner.callback?.invoke()
        }
    }
}
