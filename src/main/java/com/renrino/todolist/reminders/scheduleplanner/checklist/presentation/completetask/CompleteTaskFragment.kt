package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.completetask

import android.os.Bundle
import android.view.View
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.addBackPressedCallback
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logFirebaseEvent
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeVisible
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setFragmentStatusBarColor
import com.renrino.todolist.reminders.scheduleplanner.checklist.data.model.TaskItem
import com.renrino.todolist.reminders.scheduleplanner.checklist.data.repositories.AddTaskNotificationRepository
import app.ui.binding.FragmentCompleteTaskBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import androidx.recyclerview.widget.LinearLayoutManager
import app.completetask.callbacks.ClearCompletedTasksAction
import app.completetask.callbacks.CompleteTaskCallback
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.showAddTaskNotification
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.showDeleteDialogFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.TaskViewModel

@AndroidEntryPoint
class CompleteTaskFragment : Hilt_CompleteTaskFragment<FragmentCompleteTaskBinding>(
    FragmentCompleteTaskBinding::inflate
) {
    @Inject
    lateinit var addTaskNotificationRepository: AddTaskNotificationRepository
    private val tasks = mutableListOf<TaskItem>()

    /** The shown rows, under the name ActionDispatcher kind 24 uses. */
    val selectedTaskList: MutableList<TaskItem>
        get() = tasks

    @Inject
    lateinit var completeTaskAdapter: CompleteTaskAdapter

    override fun initViews() {
        setFragmentStatusBarColor(R.color.brandWhite)
        readArguments()
        logFirebaseEvent(
            eventName = "completed_scr_Shown",
            parameter = "completed_scr_Shown"
        )
        // The adapter must be set up before it is attached to the list.
        initAdapter()
        binding.recyclerView.adapter = completeTaskAdapter

        // The progress bar stays visible until the first list of completed tasks arrives.
        binding.progressBar.makeVisible()
        viewModel.completedTask.observe(viewLifecycleOwner) { completedTasks ->
            binding.progressBar.visibility = View.GONE
            // Each update replaces the whole list. Clearing first keeps repeated updates from
            // adding duplicates.
            tasks.clear()
            tasks.addAll(viewModel.getList(completedTasks))
            completeTaskAdapter.items.clear()
            completeTaskAdapter.items.addAll(tasks)
            completeTaskAdapter.notifyDataSetChanged()
            // The empty state and the clear-all control are never shown at the same time.
            binding.emptyLayout.visibility = if (tasks.isEmpty()) View.VISIBLE else View.GONE
            binding.clearAllLayout.visibility = if (tasks.isEmpty()) View.GONE else View.VISIBLE
        }

        binding.clearAllLayout.setOnClickListener {
            clearAllCompleteTasks(addTaskNotificationRepository)
        }
        // Tapping a card and its check action both open the task by its id.
        completeTaskAdapter.clickListener = { taskData ->
            taskClick(savedCreatedTaskId = taskData.taskTableEntity.taskId)
        }
        // The clear-all layout and this button both clear every completed task.
        binding.clearButton.setOnClickListener {
            clearAllCompleteTasks(addTaskNotificationRepository)
        }
        completeTaskAdapter.checkListener = { taskData ->
            taskClick(savedCreatedTaskId = taskData.taskTableEntity.taskId)
        }
        // The delete icon asks before removing the task for good.
        completeTaskAdapter.deleteListener = { taskData ->
            taskClick(savedCreatedTaskId = taskData.taskTableEntity.taskId, action = 1)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back returns to a new home list on the category it was handed (BaseFragment.buildArguments).
        addBackPressedCallback {
            navigateIfAllowed(R.id.completeTaskFragment)
        }
    }

    /** The task view model, under the name this screen reads it by. */
    val viewModel: TaskViewModel
        get() = taskViewModel

    /** Lists the date headers and completed tasks one under another. */
    fun initAdapter() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
    }

    /**
     * Asks before removing every completed task; once they are removed the quick-add notification
     * is posted again through repository.
     */
    fun clearAllCompleteTasks(repository: AddTaskNotificationRepository) {
        showDeleteDialogFragment(
            this,
            getString(R.string.task_completed),
            getString(R.string.complete_tasks_will_removed_permanantly),
            getString(R.string.task_completed)
        ) {
            ClearCompletedTasksAction(this, 1)()
            activity?.showAddTaskNotification(settingsViewModel.isNotificationEnabled(), repository)
        }
    }

    /**
     * A tap on a completed task or its check action: the task, found by its id among the listed
     * rows, goes back to the open tasks. With action 1 it is deleted instead, after a confirmation.
     */
    fun taskClick(savedCreatedTaskId: Long, action: Int = 0) {
        val position = tasks.indexOfFirst {
            it is TaskItem.Task && it.taskFullData.taskTableEntity.taskId == savedCreatedTaskId
        }
        if (position == -1) return
        CompleteTaskCallback(this, action)(position, (tasks[position] as TaskItem.Task).taskFullData)
    }
}
