/*
 * Supplies lock-screen actions chosen by an integer kind. Kind 0 builds an AppUpdateHelper for the
 * host activity, kind 1 leaves the lock screen, and the remaining kinds restore the title.
 */
package app.activity

import androidx.appcompat.app.AppCompatActivity
import app.presentation.AppUpdateHelper
import app.ui.binding.LockScreenBinding
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.exitApp
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.getColorOrDefault
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker.LockScreenFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets.AddTaskFromWidgetActivity

class LockScreenProvider(val fragment: LockScreenFragment, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            // Throws if the fragment has no activity or it is not an AppCompatActivity.
            0 -> return AppUpdateHelper(fragment.getActivity() as AppCompatActivity)
            // The exit path depends on the entry point. From settings, only the current activity
            // finishes. From a widget, isLockClosed is set and the whole affinity finishes.
            // Otherwise the app exits. A detached fragment skips the exit.
            1 -> { val lockFragment = fragment; if (lockFragment.fromSettings) { val mainActivity = lockFragment.getActivity(); mainActivity?.finish() } else { if (lockFragment.fromWidget) { AddTaskFromWidgetActivity.isLockClosed = true; val activity = lockFragment.getActivity(); activity?.finishAffinity() } else { val activity = lockFragment.getActivity(); if (activity != null) { activity.exitApp() } } }; return Unit }
            2 -> { fragment.resetTitle(); return Unit }
            3 -> { fragment.resetTitle(); return Unit }
            else -> { val lockFragment = fragment; val binding = lockFragment.binding as LockScreenBinding; binding.titleText.setText(lockFragment.getString(R.string.labelLockYourApp)); val context = lockFragment.getContext(); if (context != null) { val color = context.getColorOrDefault(R.color.black); (lockFragment.binding as LockScreenBinding).titleText.setTextColor(color) }; return Unit }
        }
    }
}
