/*
 * Runs a share task in three steps. The init callback runs in the caller's context, the job runs
 * on the IO dispatcher, and the action then gets the job's result back in the caller's context.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils

import app.database.ShareTaskJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.sharetask.ShareFilesAction
import app.sharetask.ShareTaskInitCallback

internal suspend fun executeAsyncTask(
    init: ShareTaskInitCallback, action: ShareFilesAction, job: ShareTaskJob
) {
    init.invoke()
    // uses another dispatcher for blocking IO action
    val result = withContext(Dispatchers.IO) {
        job.invoke()
    }
    action.invoke(result)
}
