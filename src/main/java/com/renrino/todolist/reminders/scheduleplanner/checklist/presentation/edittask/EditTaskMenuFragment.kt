/*
 * Shows a bottom-sheet menu of actions for one task, which it reads from the fragment arguments in
 * setupViews. setupViews stores the task in taskFullData, then gives each menu row a listener
 * built with this fragment and an integer code, and sets the bookmark label from the task's
 * bookmark flag. The listeners reach the task, the injected delegate and the repository through
 * the public getters, so the task must be stored before any row is tapped.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.edittask

import android.os.Build
import android.os.Parcelable
import app.activity.IntentExtras
import app.edittask.EditTaskMenuActionListener
import app.edittask.EditTaskMenuClickListener
import app.wrapper.TaggedDelegate
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setClickAction
import com.renrino.todolist.reminders.scheduleplanner.checklist.data.repositories.AddTaskNotificationRepository
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskFullData
import app.ui.binding.FragmentEditTaskMenuBinding
import javax.inject.Inject

class EditTaskMenuFragment :
    Hilt_EditTaskMenuFragment<FragmentEditTaskMenuBinding>(FragmentEditTaskMenuBinding::inflate) {

    /**
     * Injected delegate that the delete row reads through deleteListener.
     */
    @Inject
    var viewModelFactory: TaggedDelegate? = null

    @Inject
    lateinit var taskNotificationRepository: AddTaskNotificationRepository

    /**
     * A plain Java field, so the listener classes can read or write it directly, as well as
     * through taskData.
     */
    @JvmField
    var taskFullData: TaskFullData? = null

    /** The task and the edit sheet behind the menu, under the names the delete row uses. */
    val taskData: TaskFullData?
        get() = taskFullData
    val deleteListener: TaggedDelegate?
        get() = viewModelFactory

    /** The repository under the name the menu rows use. */
    val addTaskNotificationRepository: AddTaskNotificationRepository
        get() = taskNotificationRepository
    override fun setupViews() {
        setBehaviorHeight(R.dimen._330sdp)
        // API 33+ reads the task through the type-safe parcelable lookup
        val taskItemData =
            if (Build.VERSION.SDK_INT >= 33) arguments?.getTaskFullData() as TaskFullData? else arguments?.getParcelable<Parcelable>(
                "ARG_TASK_DATA"
            ) as? TaskFullData
        taskFullData = taskItemData
        logMessage("edit_menu::> $taskItemData")
        // The non-null assertion throws if setupViews runs while no view binding exists.
        binding!!.apply {
            val bookMarkText = this.bookmarkText

            // Share and duplicate use setClickAction with EditTaskMenuActionListener, and the
            // other rows use setOnClickListener with EditTaskMenuClickListener. Codes 0 and 1
            // appear in both, so the listener type and the code together decide which row was
            // tapped.
            this.shareLayout.setClickAction(
                EditTaskMenuActionListener(
                    this@EditTaskMenuFragment,
                    1
                )
            )
            this.primaryActionLayout.setOnClickListener(
                EditTaskMenuClickListener(this@EditTaskMenuFragment, 2)
            )
            this.captureLayout.setOnClickListener(
                EditTaskMenuClickListener(
                    this@EditTaskMenuFragment,
                    1
                )
            )
            this.duplicateLayout.setClickAction(
                EditTaskMenuActionListener(
                    this@EditTaskMenuFragment,
                    0
                )
            )
            this.doneLayout.setOnClickListener(
                EditTaskMenuClickListener(
                    this@EditTaskMenuFragment,
                    4
                )
            )
            this.deleteCard.setOnClickListener(
                EditTaskMenuClickListener(
                    this@EditTaskMenuFragment,
                    0
                )
            )
            this.secondaryActionLayout.setOnClickListener(
                EditTaskMenuClickListener(this@EditTaskMenuFragment, 3)
            )
            // The label reads "unbookmark" only when isBookmarked is true. A null task, a null
            // taskTableEntity or false all give "bookmark".
            if (taskFullData?.let {
                   it.taskTableEntity?.isBookmarked
                }==true){
               bookMarkText.text= getString(R.string.unbookmark)
            }else{
                bookMarkText.text= getString(R.string.bookmark)
            }
        }
    }
}

/**
 * Used only on API 33+, where the lookup is left to IntentExtras.getTaskData.
 */
private fun android.os.Bundle.getTaskFullData(): Any? = IntentExtras.getTaskData(this)
