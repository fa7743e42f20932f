package calendarview.handlers

import com.bumptech.glide.d_2
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.showBottomSheetSafely
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.calendarview.CalendarFullViewFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.others.RateUsSheetFragment

/**
 * Follow-ups on the calendar screen. Kind 0 offers the rating sheet after a task is done; any
 * other kind refreshes the widgets after a task was duplicated and asks for the notification
 * permission if it is missing.
 */
class ActionCallback(private val fragment: CalendarFullViewFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                if (!fragment.isAdded || fragment.settingsViewModel.isTaskDoneRateShown()) return
                fragment.settingsViewModel.setTaskDoneRate()
                val sheet = RateUsSheetFragment::class.java.newInstance()
                fragment.showBottomSheetSafely(sheet, sheet.javaClass.simpleName)
            }
            else -> {
                fragment.activity?.let { d_2.updateWidgets(it, "$fragment _onTaskDuplicate") }
                fragment.requestNotificationPermission()
            }
        }
    }
}
