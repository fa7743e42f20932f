/*
 * Holds an application Context and a nullable WorkManager. The enabled flag in the companion is
 * shared by all instances.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils

import android.content.Context
import androidx.work.WorkManager

class AutoLockWrapper(val applicationContext: Context) {
    var workManager: WorkManager? = null

    companion object {
        var enabled: Boolean = false
    }
}
