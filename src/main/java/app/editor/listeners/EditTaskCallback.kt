/*
 * Routes the edit-task screen's callbacks. Each instance is bound to one EditTaskFragment and a
 * caseId, and invoke casts its untyped argument to the type that case expects before acting on the
 * fragment. The cases cover saving subtasks, touch handling, picking, importing and previewing
 * attachments, the due-date, reminder, menu and category sheets, adding and deleting tags, and
 * reminder and clock-format updates. Most cases read or change the fragment's shared taskFullData
 * and then update its binding. The attachment list is hidden whenever it ends up empty.
 */
package app.editor.listeners

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputEditText
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logFirebaseEvent
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeGone
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeVisible
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.showBottomSheetSafely
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.showDeleteDialogFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.SubTaskListHelper
import com.renrino.todolist.reminders.scheduleplanner.checklist.data.model.Images
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.CategoryTableEntity
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskAttachment
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskReminder
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskTag
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.subTaskEntity.SubTask
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.addtask.DueDateCalendarViewFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.addtask.ReminderFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.edittask.EditTaskFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.edittask.EditTaskMenuFragment
import app.main.PermissionHelper
import app.util.CallbackAdapter
import app.callbacks.MultiTypeCallback
import app.presentation.EditTaskBindingFactory
import app.wrapper.TaggedDelegate
import app.edittask.EditTaskUpdater
import velvavo.WidgetTouchListener

/**
 * Because the class is a function type, an instance can be passed wherever a (Any?) -> Unit
 * callback is expected. caseId is fixed at construction and picks the branch on every call; case
 * 16 relies on this by building EditTaskCallback(fragment, 14) to receive the chosen reminder.
 */
