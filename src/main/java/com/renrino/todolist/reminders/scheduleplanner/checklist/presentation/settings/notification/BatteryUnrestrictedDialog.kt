package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.notification

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.main.PermissionHelper
import com.renrino.todolist.reminders.scheduleplanner.checklist.R

/**
 * Asks the user to lift the battery restriction that keeps the quick-add notification from
 * running; the confirm button runs onConfirm, which opens the system setting.
 */
fun PermissionHelper.showBatteryUnrestrictedDialog(context: Context, onConfirm: () -> Unit) {
    AlertDialog.Builder(context)
        .setTitle(R.string.battery_unrestricted_title)
        .setMessage(R.string.battery_unrestricted_message)
        .setPositiveButton(R.string.battery_unrestricted_open) { dialog, _ ->
            dialog.dismiss()
            onConfirm()
        }
        .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
        .show()
}
