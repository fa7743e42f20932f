/*
 * Blocks a background worker until the endTime in its input data passes, checking for cancellation
 * each second, then turns auto lock on in preferences. A cancelled run returns success without
 * setting the flag.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.worker

import android.content.Context
import androidx.annotation.Keep
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.compat.getPreferences
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage

@Keep
class CountdownWorker(
    private val context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {
    override fun doWork(): Result {
        // A missing or non-Long endTime becomes the current time, so the loop is skipped and the
        // flag is set at once.
        val endTime = inputData.keyValueMap["endTime"] as? Long ?: System.currentTimeMillis()
        while (System.currentTimeMillis() < endTime) {
            if (isStopped) {
                logMessage("Work cancelled for auto lock")
                return Result.success()
            }
            val remainingTime = endTime - System.currentTimeMillis()
            if (remainingTime > 0) {
                // With endTime 3500 ms ahead, the loop sleeps four times, and cancellation is
                // noticed within a second.
                Thread.sleep(1000)
                logMessage("remainingTime: ${(remainingTime / 1000)} seconds")
            } else
                break
        }
        val prefs = context.getPreferences()
        with(prefs.edit()) {
            putBoolean("isAutoLockEnabled", true)
            commit()
        }
        return Result.success()
    }
}