class EditTaskCallback(
    val fragment: EditTaskFragment,
    val caseId: Int,
) : (Any?) -> Unit {
    /**
     * p1's runtime type must match the branch or the cast throws: SubTask for 0, Boolean for 1, 6
     * and 15, View for 2, 5, 7, 9 and 16, List of Uri for 3, ArrayList of TaskAttachment for 4,
     * Int for 8, String for 10, TextInputEditText for 11, TaskTag for 12, CategoryTableEntity for
     * 13, TaskReminder for 14, and a nullable ArrayList of Images otherwise.
     */
    override fun invoke(p1: Any?): Unit {
        when (caseId) {
            0 -> SubTaskListHelper.saveSubTask(fragment, p1 as SubTask)
            // Each call installs a new WidgetTouchListener, replacing the previous one; only the
            // constructor argument depends on the Boolean.
            1 -> if ((p1 as Boolean)) {
                fragment.binding.touchAreaView.setOnTouchListener(
                    WidgetTouchListener(5)
                )
            } else {
                fragment.binding.touchAreaView.setOnTouchListener(
                    WidgetTouchListener(6)
                )
            }
            2 -> {
                val view = p1 as View
                logFirebaseEvent("editor_add_attachment_click", "editor_add_attachment_click")
                PermissionHelper.permissionSettingsPending
                // API level 34 and above uses the photo-picker launcher; older levels use the
                // get-content launcher.
                if (Build.VERSION.SDK_INT >= 34) {
                    fragment.filePickerLauncher.launchPhotoPicker()
                } else {
                    fragment.imagePickerLauncher.launchGetContent()
                }
            }
            3 -> {
                // imagePath is reassigned for each Uri, so each log line and attachment belongs to
                // the current Uri only.
                var imagePath: String? = null
                @Suppress("UNCHECKED_CAST") val convertedList = p1 as List<Uri>?
                if (convertedList != null) {
                    for (uri in convertedList) {
                        imagePath = uri.let { uri ->
                            fragment.context?.let {
                                com.bumptech.glide.c_2.copyImageUri(
                                    it, uri
                                )
                            }
                        }
                        logMessage("EditSelected: $imagePath")
                        imagePath?.let { fragment.addImageAttachment(it) }
                    }
                }
                // This only hides the list and never shows it; because of == true, a null
                // taskFullData or attachment list counts as not empty.
                if (fragment.taskFullData?.taskAttachmentList?.isEmpty() == true) {
                    logMessage("albumLauncher is if")
                    fragment.binding.imagesRecyclerView.makeGone()
                }
            }
            4 -> {
                @Suppress("UNCHECKED_CAST") val imageDataList = p1 as ArrayList<TaskAttachment>?
                logMessage("previewLauncher: $imageDataList")
                // A non-null result replaces the attachments in place (clear, then addAll), so
                // taskFullData keeps the same list object, and that list is handed to the adapter.
                if (imageDataList != null) {
                    fragment.binding.imagesRecyclerView.makeVisible()
                    fragment.taskFullData?.taskAttachmentList?.clear()
                    fragment.taskFullData?.taskAttachmentList?.addAll(imageDataList)
                    fragment.taskFullData?.taskAttachmentList?.let {
                        fragment.editImageAdapter.updateTaskImages(it)
                    }
                }
                // This runs after the show above, so an empty returned ArrayList first makes the
                // recycler visible and then hides it again.
                if (fragment.taskFullData?.taskAttachmentList?.isEmpty() == true) {
                    fragment.binding.imagesRecyclerView.makeGone()
                }
            }
            5 -> {
                val view = p1 as View
                logFirebaseEvent("editor_date_click", "editor_date_click")
                fragment.clearFocusAndHideKeyboard()
                val repeat = fragment.taskFullData?.taskRepeat
                // Both the converted date-time and taskRepeat must be non-null; otherwise the
                // click does nothing beyond logging and hiding the keyboard.
                val result = fragment.taskFullData?.let { EditTaskFragment.toDateTimeSelect(it) }
                if (result != null && repeat != null) {
                    val listener = EditTaskUpdater(fragment, 1)
                    try {
                        // The sheet is created through its no-arg constructor by reflection; any
                        // exception here or later in this block is printed, not rethrown.
                        val bottomSheetFragment = DueDateCalendarViewFragment::class.java.newInstance()
                        val tag = bottomSheetFragment.javaClass.simpleName
                        val existingFragment = fragment.childFragmentManager.findFragmentByTag(tag)
                        // The sheet is shown only when the fragment is added, its state is not
                        // saved, its activity is absent or not finishing, and no added fragment
                        // already holds the class-name tag; otherwise the branch only logs.
                        if (!fragment.isStateSaved && fragment.isAdded) {
                            val activity = fragment.activity
                            if (activity == null || !activity.isFinishing) {
                                if (existingFragment != null && existingFragment.isAdded) {
                                    logMessage("showFragment:added not")
                                } else {
                                    logMessage("showFragment:added once")
                                    fragment.showBottomSheetSafely(
                                        bottomSheetFragment,
                                        bottomSheetFragment.javaClass.simpleName
                                    )
                                }
                            } else {
                                logMessage("showFragment: State saved, cannot show dialog")
                            }
                        } else {
                            logMessage("showFragment: State saved, cannot show dialog")
                        }
                        // The selection and the pickerHelper, a CallbackAdapter wrapping
                        // EditTaskUpdater(fragment, 1), are applied to this instance whether or
                        // not the show branch ran.
                        val fragmentTyped =
                            bottomSheetFragment as DueDateCalendarViewFragment
                        DueDateCalendarViewFragment.applySelection(
                            fragmentTyped,
                            result,
                            repeat,
                            4
                        )
                        fragmentTyped.pickerHelper = CallbackAdapter(listener, 12)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            6 -> if ((p1 as Boolean)) {
                // True marks the subtask adapter as full height and expands the bottom sheet;
                // false only clears the flag and leaves the sheet state unchanged.
                fragment.subTaskAdapter.fullHeight = true
                fragment.bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            } else {
                fragment.subTaskAdapter.fullHeight = false
            }
            7 -> {
                val view = p1 as View
                logFirebaseEvent("editor_menu_click", "editor_menu_click")
                try {
                    fragment.clearFocusAndHideKeyboard()
                    val mutableTaskData = fragment.taskFullData
                    // The adapter's current subtasks are copied into taskFullData before it goes
                    // into the arguments, so the menu receives the subtasks as the adapter holds
                    // them.
                    val subtaskList = fragment.taskFullData?.subTaskList
                    if (subtaskList != null) {
                        subtaskList.clear()
                        subtaskList.addAll(fragment.subTaskAdapter.subTaskData)
                    }
                    val editTaskMenuFragment = EditTaskMenuFragment()
                    val args = Bundle()
                    // A null taskFullData is stored as a null Parcelable under ARG_TASK_DATA.
                    args.putParcelable("ARG_TASK_DATA", mutableTaskData)
                    editTaskMenuFragment.setArguments(args)
                    fragment.showBottomSheetSafely(
                        editTaskMenuFragment,
                        "edit_task_menu_fragment"
                    )
                    editTaskMenuFragment.viewModelFactory =
                        TaggedDelegate(fragment, 26)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            8 -> {
                val position = p1 as Int
                val adapter = fragment.albumLauncher
                val mutableTaskData = fragment.taskFullData?.taskAttachmentList
                // The attachment list must be an ArrayList for this cast; a null list makes the
                // cast throw. position is passed to openPreview unchanged.
                adapter.openPreview(fragment.requireContext(), mutableTaskData as ArrayList<TaskAttachment>, position)
            }
            9 -> {
                val view = p1 as View
                logFirebaseEvent("editor_ctgry_click", "editor_ctgry_click")
                fragment.showMoveCategoryDialog()
            }
            10 -> {
                val text = p1 as String
                fragment.addTag(text)
            }
            11 -> {
                val editText = p1 as TextInputEditText
                // Only an empty string clears focus; any other text, even whitespace only, is
                // passed to addTag.
                if (editText.text.toString().isEmpty()) {
                    logMessage("onEditTextBackPress->isEmpty")
                    editText.clearFocus()
                } else {
                    logMessage("onEditTextBackPress->isEmpty not")
                    fragment.addTag(editText.text.toString())
                }
            }
            12 -> {
                val taskTag = p1 as TaskTag
                // Deletion runs inside the trailing lambda handed to showDeleteDialogFragment, not
                // immediately; the title and the button both use R.string.delete.
                fragment.showDeleteDialogFragment(
                    fragment.getString(R.string.delete),
                    fragment.getString(R.string.delete_tag_message),
                    fragment.getString(R.string.delete)
                ) { fragment.deleteTag(taskTag) }
            }
            13 -> {
                val category = p1 as CategoryTableEntity
                // This writes the category id and entity onto taskFullData, persists the task
                // entity through taskRepository, then rebinds the category view; a null
                // taskFullData makes it do nothing.
                fragment.taskFullData?.let { mutableTask ->
                    mutableTask.taskTableEntity.categoryId = category.categoryId
                    mutableTask.categoryInfo = category
                    fragment.taskRepository.updateTask(mutableTask.taskTableEntity)
                    fragment.bindCategory(fragment.binding, mutableTask.categoryInfo)
                }
            }
            14 -> {
                val reminder = p1 as TaskReminder
                // Receives the reminder that case 16's ReminderFragment delivers through
                // MultiTypeCallback(listener, 2).
                fragment.updateReminder(reminder, EditTaskBindingFactory(fragment, 4))
            }
            // The Boolean is inverted: true stores use24Hour as false.
            15 -> fragment.use24Hour = !(p1 as Boolean)
            16 -> {
                val view = p1 as View
                logFirebaseEvent("editor_reminder_click", "editor_reminder_click")
                fragment.clearFocusAndHideKeyboard()
                // hasTime is null when taskFullData is null, and then neither the dialog nor the
                // toast appears; false shows the time_is_blank toast.
                val hasTime = fragment.taskFullData?.let { EditTaskFragment.toDateTimeSelect(it).isTimeSelected }
                if (hasTime == true) {
                    val existingReminder = fragment.taskFullData?.taskReminder
                    val dateTimeSelect = fragment.taskFullData?.let { EditTaskFragment.toDateTimeSelect(it) }
                    if (dateTimeSelect != null) {
                        val listener = EditTaskCallback(fragment, 14)
                        try {
                            // This uses the same guarded show sequence as the due-date sheet; the
                            // arguments and onReminderSelected are applied even when the dialog is
                            // not shown.
                            val dialog = ReminderFragment::class.java.newInstance()
                            val tag = dialog.javaClass.simpleName
                            val existingFragment = fragment.childFragmentManager.findFragmentByTag(tag)
                            if (!fragment.isStateSaved && fragment.isAdded) {
                                val activity = fragment.activity
                                if (activity == null || !activity.isFinishing) {
                                    if (existingFragment != null && existingFragment.isAdded) {
                                        logMessage("showFragment:added not")
                                    } else {
                                        logMessage("showFragment:added once")
                                        fragment.showBottomSheetSafely(dialog, dialog.javaClass.simpleName)
                                    }
                                } else {
                                    logMessage("showFragment: State saved, cannot show dialog")
                                }
                            } else {
                                logMessage("showFragment: State saved, cannot show dialog")
                            }
                            val typedDialog = dialog as ReminderFragment
                            ReminderFragment.applyArguments(
                                typedDialog,
                                existingReminder,
                                dateTimeSelect,
                                4
                            )
                            typedDialog.onReminderSelected = MultiTypeCallback(listener, 2)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else if (hasTime == false) {
                    com.bumptech.glide.d_2.showToast(fragment, fragment.getString(R.string.time_is_blank))
                }
            }
            else ->{
                // Any other caseId treats p1 as a nullable list of Images and adds each path as an
                // attachment; null adds nothing.
                @Suppress("UNCHECKED_CAST") (p1 as ArrayList<Images>?)?.forEach {
                    fragment.addImageAttachment(it.path)
                }
                if (fragment.taskFullData?.taskAttachmentList?.isEmpty() == true) {
                    logMessage("albumLauncher is if")
                    fragment.binding.imagesRecyclerView.makeGone()
                }
            }
        }
    }
}

/** The edit sheet's attachment list. */
private val app.ui.binding.EditTaskBinding.imagesRecyclerView get() = attachmentRecycler

/** The view whose touches case 1 blocks or lets through: the sheet's scrolling content. */
private val app.ui.binding.EditTaskBinding.touchAreaView get() = scrollView
