/*
 * Reacts to a new calendar task list for CalendarFullViewFragment by refreshing the fragment's
 * task cache, hiding the loading view and redrawing the calendar for the selected day. When the
 * list is not empty and the user is not premium, it also brings up CongratulationMsgFragment,
 * skipping it if a copy with the same tag is already added. When the list is empty, it starts
 * InitRecyclerViewCoroutine, but only while isViewActive is still true.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.calendarview

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeGone
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.showBottomSheetSafely
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskFullData
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.others.CongratulationMsgFragment
import kotlinx.coroutines.launch

class CalendarListCallback(private val fragment: CalendarFullViewFragment) : Function1<List<TaskFullData>, Unit>, Observer<List<TaskFullData>> {
    /**
     * Being both a Function1 and a LiveData Observer lets one instance be passed either way, and
     * both paths run invoke.
     */
    override fun onChanged(value: List<TaskFullData>) = invoke(value)

    override fun invoke(p1: List<TaskFullData>) {
        fragment.apply {
            // allTasks is replaced rather than merged, so after this step it holds exactly the
            // latest emitted list.
            allTasks.clear()
            allTasks.addAll(p1)
            binding!!.loadingView.makeGone()
            val lastSelectedDay = getTasksForSelectedDay(allTasks)
            logMessage("stringTime: localList 2-> ${lastSelectedDay.size}")
            updateCalendarDates(lastSelectedDay.toMutableList())

            if (p1.isNotEmpty()) {
                if (!settingsViewModel.isPremium()) {
                    CongratulationMsgFragment().apply {
                        fun showFragment(dialog: CongratulationMsgFragment) {
                            val host = this@CalendarListCallback.fragment
                            val existingFragment =
                                host.childFragmentManager.findFragmentByTag(dialog::class.java.simpleName)
                            // A host that is not added, or whose activity is finishing, is treated
                            // the same as saved state, so no dialog is shown then.
                            val isStateSaved = host.isStateSaved || !host.isAdded || (host.activity?.isFinishing == true)
                            if (!isStateSaved) {
                                // The lookup uses the class simple name as its tag, the same tag
                                // the dialog is shown under, so a repeat emission does not stack a
                                // second copy.
                                if (existingFragment?.isAdded == true) {
                                    logMessage("showFragment:added not")
                                } else {
                                    logMessage("showFragment:added once")
                                    host.showBottomSheetSafely(dialog, dialog.javaClass.simpleName)
                                }
                            } else {
                                logMessage("showFragment: State saved, cannot show dialog")
                            }
                        }
                        showFragment(this)
                        this.useAltTitle = true
                        this.extraInt3 = 0
                        this.extraInt2 = 0
                        this.extraInt1 = 0
                    }
                }
            } else {
                if (isViewActive) {
                    // Clearing the flag before launching means later empty emissions skip the
                    // launch.
                    isViewActive = false
                    lifecycleScope.launch {
                        InitRecyclerViewCoroutine(fragment = this@CalendarListCallback.fragment)
                    }
                }
            }
        }
    }
}
