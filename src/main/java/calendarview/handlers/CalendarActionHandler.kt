/*
 * Routes calendar-screen events to the owning CalendarFullViewFragment. One class serves six
 * callbacks, and the kind fixed at construction picks which branch invoke runs, so each callback
 * site builds its own instance. Each branch casts the untyped value to what it expects: a task, a
 * task list, a list index or nothing. It then works through the fragment's taskViewModel, adapter,
 * settings and navigation. Branches that change a task's state cancel its alarm alongside the
 * database update. The delete, edit and done branches print caught exceptions, while the
 * duplicate, empty-list and add-task branches have no try.
 */
package calendarview.handlers

import android.content.Intent
import androidx.fragment.app.DialogFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.data.model.DateTimeSelect
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskFullData
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.addtask.AddTaskActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.calendarview.CalendarFullViewFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.edittask.EditTaskFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.splash.SplashMainActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.isActivityOnTop
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logFirebaseEvent
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.showBottomSheetSafely
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.showAddTaskNotification
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.playDefaultSound
import java.util.Calendar
import java.util.Date

// kind picks the calendar action: delete, duplicate, empty-list restart, add task, edit task or mark done
class CalendarActionHandler(val fragment: CalendarFullViewFragment, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // A null value does nothing, while a value of another type throws here, before the
                // try is reached.
                value as TaskFullData?
                value?.let {
                    try {
                        // The alarm is cancelled first, then the row is updated with paramDeleted
                        // = true, and showDeleteConfirmation receives the same task object
                        // afterwards.
                        fragment.taskViewModel.cancelAlarm(it)
                        fragment.taskViewModel.updateHomeTask(
                            it.taskTableEntity, paramDeleted = true
                        )
                        fragment.showDeleteConfirmation(it)
                        fragment.activity?.let { activity ->
                            com.bumptech.glide.d_2.updateWidgets(activity, "${fragment} _onDeleteSaveTaskForUndo")
                        }
                        fragment.requestNotificationPermission()
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }
                }
            }
            1 -> {
                value as TaskFullData
                // The duplicate's completion goes to an ActionCallback of kind 2. A null or
                // non-task value throws at the cast above, outside any try.
                val callbackListener = ActionCallback(fragment, 2)
                fragment.duplicateTask(value, callbackListener)
            }
            2 -> {
                value as List<TaskFullData>
                // Only an empty list acts: the app is relaunched from SplashMainActivity and the
                // current activity finished. A non-empty list is ignored.
                if (value.isEmpty()) {
                    fragment.startActivity(Intent(fragment.context, SplashMainActivity::class.java))
                    fragment.activity?.finish()
                }
            }
            3 -> {
                val context = fragment.context
                // When isActivityOnTop reports AddTaskActivity, this returns before logging or
                // launching. A null context skips the check and proceeds to the launch path.
                if (context != null && context.isActivityOnTop(AddTaskActivity::class.java)) {
                    return
                } else {
                    logFirebaseEvent("cal_create_task_click", "cal_create_task_click")
                    fragment.activity?.let { act ->
                        val intent = Intent(act, AddTaskActivity::class.java)
                        val dateTimeSelectAdd = DateTimeSelect()
                        val year = fragment.selectedYear
                        val month = fragment.selectedMonth
                        val day = fragment.selectedDay
                        // timeAfterOrDefault(0, 3) returns a pair whose parts are read as Numbers
                        // and truncated to ints for the hour and minute.
                        val timePair = com.google.android.play.core.appupdate.c_2.timeAfterOrDefault(0, 3)
                        val hour = (timePair.first as Number).toInt()
                        val minute = (timePair.second as Number).toInt()
                        val calendar = Calendar.getInstance()
                        // Calendar.MONTH is zero-based, while selectedMonth is one-based (the
                        // click listener passes it straight into LocalDate.of), so selectedMonth 3
                        // becomes index 2, which is March.
                        calendar.set(Calendar.MONTH, month - 1)
                        calendar.set(Calendar.YEAR, year)
                        calendar.set(Calendar.DAY_OF_MONTH, day)
                        calendar.set(Calendar.HOUR_OF_DAY, hour)
                        calendar.set(Calendar.MINUTE, minute)
                        // Seconds are fixed at 5, and milliseconds keep whatever
                        // Calendar.getInstance took from the current clock.
                        calendar.set(Calendar.SECOND, 5)
                        var newDate = calendar.time
                        // A result already in the past, such as today's date with an hour that has
                        // gone by, is replaced by defaultTaskTime().
                        if (newDate.before(Date())) newDate = com.google.android.play.core.appupdate.c_2.defaultTaskTime()
                        dateTimeSelectAdd.apply {
                            this.date = newDate
                            this.isDateSelected = true
                        }
                        logMessage("AddTaskFragment->newDate: $newDate")
                        intent.putExtra("isFromCalendar", true)
                        intent.putExtra("dateTimeSelectAdd", dateTimeSelectAdd)
                        intent.putExtra("noBookmarkFromView", true)
                        act.startActivity(intent)
                    }
                }
            }
            4 -> {
                value as TaskFullData
                try {
                    val fragmentClass = EditTaskFragment::class.java
                    // EditTaskFragment is created reflectively, so it needs a public no-argument
                    // constructor. Its simple class name serves as the tag for both the lookup and
                    // the show.
                    val classInstance = fragmentClass.newInstance() as DialogFragment
                    val existingFragment =
                        fragment.childFragmentManager.findFragmentByTag(classInstance.javaClass.simpleName)
                    // The sheet is shown only while the fragment is added, its state is unsaved
                    // and its activity is not finishing. If a fragment with the same tag is
                    // already added, no second sheet is shown.
                    if (!fragment.isStateSaved && fragment.isAdded && fragment.activity?.isFinishing != true) {
                        if (existingFragment != null && existingFragment.isAdded) {
                            logMessage("showFragment:added not")
                        } else {
                            logMessage("showFragment:added once")
                            fragment.showBottomSheetSafely(
                                classInstance, classInstance.javaClass.simpleName
                            )
                        }
                    } else {
                        logMessage("showFragment: State saved, cannot show dialog")
                    }
                    // The task and both callbacks are assigned whether or not the sheet was shown.
                    // onCategorySelected routes to this class's delete branch (kind 0) and
                    // onReminderSelected to its duplicate branch (kind 1).
                    val newInstance = classInstance as EditTaskFragment
                    newInstance.taskFullData = value
                    newInstance.onCategorySelected = CalendarActionHandler(fragment, 0)
                    newInstance.onReminderSelected = CalendarActionHandler(fragment, 1)
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
            else -> {
                // value is an index into the day's listed tasks. A bad index throws, is caught, and
                // nothing is marked done.
                value as Int
                try {
                    val taskFullData = fragment.homeTaskListAdapter.items[value]
                    // The done flag and completion time are set on the entity before updateTask,
                    // so the saved entity carries both. The alarm is cancelled only after the
                    // save.
                    taskFullData.taskTableEntity.taskDone = true
                    taskFullData.taskTableEntity.completedAt = System.currentTimeMillis()
                    fragment.taskViewModel.updateTask(taskFullData.taskTableEntity)
                    fragment.taskViewModel.cancelAlarm(taskFullData)
                    fragment.activity?.let { act ->
                        act.showAddTaskNotification(
                            fragment.settingsViewModel.isNotificationEnabled(), fragment.addTaskNotificationRepository
                        )
                    }
                    com.bumptech.glide.d_2.showToast(fragment, fragment.getString(R.string.task_done))
                    // Settings are refetched with an ActionCallback of kind 0. The sound plays
                    // only when a context is still present.
                    fragment.settingsViewModel.fetchSettings(ActionCallback(fragment, 0))
                    fragment.context?.let { it.playDefaultSound() }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
        }
    }
}
