/*
 * Handles values delivered to the home screen untyped, with mode choosing their meaning. Mode 0
 * takes a row index into sortList and completes that task; any other mode takes the loaded task
 * list and refreshes the screen from it. The list path hides the progress bar and, once per
 * schedule, selects the category of the task whose id equals NotificationConstants.lastShownTime.
 * It then filters by the selected category and, for a non-empty list, starts the load-success
 * work.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.home

import androidx.lifecycle.lifecycleScope
import app.activity.FragmentContextWrapper
import app.home.HomeActionHandler
import app.presentation.NotificationConstants
import com.bumptech.glide.d_2
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeGone
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.playDefaultSound
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.CategoryTableEntity
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskFullData
import app.ui.binding.MainScreenBinding
import kotlinx.coroutines.launch

class HomeListCallback(private val fragment: HomeFragment, private val mode : Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val index = value as Int
                // An index past the end is ignored. If the entry is not a TaskFullData, the cast
                // fails first and the catch leaves everything unchanged.
                if (index < fragment.taskViewModel.sortList.size) {
                    try {
                        val tempData = fragment.taskViewModel.sortList[index] as TaskFullData
                        // Done flag and completion time are set on the entity before it is passed
                        // to updateTask, so the update carries both.
                        tempData.taskTableEntity.taskDone = true
                        tempData.taskTableEntity.completedAt = System.currentTimeMillis()
                        fragment.taskViewModel.updateTask(tempData.taskTableEntity)
                        fragment.taskViewModel.cancelAlarm(tempData)
                        // handleOnTaskDoneClick runs in a coroutine tied to the fragment's
                        // lifecycle, so the steps below do not wait for it.
                        fragment.lifecycleScope.launch {
                            fragment.handleOnTaskDoneClick()
                        }
                        val string = fragment.getString(R.string.home_task_completed)
                        d_2.showToast(fragment, string)
                        fragment.settingsViewModel.perform(HomeActionHandler(fragment, 7))
                        val context = fragment.context
                        if (context != null) {
                            context.playDefaultSound()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            else -> {
                // The unchecked cast relies on every mode other than 0 passing a List of
                // TaskFullData.
                val tempData = value as List<TaskFullData>
                fragment.items = tempData.toMutableList() as ArrayList<Any>
                (fragment.binding!! as MainScreenBinding).progressBar.makeGone()

                if (NotificationConstants.isScheduled) {
                    // Cleared first so the jump happens once. If no task matches, selectedCategory
                    // becomes null and the filtering below is skipped.
                    NotificationConstants.isScheduled = false
                    val lastValue =
                        fragment.items.filterIsInstance<TaskFullData>().find { it.taskTableEntity.taskId == NotificationConstants.lastShownTime }
                    logMessage("lastValue: ${lastValue}")
                    fragment.selectedCategory = lastValue?.categoryInfo
                    // Every taskList entry is cast to CategoryTableEntity. The chip index found
                    // also serves as the list's scroll position.
                    val position = fragment.taskList.indexOfFirst { data ->
                        fragment.selectedCategory?.categoryName == (data as CategoryTableEntity).categoryName
                    }
                    fragment.categoryAdapter.setSelectedPosition(position)
                    (fragment.binding!! as MainScreenBinding).recyclerView.scrollToPosition(
                        position
                    )
                    // The header names the category switched to (HomeActionHandler 10).
                    HomeActionHandler(fragment, 10)()
                }

                val category = fragment.selectedCategory

                if (category != null) {
                    fragment.filterTasksByCategory(category)
                    if (tempData.isNotEmpty()) {
                        // Only a non-empty load sets this, and BackPressHandler then treats back
                        // presses as log-only.
                        NotificationConstants.isActive = true

                        logMessage("intro screen init")
                        fragment.lifecycleScope.launch {
                            fragment.handleOnLoadSuccess()
                        }
                        // Action 8 runs only when canPerform allows, whereas the completion path
                        // calls perform with action 7 every time.
                        if (fragment.settingsViewModel.canPerform()) fragment.settingsViewModel.perform(
                            HomeActionHandler(
                                fragment,
                                8
                            )
                        )
                    }
                }
            }
        }
    }
}
