package snooze

import android.content.Context

/**
 * Stores the snooze length used when a reminder is snoozed.
 */
fun setSnoozeTime(context: Context, millis: Long) {
    context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
        .edit()
        .putLong("SNOOZE_TIME", millis)
        .commit()
}
