/*
 * A bottom-sheet dialog that edits one already-loaded task in place: title, description,
 * checklist, due date, reminder, priority, tags, attachments, bookmark and category. The host
 * assigns taskFullData before the dialog is built; onCreateDialog fills every view from it once
 * and wires the listeners. Each edit changes the in-memory taskFullData first and then persists it
 * through taskViewModel. Date and reminder edits also schedule or cancel alarms through
 * AppHelpers. Across recreation the task is parked in the view model in onSaveInstanceState and
 * read back in onCreate, and setFullScreenMode fades the secondary rows in and out.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.edittask

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import ui.animation.VisibilityAnimatorListener
import app.gallery.AttachmentPreviewAdapter
import com.bumptech.glide.d_2
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.gms.ads.internal.client.a_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textview.MaterialTextView
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.base.MainBaseBottomSheetFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.Attachments
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.Priority
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.TimeFormat
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.hideKeyboardFromView
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logFirebaseEvent
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeGone
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeVisible
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setBackgroundTinted
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setClickAction
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setClickListener
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setupEditText
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.showAddTaskNotification
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.showBottomSheetSafely
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.showDateTimePicker
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.adjustListHeight
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.clearEditFocus
import com.renrino.todolist.reminders.scheduleplanner.checklist.data.model.DateTimeSelect
import com.renrino.todolist.reminders.scheduleplanner.checklist.data.repositories.AddTaskNotificationRepository
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.CategoryTableEntity
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskAttachment
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskFullData
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskReminder
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskTag
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.categories.MoveTaskCategoryFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.others.PriorityPopUpMenu
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.TaskViewModel
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.addtask.ReminderFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import comparators.SubTaskComparator
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentEditTaskBinding
import editor.EditorActionListener
import app.helpers.AppHelpers
import kotlinx.coroutines.launch
import app.presentation.KeyboardVisibilityListener
import app.presentation.SwipeCallback
import app.edittask.EditTextFocusCallback
import app.compat.UiCompatUtils
import textwatcher.ActionTextWatcher
import utils.AlbumLauncher
import utils.FileLauncher
import utils.PickerLauncher
import utils.formatDate
import utils.formatDateTime
import utils.formatTime
import app.edittask.EditTaskUpdater
import app.editor.listeners.EditTaskCallback
import java.io.File
import java.util.Calendar
import javax.inject.Inject

@AndroidEntryPoint
class EditTaskFragment : Hilt_EditTaskFragment() {

    /**
     * Holds the checklist rows; onCreateDialog wires its callbacks to save the task and to resize
     * the list.
     */
    @Inject
    lateinit var subTaskAdapter: SubTaskAdapter2Current

    /**
     * Shows attachment previews; onCreateDialog and setImageAsAttachment push taskAttachmentList
     * into it.
     */
    @Inject
    lateinit var editImageAdapter: AttachmentPreviewAdapter

    /**
     * Assigned in onCreateDialog from the dialog's sheet container, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    @Inject
    lateinit var addTaskNotificationRepository: AddTaskNotificationRepository
    /**
     * Starts at 12-hour and stays that way until the loadTimeFormat callback sets it; every date,
     * time and reminder label is formatted with the value it holds at that moment.
     */
    var use24Hour  = false
    /**
     * Written by the global layout listener on each layout pass.
     */
    var isKeyboardVisible = false
    /**
     * The task being edited. It must be set before the dialog is created, because binding happens
     * once; when it is null the fields stay unbound and most handlers return early.
     */
    var taskFullData: TaskFullData? = null
    /**
     * Set by the host; deletes the task. The edit menu's delete confirmation calls it.
     */
    var onCategorySelected: ((TaskFullData?) -> Any?)? = null
    /**
     * Set by the host; duplicates the task. The edit menu's duplicate row calls it.
     */
    var onReminderSelected: ((TaskFullData?) -> Any?)? = null
    /** The delete callback under the name the edit menu uses. */
    val onDelete: ((TaskFullData?) -> Any?)?
        get() = onCategorySelected

    /**
     * Inflated on first access with requireContext, so the first access must come after attach;
     * the same view tree becomes the dialog content.
     */
    val binding by lazy { FragmentEditTaskBinding.inflate(LayoutInflater.from(requireContext())) }

    /**
     * Drives swipe handling on the checklist; its listener is set in onCreateDialog so that
     * touching a row drops focus.
     */
    private val subTaskDiffCallback = SwipeCallback()
    private val itemTouchHelper = ItemTouchHelper(subTaskDiffCallback)

    /**
     * Lazy: when context is null on first access, the menu stays null for the life of the
     * fragment, because lazy caches the null result.
     */
    val priorityPopUpMenu by lazy { context?.let { PriorityPopUpMenu(it) } }

    /**
     * The launchers register their result contracts in property initializers, which runs while the
     * fragment is being constructed; registering later than onCreate would throw. Each one also
     * receives a lambda that leaves full-screen mode.
     */
    val imagePickerLauncher = PickerLauncher(
        { setFullScreenMode(false) },
        registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
            // Each picked image is copied into the app's cache and attached from there.
            app.editor.listeners.EditTaskCallback(this, 3)(uris)
        }
    )

    /**
     * A cancelled pick returns a null URI and is ignored; otherwise the URI string itself becomes
     * the attachment path.
     */
    val filePickerLauncher = FileLauncher(
        { setFullScreenMode(false) },
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let { setImageAsAttachment(it.toString()) }
        }
    )

    /**
     * Each picked URI becomes its own attachment, with its own database insert.
     */
    val albumLauncher = AlbumLauncher(
        { setFullScreenMode(false) },
        registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
            uris.forEach { setImageAsAttachment(it.toString()) }
        },
        // The preview returns the attachments its deletes left; the sheet shows those.
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Missing result data or a missing extra hands null to the callback.
            app.editor.listeners.EditTaskCallback(this, 4)(it.data?.getParcelableArrayListExtra<TaskAttachment>("TASK_ATTACHMENT_LIST"))
        }
    )

    /**
     * The attachment id is the current time plus 2 (at 1000 ms it is 1002), or one more than the
     * previous id when that would not be larger. The taskId falls back
     * to 2 when no task is loaded. The insert runs asynchronously, while the in-memory list and
     * the adapter are updated at once without waiting for it.
     */
    private fun setImageAsAttachment(s: String) {

        val taskAttachment = TaskAttachment().apply {
            attachmentId = ids.IdGenerator.generateId() + 2
            taskId = taskFullData?.taskTableEntity?.taskId ?: 2L
            attachmentName = File(s).name
            attachments = Attachments.IMAGE
            attachmentPath = s
        }

        lifecycleScope.launch {
            taskViewModel.insertAttachment(taskAttachment)
        }

        logMessage("albumLauncher is result")
        taskFullData?.taskAttachmentList?.add(taskAttachment)
        taskFullData?.taskAttachmentList?.let { editImageAdapter.setItems(it) }
        // Fades the list in even outside full-screen mode, so a first attachment shows up right
        // away.
        showView(binding.attachmentRecycler)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Both branches throw if the fragment is detached; the theme matches getTheme.
        val dialog = BottomSheetDialog(context ?: requireContext(), R.style.BottomSheetDialogTheme_EditTask)
        dialog.setContentView(binding.root)
        // setContentView must come first: only then is the root inside the dialog's sheet
        // container, whose layout params carry the behavior that from() looks up.
        this.bottomSheetBehavior = BottomSheetBehavior.from(binding.root.parent as View)
        // The sheet opens at this height, because the state is set to collapsed at the end.
        bottomSheetBehavior.peekHeight = resources.getDimension(R.dimen.edit_task_peek_height).toInt()
        val binding = binding
        val taskFullData = taskFullData

        // All view filling from the task sits in this block; the listeners below are wired whether
        // or not a task is set.
        if (taskFullData != null) {

            bindCategory(binding, taskFullData.categoryInfo)

            val titleText = binding.titleText

            context?.let {
                // The first lambda falls back to 12-hour; the second applies the stored format,
                // but only while the fragment is still added and not being removed.
                UiCompatUtils.loadTimeFormat(
                    it,
                    null,
                    { use24Hour = false },
                    { format: TimeFormat ->
                        if (isAdded && !isRemoving) {
                            use24Hour = format == TimeFormat.TWENTY_FOUR_HOUR
                        }
                    }
                )
            }

            titleText.setText(taskFullData.taskTableEntity.taskTitle)

            // Puts the cursor after the last character; an empty title is skipped, and a failing
            // setSelection is logged instead of crashing the sheet.
            if (taskFullData.taskTableEntity.taskTitle.isNotEmpty()) {
                try {
                    titleText.setSelection(taskFullData.taskTableEntity.taskTitle.length)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Binds with state true; tapping the description later rebinds it with false.
            bindDescription(true)
            binding.subTaskRecycler.adapter = subTaskAdapter
            itemTouchHelper.attachToRecyclerView(binding.subTaskRecycler)
            // sortedWith builds a new list, so the adapter works on a sorted copy and not on
            // taskFullData.subTaskList; a missing list gives height for 0 rows.
            val subTaskList = this.taskFullData?.subTaskList?.sortedWith(SubTaskComparator())?.toMutableList()
            subTaskAdapter.setItems(subTaskList)
            adjustListHeight(this, subTaskList?.size ?: 0)

            MainBaseBottomSheetFragment.setCheckedIcon(binding.bookmarkIcon, taskFullData.taskTableEntity.isBookmarked)

            // Picks the chip text from the flags: both set shows date and time, time alone shows
            // the time, date alone shows the date, and neither leaves the chip as laid out.
            this.taskFullData?.taskTableEntity?.apply {
                if (isDateSelect && isTimeSelect) {
                    formatDateTime(taskDateTime, use24Hour, Calendar.LONG)
                        .also { setTextAndClearBackground(binding.addDate, it) }

                } else if (isTimeSelect) {
                    formatTime(taskDateTime, use24Hour, Calendar.LONG)
                        .also { setTextAndClearBackground(binding.addDate, it) }

                } else if (isDateSelect) {
                    formatDate(taskDateTime)
                        .also { setTextAndClearBackground(binding.addDate, it) }
                }
            }

            refreshTagList()

            val tagsInput = binding.tagsAutoCompleteTextView
            val onTagEntered: (String) -> Unit = { addTag(it) }
            // Both the keyboard action and ActionTextWatcher hand the text to addTag, which also
            // clears and hides the input.
            tagsInput.setOnEditorActionListener(EditorActionListener(tagsInput, onTagEntered))
            tagsInput.addTextChangedListener(ActionTextWatcher(1, tagsInput, onTagEntered))

            // An empty input only hides the tag field again.
            tagsInput.setOnEditTextBackPress {
                addTag(binding.tagsAutoCompleteTextView.text.toString())
            }

            // Losing focus with nothing typed hides both the field and its layout, the same state
            // addTag leaves.
            tagsInput.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus && binding.tagsAutoCompleteTextView.text.isNullOrEmpty()) {
                    binding.tagsAutoCompleteTextView.makeGone()
                    binding.tagsInputLayout.makeGone()
                }
            }

            updateReminderText()

            binding.addReminder.setClickListener {
                clearFocusAndHideKeyboard()
                showReminderSheet()
            }

            // The popup opens with the task's priority checked; a missing task or priority counts
            // as NO_PRIORITY.
            priorityPopUpMenu?.apply {
                priority = this@EditTaskFragment.taskFullData?.taskTableEntity?.priority ?: Priority.NO_PRIORITY
                updateSelection()
            }

            updatePriorityIcon()

            binding.addPriority.setClickAction {
                clearFocusAndHideKeyboard()
                priorityPopUpMenu?.showAt(binding.addPriority, EditTaskUpdater(this, 0))
            }

            binding.attachmentRecycler.adapter = editImageAdapter

            this.taskFullData?.taskAttachmentList?.let {
                editImageAdapter.setItems(it)
            }

            // Attachments are added through the multi-image picker.
            binding.addAttachment.setClickAction {
                imagePickerLauncher.launch()
            }

            editImageAdapter.onItemSelected = {
                clearFocusAndHideKeyboard()
            }
            // A tapped attachment opens the preview at its position; the "+N More" tile at the first.
            editImageAdapter.itemClickListener = app.editor.listeners.EditTaskCallback(this@EditTaskFragment, 8)
            editImageAdapter.moreClickListener = app.presentation.EditTaskBindingFactory(this@EditTaskFragment, 3)

            // Hides the list once the task has no attachments left, or no list at all.
            editImageAdapter.onAttachmentRemoved = {
                if (this.taskFullData?.taskAttachmentList.isNullOrEmpty()) {
                    hideView(binding.attachmentRecycler)
                }
            }
        }

        binding.closeButton.setOnClickListener {
            dismiss()
        }

        // The sheet's menu (move, duplicate, share, delete) opens from its own header button.
        binding.menuButton.setOnClickListener {
            EditTaskCallback(this, 7).invoke(it)
        }

        // Tapping the header or body outside the fields drops focus and the keyboard.
        binding.headerLayout.setOnClickListener {
            clearFocusAndHideKeyboard()
        }

        binding.contentLayout.setOnClickListener {
            clearFocusAndHideKeyboard()
        }

        val adapter = subTaskAdapter
        // Selecting a checklist row persists the task through saveTask, which also refreshes the
        // add-task notification.
        adapter.onItemSelected = {
            saveTask()
        }
        // The list height is recomputed from the adapter's live count after every change or
        // removal.
        adapter.onSubTaskChanged = {
            adjustListHeight(this, adapter.itemCount)
        }
        adapter.onSubTaskRemoved = {
            adjustListHeight(this, adapter.itemCount)
        }

        subTaskDiffCallback.listener = TaskTouchAction {
            clearFocusAndHideKeyboard()
        }

        // Starting a drag on the checklist closes the keyboard so it does not cover the rows being
        // scrolled.
        binding.subTaskRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    clearFocusAndHideKeyboard()
                }
            }
        })

        subTaskAdapter.onDependencyAvailable = {
            saveTask()
        }
        // A row's renamed or ticked subtask is stored through the callback the rows read.
        subTaskAdapter.editTaskCallback = EditTaskCallback(this, 0)
        // A row's remove icon deletes its subtask from the task too.
        subTaskAdapter.subTaskRecycler = velvavo.SubTaskRemoveAction(this, subTaskAdapter, 1)

        binding.addDate.setClickListener {

            // Without a task, or once detached, the click does nothing; the picker is seeded from
            // the task's current date and flags.
            val taskFullData = this.taskFullData ?: return@setClickListener

            (context ?: return@setClickListener).showDateTimePicker(
                toDateTimeSelect(taskFullData)
            ) { dateTimeSelect ->

                val selectedTimeInMillis = (dateTimeSelect.date ?: return@showDateTimePicker).time
                val isTimeSelected = dateTimeSelect.isTimeSelected
                val isDateSelected = dateTimeSelect.isDateSelected

                // The flags are stored before formatting, so the label and the saved task agree.
                taskFullData.taskTableEntity.isTimeSelect = isTimeSelected
                taskFullData.taskTableEntity.isDateSelect = isDateSelected
                // A repeat's next alarm is set at these.
                taskFullData.taskTableEntity.hours = dateTimeSelect.hour; taskFullData.taskTableEntity.minutes = dateTimeSelect.minute

                // The else branch covers both "date only" and "neither": a pick with both flags
                // false is still shown as a date.
                val formattedDate = when {
                    isTimeSelected && isDateSelected -> formatDateTime(selectedTimeInMillis, use24Hour, Calendar.LONG)
                    isTimeSelected -> formatTime(selectedTimeInMillis, use24Hour, Calendar.LONG)
                    else -> formatDate(selectedTimeInMillis)
                }

                // The due date is set in memory and on screen first; saveTask then persists it, and
                // the task's alarms and the reminder's shown time follow the new time.
                setDueDate(selectedTimeInMillis, formattedDate)

                saveTask()
                updateReminderText()
                // Ids go in as Int; Long.toInt keeps only the low 32 bits, and a task without a
                // reminder passes reminder id 0.
                context?.let { AppHelpers.scheduleTaskAlarm(it, taskFullData.taskTableEntity, taskFullData.taskReminder, taskFullData.taskTableEntity.taskId.toInt(), taskFullData.taskReminder?.reminderId?.toInt() ?: 0) }
            }
        }

        binding.categoryLayout.setOnClickListener {

            showMoveCategoryDialog()
        }

        val root = binding.root
        // The listener runs on each layout pass of the root for as long as the view exists.
        root.viewTreeObserver.addOnGlobalLayoutListener(
            KeyboardVisibilityListener(root) { isVisible: Boolean ->
                isKeyboardVisible = isVisible
            }
        )

        // Rebinding with false hands the full description to applyReadMore.
        binding.descriptionLayout.setOnClickListener {

            bindDescription(false)
        }

        // Reveals the tag input and focuses it; addTag or an empty focus loss hides it again.
        binding.addTagButton.setOnClickListener {

            binding.tagsAutoCompleteTextView.makeVisible()
            binding.tagsInputLayout.makeVisible()
            binding.tagsAutoCompleteTextView.requestFocus()
        }

        val descriptionText = binding.taskDescription
        // Each typed change writes the whole text and issues one updateTask, so typing five
        // letters makes five updates.
        descriptionText.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Only typed changes are saved, not text set by the read-more binding.
                if (!binding.taskDescription.hasFocus()) return
                val taskTableEntity = taskFullData?.taskTableEntity ?: return
                taskTableEntity.taskDescription = s.toString()
                taskViewModel.updateTask(taskTableEntity)
            }
        })
        descriptionText.setOnEditTextBackPress { }

        val titleText = binding.titleText
        // The focus check also skips the setText made while binding, since the title has no focus
        // at that point.
        titleText.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (!binding.titleText.hasFocus()) return
                val taskTableEntity = taskFullData?.taskTableEntity ?: return
                taskTableEntity.taskTitle = s.toString()
                taskViewModel.updateTask(taskTableEntity)
            }
        })
        titleText.setOnEditTextBackPress { }

        // Flips the flag, persists it and redraws the icon; without a task the click returns Unit
        // and changes nothing.
        binding.bookmarkButton.setClickAction {

            val taskTableEntity = this.taskFullData?.taskTableEntity ?: return@setClickAction Unit

            taskTableEntity.isBookmarked = !taskTableEntity.isBookmarked

            taskViewModel.updateTask(taskTableEntity)

            MainBaseBottomSheetFragment.setCheckedIcon(binding.bookmarkIcon, taskTableEntity.isBookmarked)
        }

        binding.expandButton.setClickAction {

            setFullScreenMode(true)
        }

        // Shown only in full-screen mode; it leaves that mode.
        binding.collapseButton.setClickAction {

            setFullScreenMode(false)
        }

        descriptionText.setupEditText()

        // When the sheet is swiped away, the keyboard is closed so it does not linger over the
        // host.
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    clearFocusAndHideKeyboard()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })

        logFirebaseEvent("editor_scr_shown", "editor_scr_shown")
        // Opening collapsed uses the peek height set above.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        return dialog
    }

    /**
     * Sets the content container to an exact height in pixels.
     */
    fun setContentHeight(height: Int) {
        binding.contentContainer.layoutParams = binding.contentContainer.layoutParams?.apply {
            this.height = height
        }
    }

    fun clearFocusAndHideKeyboard() {
        val binding = binding

        // findViewHolderForAdapterPosition returns null when the focused row is not laid out, and
        // then only the three fields below are cleared.
        binding.subTaskRecycler.findViewHolderForAdapterPosition(subTaskAdapter.focusedPosition)?.let {
            clearEditFocus(this, it)
        }

        val titleText = binding.titleText
        val tagsInput = binding.tagsAutoCompleteTextView
        val descriptionText = binding.taskDescription

        titleText.clearFocus()
        descriptionText.clearFocus()
        tagsInput.clearFocus()

        // The keyboard is hidden from each field in turn, whichever of them held it.
        titleText.hideKeyboardFromView()
        tagsInput.hideKeyboardFromView()
        descriptionText.hideKeyboardFromView()
    }

    override fun onPause() {
        super.onPause()
        // Runs only while an activity is attached; the fragment's toString is appended to the
        // reason string.
        activity?.let { d_2.updateWidgets(it, "$this _onPause") }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Parks the current task in the view model, so the recreated fragment can take it back in
        // onCreate.
        taskFullData?.let { taskViewModel.setTaskFullData(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only a recreation reads the task back; on a fresh start taskFullData keeps what the host
        // assigned.
        if (savedInstanceState != null) {

            taskFullData = taskViewModel.getTaskFullData()
        }
    }

    /**
     * Each priority maps to its own icon and label; a missing task or priority draws the same way
     * as NO_PRIORITY.
     */
    fun updatePriorityIcon() {

        val binding = binding

        when (taskFullData?.taskTableEntity?.priority) {

            Priority.NO_PRIORITY -> {
                binding.addPriority.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_priority_none, 0, 0, 0)
                binding.addPriority.text = getString(R.string.priority_none)
            }

            Priority.LOW -> {
                binding.addPriority.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_priority_low, 0, 0, 0)
                binding.addPriority.text = getString(R.string.priority_low)
            }

            Priority.MEDIUM -> {
                binding.addPriority.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_priority_medium, 0, 0, 0)
                binding.addPriority.text = getString(R.string.priority_medium)
            }

            Priority.HIGH -> {
                binding.addPriority.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_priority_high, 0, 0, 0)
                binding.addPriority.text = getString(R.string.priority_high)
            }

            Priority.URGENT -> {
                binding.addPriority.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_priority_urgent, 0, 0, 0)
                binding.addPriority.text = getString(R.string.priority_urgent)
            }

            null -> {
                binding.addPriority.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_priority_none, 0, 0, 0)
                binding.addPriority.text = getString(R.string.priority_none)
            }
        }
    }

    fun showMoveCategoryDialog() {

        clearFocusAndHideKeyboard()

        // newInstance uses reflection and needs a public no-argument constructor.
        val fragment = MoveTaskCategoryFragment::class.java.newInstance() as DialogFragment
        val existingFragment = a_2.findShownSheet(fragment, childFragmentManager)

        // Shown only when state is not saved, the fragment is added, the activity is not finishing
        // and no matching sheet is already added; each blocked case only logs.
        if (!isStateSaved && isAdded) {
            val activity = activity
            if (activity == null || !activity.isFinishing) {
                if (existingFragment != null && existingFragment.isAdded) {
                    logMessage("showFragment:added not")
                } else {
                    logMessage("showFragment:added once")
                    showBottomSheetSafely(fragment, fragment.javaClass.simpleName)
                }
            } else {
                logMessage("showFragment: State saved, cannot show dialog")
            }
        } else {
            logMessage("showFragment: State saved, cannot show dialog")
        }

        // The selected category and the callback are set on this instance whether or not it was
        // shown.
        val moveTaskCategoryFragment = fragment as MoveTaskCategoryFragment

        taskFullData?.categoryInfo?.let {
            moveTaskCategoryFragment.selectedCategory = it
        }

        moveTaskCategoryFragment.onCategorySelected = {

            applyCategory(it)
        }
    }

    /**
     * Carries only the date and the two flags; hour and minute are left as DateTimeSelect creates
     * them.
     */
    private fun toDateTimeSelect(taskFullData: TaskFullData): DateTimeSelect {

        return DateTimeSelect().apply {

            date = Calendar.getInstance().apply { timeInMillis = taskFullData.taskTableEntity.taskDateTime }.time
            isTimeSelected = taskFullData.taskTableEntity.isTimeSelect
            isDateSelected = taskFullData.taskTableEntity.isDateSelect
        }
    }

    /**
     * A timestamp of 0 means the date was cleared: the chip goes back to its unset look. A
     * detached fragment returns after setting the text but before the background and icon.
     */
    fun setDueDate(timeStamp: Long, formattedDate: String) {

        taskFullData?.taskTableEntity?.taskDateTime = timeStamp

        if (timeStamp == 0L) {

            binding.addDate.text = getString(R.string.add_date_time)

            val dueDateView = binding.addDate
            val context = context ?: return

            dueDateView.background = ContextCompat.getDrawable(context, R.drawable.chip_unset_bg)
            binding.addDate.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add_small, 0, 0, 0)
            return
        }

        setTextAndClearBackground(binding.addDate, formattedDate)
    }

    /**
     * Color 0 makes the background transparent, and removing the compound drawables drops the add
     * icon.
     */
    private fun setTextAndClearBackground(textView: MaterialTextView, value: String) {

        textView.text = value
        textView.setBackgroundColor(0)
        textView.setCompoundDrawables(null, null, null, null)
    }

    /**
     * The id is the current time plus 4 and the taskId is 0 when no task is loaded; names are not
     * checked for duplicates, so adding the same name twice stores two tags.
     */
    fun addTag(tagName: String) {

        val binding = binding

        val taskTag = TaskTag(
            System.currentTimeMillis() + 4,
            taskFullData?.taskTableEntity?.taskId ?: 0L,
            tagName
        )

        // The input is reset and hidden before the empty check, so an empty entry only closes the
        // field.
        binding.tagsAutoCompleteTextView.setText(null)
        binding.tagsAutoCompleteTextView.makeGone()
        binding.tagsAutoCompleteTextView.clearFocus()
        binding.tagsAutoCompleteTextView.hideKeyboardFromView()

        binding.tagsInputLayout.makeGone()

        if (tagName.isEmpty()) return

        taskViewModel.insertSingleTag(taskTag)

        taskFullData?.tagList?.add(taskTag)

        refreshTagList()
    }

    fun refreshTagList() {

        // Works on a reversed copy, so the newest tag comes first while taskFullData.tagList keeps
        // its order; without a list nothing is rebuilt.
        val tagList = taskFullData?.tagList?.toList()?.reversed()?.toMutableList() ?: return

        logMessage("TagList: ${tagList.size}")

        val context = context
        val tagsRecycler = binding.tagsRecycler
        // A tapped chip (its close icon within it) asks to delete its tag (EditTaskCallback 12).
        val onTagSelected: (TaskTag) -> Unit = { clearFocusAndHideKeyboard(); EditTaskCallback(this, 12)(it) }

        // A new adapter and layout manager are made on every call; a null context leaves the
        // recycler with no adapter.
        val adapter = context?.let { TagsAdapter(it) }
        adapter?.setItems(tagList)

        val layoutManager = FlexboxLayoutManager(context)
        layoutManager.setFlexDirection(0)
        tagsRecycler.layoutManager = layoutManager
        tagsRecycler.adapter = adapter

        adapter?.onItemSelected = { onTagSelected(it) }
    }

    /**
     * A hidden view starts at alpha 0 before fading in over 30 ms; an already visible view just
     * animates back to full alpha.
     */
    private fun showView(view: View) {

        if (view.visibility != View.VISIBLE) {

            view.alpha = 0f
            view.visibility = View.VISIBLE
        }

        view.animate()
            .alpha(1f)
            .setDuration(30L)
            .setListener(VisibilityAnimatorListener(view, 1))
    }

    /**
     * Fades out over 100 ms; the listener receives the view and the value 2.
     */
    private fun hideView(view: View) {

        view.animate()
            .alpha(0f)
            .setDuration(100L)
            .setListener(VisibilityAnimatorListener(view, 2))
    }

    /**
     * The collapse label is found by id, and the !! throws if the layout lacks it.
     */
    private fun setFullScreenMode(fullScreen: Boolean) {

        val binding = binding

        when (fullScreen) {
            true -> {

                showView(binding.collapseButton)
                showView(binding.root.findViewById<View>(R.id.collapse_label)!!)
                showView(binding.priorityDivider)
                showView(binding.addPriority)
                showView(binding.tagsRow)
                showView(binding.attachmentDivider)
                showView(binding.optionsRow)
                showView(binding.addAttachment)

                // A null list makes the test false, so the recycler is shown; only an empty list
                // hides it.
                when (taskFullData?.taskAttachmentList?.isEmpty() == true) {
                    true -> hideView(binding.attachmentRecycler)
                    false -> showView(binding.attachmentRecycler)
                }

                showView(binding.bottomDivider)

                logFirebaseEvent(
                    "editor_full_scr_shown",
                    "editor_full_scr_shown"
                )
            }

            false -> {

                hideView(binding.collapseButton)
                hideView(binding.root.findViewById<View>(R.id.collapse_label)!!)
                hideView(binding.priorityDivider)
                hideView(binding.addPriority)
                hideView(binding.tagsRow)
                hideView(binding.attachmentDivider)
                hideView(binding.optionsRow)
                hideView(binding.addAttachment)
                hideView(binding.attachmentRecycler)
                hideView(binding.bottomDivider)
            }
        }
    }

    /**
     * Without a task nothing changes. With a reminder added, the label is the due time minus
     * reminderDateTime: a due time of 1,000,000 ms with reminderDateTime 900,000 formats 100,000.
     */
    fun updateReminderText() {

        val taskFullData = taskFullData ?: return

        if (taskFullData.taskReminder?.isReminderAdded == true) {

            val reminderTime = taskFullData.taskTableEntity.taskDateTime

            val reminderDateTime = taskFullData.taskReminder?.reminderDateTime

            val text = formatTime(
                reminderTime - reminderDateTime!!,
                use24Hour,
                Calendar.LONG
            )
            setTextAndClearBackground(binding.addReminder, text)
            return
        }

        // No reminder, or one not marked added, restores the unset chip; a detached fragment stops
        // after the text.
        binding.addReminder.text = getString(R.string.add_date_time)

        val reminderView = binding.addReminder
        val context = context ?: return

        reminderView.background = ContextCompat.getDrawable(context, R.drawable.chip_unset_bg)

        binding.addReminder.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add_small, 0, 0, 0)
    }

    /**
     * Without a task nothing happens; otherwise the row is persisted and the activity is asked to
     * show the add-task notification if the preference allows it.
     */
    fun saveTask() {

        val taskViewModel = taskViewModel
        val taskTableEntity = taskFullData?.taskTableEntity ?: return

        taskViewModel.updateTask(taskTableEntity)

        activity?.showAddTaskNotification(
            appPreferences.isNotificationEnabled(),
            addTaskNotificationRepository
        )
    }

    fun updateReminder(taskReminder: TaskReminder, listener: (() -> Any?)? = null) {

        val taskFullData = taskFullData ?: return

        // A task with no reminder yet gets an insert under its id; otherwise the stored reminder
        // is updated.
        when (taskFullData.taskReminder) {

            null -> taskViewModel.insertTaskReminder(taskReminder, taskFullData.taskTableEntity.taskId)

            else -> taskViewModel.updateTaskReminder(taskReminder)
        }

        // The in-memory reminder is replaced before the listener runs, so updateReminderText reads
        // the new value.
        taskFullData.taskReminder = taskReminder

        listener?.invoke()

        // An added reminder gets its alarm scheduled; otherwise the alarm under its id is
        // cancelled, using id 0 when the reminder has none.
        if (taskFullData.taskReminder?.isReminderAdded == true) {

            context?.let {
                AppHelpers.scheduleTaskAlarm(
                    it,
                    taskFullData.taskTableEntity,
                    taskFullData.taskReminder,
                    taskFullData.taskTableEntity.taskId.toInt(),
                    taskFullData.taskReminder?.reminderId?.toInt() ?: 0
                )
            }
        } else {

            context?.let {

                AppHelpers.cancelAlarm(
                    taskFullData.taskReminder?.reminderId?.toInt() ?: 0,
                    it
                )
            }
        }
    }

    private fun bindDescription(state: Boolean) {

        val binding = binding

        // toString on a null description, or on a missing task, gives the text "null".
        val description = taskFullData?.taskTableEntity?.taskDescription.toString()

        AppHelpers.applyReadMore(
            binding.taskDescription,
            description,
            state,
            EditTextFocusCallback(binding.readMoreText, binding.taskDescription, description, this)
        )
    }

    fun bindCategory(binding: FragmentEditTaskBinding, category: CategoryTableEntity?) {

        // The category named "All" shows the no-category label and the alternate icon; any other
        // category, or null, shows its own name and a tinted circle, with white when no color is
        // known.
        if (category?.categoryName == "All") {

            binding.categoryTitle.text = getString(R.string.no_category)
            binding.circleCategoryImage.makeGone()
            binding.circleCategoryImageAll.makeVisible()
            return
        }

        binding.categoryTitle.text = category?.categoryName
        binding.circleCategoryImage.makeVisible()
        binding.circleCategoryImageAll.makeGone()

        binding.circleCategoryImage.setBackgroundTinted(
            R.drawable.circle_category,
            category?.categoryColor ?: R.color.white
        )
    }

    /** The notification preference read by saveTask. */
    private val appPreferences
        get() = settingsViewModel

    /** The view model under the names the edit callbacks use. */
    val viewModel: TaskViewModel
        get() = taskViewModel
    /**
     * A second alias for the same view model.
     */
    val taskRepository: TaskViewModel
        get() = taskViewModel

    /**
     * Public entry to the private attachment path.
     */
    fun addImageAttachment(path: String) = setImageAsAttachment(path)

    /** Puts the cursor, with the keyboard, in the name field of the checklist row just added. */
    fun setFocusOnItem(adapter: SubTaskAdapter2Current) {
        val holder = binding.subTaskRecycler.findViewHolderForAdapterPosition(adapter.focusedPosition)
        // Returns when the row is not bound yet or its holder does not carry a
        // SubTaskLayoutBinding.
        val row = (holder as? taskui.BindingViewHolder)?.binding as? com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.SubTaskLayoutBinding ?: return
        row.etSubTask.requestFocus()
        com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.showKeyboard(requireContext(), row.etSubTask)
    }

    /**
     * Removes a tag from the task and from the database, then rebuilds the chips.
     */
    fun deleteTag(taskTag: TaskTag) {
        taskViewModel.deleteTag(taskTag)
        // Removal from the in-memory list goes by equality, so only the first equal tag is
        // dropped.
        taskFullData?.tagList?.remove(taskTag)
        refreshTagList()
    }

    /**
     * The category picked in the move dialog becomes the task's category, on screen and in the
     * database.
     */
    private fun applyCategory(category: CategoryTableEntity) {
        val taskFullData = taskFullData ?: return
        taskFullData.taskTableEntity.categoryId = category.categoryId
        taskFullData.categoryInfo = category
        taskViewModel.updateTask(taskFullData.taskTableEntity)
        bindCategory(binding, category)
    }

    /**
     * The reminder row: a time must be set first. The chosen reminder is stored and its alarm set
     * or cancelled by updateReminder.
     */
    private fun showReminderSheet() {
        val taskFullData = taskFullData ?: return
        val dateTimeSelect = toDateTimeSelect(taskFullData)
        // A reminder needs a time on the task; without one a toast is shown and no sheet opens.
        if (!dateTimeSelect.isTimeSelected) {
            context?.let { d_2.showToast(it, getString(R.string.time_is_blank)) }
            return
        }
        val dialog = ReminderFragment()
        dialog.setReminderData(taskFullData.taskReminder, dateTimeSelect)
        // The second value the reminder sheet returns is ignored.
        dialog.listener = { reminder, _ -> updateReminder(reminder) { updateReminderText() } }
        showBottomSheetSafely(dialog, dialog.javaClass.simpleName)
    }

    /**
     * Inside the class, an unqualified toDateTimeSelect call resolves to the private member, which
     * builds the same values.
     */
    companion object {
        /** The task's due date and flags as the pickers take them. */
        fun toDateTimeSelect(taskFullData: TaskFullData): DateTimeSelect = DateTimeSelect().apply {
            date = Calendar.getInstance().apply { timeInMillis = taskFullData.taskTableEntity.taskDateTime }.time
            isTimeSelected = taskFullData.taskTableEntity.isTimeSelect
            isDateSelected = taskFullData.taskTableEntity.isDateSelect
        }
    }

    /**
     * The same style passed to the BottomSheetDialog in onCreateDialog.
     */
    override fun getTheme(): Int = R.style.BottomSheetDialogTheme_EditTask
}
