package app.activity

import android.app.Activity
import com.renrino.todolist.reminders.scheduleplanner.checklist.R

/**
 * Error callback of sendEmail for the feedback screen (ActionDispatcher kind 5): runs when no app
 * could take the mail intent and tells the user so. Kind 6 is the only one used.
 */
class EmailSentCallback(val activity: Activity, val kind: Int) : () -> Unit {
    override fun invoke() {
        com.bumptech.glide.d_2.showToast(activity, activity.getString(R.string.no_email_app))
    }
}
