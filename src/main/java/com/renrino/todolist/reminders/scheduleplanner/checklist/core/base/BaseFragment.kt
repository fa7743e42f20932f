/*
 * A base fragment that inflates a ViewBinding, shares activity-scoped view models, passes category
 * and navigation state through argument bundles and copies tasks with their child rows.
 * onCreateView inflates through bindingInflater and stores the result in binding. onViewCreated
 * applies the night-mode theme and then calls initViews, so subclasses can use binding there.
 * buildArguments and readArguments use the same string-resource keys, so a bundle written by one
 * screen is read back by the next.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.core.base

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.d_2
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.isDarkTheme
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.isDestinationCurrent
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.navigateToWithArgs
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.CategoryTableEntity
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskFullData
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.TaskViewModel
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.home.HomeTaskListAdapter
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.SettingViewModel
import app.compat.UiCompatUtils
import app.helpers.AppHelpers
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.random.Random
import androidx.core.os.bundleOf

/**
 * Subclasses pass an inflate function with the (inflater, parent, attachToParent) shape that
 * generated bindings expose.
 */
abstract class BaseFragment<VB : ViewBinding>(
    val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : Fragment(), CoroutineScope {


    /**
     * Runs on the main thread and backs coroutineContext, so any launch on this fragment as a
     * CoroutineScope lives until onDestroy cancels it, not until the view is destroyed.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)

    abstract fun initViews()

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
    /**
     * Set in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VB


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // False keeps the root unattached, because the fragment framework attaches the returned
        // view itself.
        val vb = bindingInflater(inflater, container, false)
        binding = vb

        return vb.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels every coroutine started through this fragment's own scope; lifecycleScope jobs
        // are cancelled by the lifecycle instead.
        scope.coroutineContext.cancel()

    }

    /**
     * Obtained with activityViewModels, so every fragment in the same activity shares one
     * instance.
     */
    val setingsViewModel: SettingViewModel by activityViewModels()

    /** setingsViewModel, under the names the screens and their handlers use. */
    val settingsViewModel: SettingViewModel
        get() = setingsViewModel

    val settingViewModel: SettingViewModel
        get() = setingsViewModel
    val taskViewModel: TaskViewModel by activityViewModels()
    lateinit var homeTaskListAdapter: HomeTaskListAdapter

    var isCategorySelected: Boolean = false
    var lastSelectedCategory: CategoryTableEntity? = null
    var isFromOtherScreen: Boolean = false
    var isFromSearch: Boolean = false
    /**
     * Not referenced by this class; subclasses hold their own list rows here.
     */
    var items: ArrayList<Any> = ArrayList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logMessage("isDarkThemeEnabled: ${isDarkTheme(this@BaseFragment)}")

        logMessage("BaseFragment")
        UiCompatUtils.applyThemeNightMode(this)

        // Runs after the theme call so views set up in initViews see the final night mode.
        initViews()
    }

    /**
     * key_from_other_screens is always written as true, whatever isFromOtherScreen holds, so the
     * receiving screen's readArguments sets its flag to true.
     */
    fun buildArguments(): Bundle {
        return bundleOf(
            getString(R.string.key_category_selected) to isCategorySelected,
            getString(R.string.key_last_selected_category) to lastSelectedCategory,
            getString(R.string.key_from_other_screens) to true,
            getString(R.string.key_from_search) to isFromSearch
        )
    }

    /**
     * destinationId is only checked against the current destination; the target is always
     * createTaskFragment, so repeated taps from a screen that has already left are ignored.
     */
    fun navigateIfAllowed(destinationId: Int) {
        if (isDestinationCurrent(this@BaseFragment, destinationId)) {
            navigateToWithArgs(this@BaseFragment, R.id.createTaskFragment, buildArguments())
        }
    }

    /**
     * Changes the passed objects in place: each row gets a fresh random id and the new task's id
     * before being inserted again, so the originals now carry the copy's ids. A null data returns
     * without a toast or callback.
     */
    fun duplicateTask(data: TaskFullData?, callback: () -> Unit) {
        if (data == null) return
        logMessage("duplicate 1")
        data.taskTableEntity.taskId = Random.nextLong()
        data.taskTableEntity.taskTitle = data.taskTableEntity.taskTitle + " (Copy)"
        data.taskTableEntity.createdAt = System.currentTimeMillis()
        data.taskTableEntity.isBookmarked = false
        taskViewModel.insertTaskEdit(data.taskTableEntity)
        d_2.showToast(this@BaseFragment, getString(R.string.item_duplicated_successfully))
        lifecycleScope.launch {
            try {
                // The task insert above is not awaited here, so this pause gives it time to finish
                // before the copy is read back by id; if the read returns null, no child rows or
                // alarm are written.
                delay(200)
                val task = taskViewModel.getSingleTask(data.taskTableEntity.taskId)

                logMessage("duplicate->Task1:::-> $task")
                if (task != null) {
                    data.taskRepeat?.let {
                        it.repeatId = Random.nextLong()
                        taskViewModel.addTaskRepeat(it, task.taskId)
                    }

                    data.taskReminder?.let {
                        it.taskId = task.taskId
                        it.reminderId = Random.nextLong()
                        taskViewModel.insertTaskReminder(it)
                    }
                    val taskLastPos = taskViewModel.getLastPositionSubTask()
                    val checklistTableEntities = data.subTaskList
                    logMessage("duplicate::subtaskList->: ${checklistTableEntities?.size}")
                    data.subTaskList?.forEachIndexed { index, checklist ->
                        logMessage("duplicate:subtaskindex: $index")
                        checklist.taskId = task.taskId
                        checklist.subTaskId = Random.nextLong()
                        // Shifts positions past the existing ones, for example a last position of
                        // 10 turns subtasks at 0, 1 and 2 into 10, 11 and 12.
                        checklist.subTaskPos = checklist.subTaskPos + taskLastPos
                        taskViewModel.insertSingleSubTask(checklist)
                    }
                    logMessage("duplicate:tagsList: ${data.tagList?.size}")
                    data.tagList?.forEachIndexed { index, tag ->
                        logMessage("duplicate:tagindex: $index")
                        tag.taskId = task.taskId
                        tag.tagId = Random.nextLong()
                        taskViewModel.insertSingleTag(tag)
                    }
                    // Attachments are inserted on a separate IO scope that neither lifecycleScope
                    // nor onDestroy cancels, and the callback below does not wait for them.
                    CoroutineScope(Dispatchers.IO).launch {
                        data.taskAttachmentList?.forEach {
                            it.taskId = task.taskId
                            it.attachmentId = Random.nextLong()
                            taskViewModel.insertAttachment(it)
                        }
                    }
                    context?.run {

                        // toInt keeps only the low 32 bits of each Long id, and a missing reminder
                        // gives request id 0.
                        AppHelpers.scheduleTaskAlarm(
                            context = this,
                            taskInfo = task,
                            reminder = data.taskReminder,
                            requestId = task.taskId.toInt(),
                            reminderRequestId = data.taskReminder?.reminderId?.toInt() ?: 0
                        )
                    }

                }
                // Waits a further 500 ms before the callback so the inserts above have time to
                // finish before the caller reloads.
                delay(500)
                callback()
            } catch (e: Exception) {
                e.printStackTrace()

            }
        }
    }
    fun readArguments() {
        // Both lookups fall back to false when the key is absent or the fragment has no arguments.
        isCategorySelected = arguments?.getBoolean(getString(R.string.key_category_selected), false) ?: false
        isFromOtherScreen = arguments?.getBoolean(getString(R.string.key_from_other_screens)) ?: false
        val args = arguments
        lastSelectedCategory = if (args != null) {
            val key = getString(R.string.key_last_selected_category)
            // API 33 added the type-safe getParcelable overload
            if (Build.VERSION.SDK_INT >= 33) {
                args.getParcelable(key, CategoryTableEntity::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<Parcelable>(key) as? CategoryTableEntity
            }
        } else {
            null
        }

        logMessage("isCategorySelected: $isCategorySelected")
        logMessage("lastSelectedCategory: $lastSelectedCategory")
        logMessage("isFromOtherScreen: $isFromOtherScreen")
    }
}
