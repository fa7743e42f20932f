package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.completetask

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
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
        setFragmentStatusBarColor(fragment = this, color = R.color.brandWhite)
        logFirebaseEvent(
            key = "completed_scr_Shown",
            value = "completed_scr_Shown"
        )
        // The adapter must be set up before it is attached to the list.
        initAdapter()
        binding.recyclerView.adapter = completeTaskAdapter

        // The progress bar stays visible until the first list of completed tasks arrives.
        makeVisible(binding.progressBar)
        viewModel.completedTask.observe(viewLifecycleOwner) { completedTasks ->
            binding.progressBar.visibility = View.GONE
            // Each update replaces the whole list. Clearing first keeps repeated updates from
            // adding duplicates.
            tasks.clear()
            tasks.addAll(completedTasks)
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
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back always goes up one step in the navigation graph.
        addBackPressedCallback(this) {
            findNavController().navigateUp()
        }
    }

}
