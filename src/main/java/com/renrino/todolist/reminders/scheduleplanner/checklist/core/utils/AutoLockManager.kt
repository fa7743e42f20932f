package com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils

import android.content.Context

/**
 * Holds the Context it is built with as a read-only property and nothing more.
 */
class AutoLockManager(val context: Context)
