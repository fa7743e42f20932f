/*
 * Runs a screen for composing one new task from an expanded widget: onCreate copies the task,
 * repeat and reminder out of the intent extras into the mutable taskEntity, taskRepeat and
 * taskReminder fields, then binds them to the title, description, date, reminder, priority,
 * category, tag and subtask views. User edits flow back into those same fields, the tags list, the
 * injected subtask adapter and attachedImages. Most taps first call clearAllFocus so open editors
 * and the keyboard close. The save button runs saveDataToDb, which writes the task and then its
 * repeat, reminder, subtasks, attachments and tags inside one coroutine, schedules the alarm and
 * only then finishes. While open, the activity puts its own closer into MainApp.widgetsHelper, and
 * onDestroy clears it only if it is still that closer.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.MimeTypeMap
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.alarm.scheduleTaskAlarm
import app.compat.UiCompatUtils
import taskui.BindingViewHolder
import app.presentation.SwipeCallback
import app.presentation.TaskTouchListener
import app.time.formatDate
import app.time.formatDateTime
import app.time.formatTime
import app.ui.binding.AddExpandedWidgetBinding
import app.ui.binding.SubTaskLayoutBinding2
import app.ui.binding.AddTaskBinding2
import velvavo.VelvaVoInitializer
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.textview.MaterialTextView
import com.renrino.todolist.reminders.scheduleplanner.checklist.MainApp
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.Attachments
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.Priority
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.hideKeyboardFromView
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeGone
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeInvisible
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeVisible
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setBackgroundTinted
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setClickAction
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setClickListener
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setEditTextFocusable
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setStatusBarColor2
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setTextAndClearStyle2
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.showKeyboard
import com.renrino.todolist.reminders.scheduleplanner.checklist.data.model.DateTimeSelect
import com.renrino.todolist.reminders.scheduleplanner.checklist.data.model.Images
import com.renrino.todolist.reminders.scheduleplanner.checklist.data.repositories.AddTaskNotificationRepository
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.CategoryTableEntity
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskAttachment
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskReminder
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskRepeat
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskTableEntity
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskTag
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.subTaskEntity.SubTask
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.TaskViewModel
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.edittask.SubTaskAdapter2Current
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.edittask.TagsAdapter
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.gallery.ImageHorizontalAdapter
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.others.PriorityPopUpMenu
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.SettingViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.activity.InjectableAppCompatActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.R

@AndroidEntryPoint
class AddExpandedWidgetTaskActivity : InjectableAppCompatActivity(4) {

    @Inject
    lateinit var addTaskNotificationRepository: AddTaskNotificationRepository

    @Inject
    lateinit var subTaskAdapter: SubTaskAdapter2Current

    @Inject
    lateinit var imageHorizontalAdapter: ImageHorizontalAdapter

    /**
     * Both view models are created lazily on first access and scoped to this activity, so they
     * survive configuration changes with it.
     */
    private val taskViewModel: TaskViewModel by viewModels()
    private val settingViewModel: SettingViewModel by viewModels()

    /**
     * These three start as defaults and are replaced in onCreate only by the extras that are
     * present; saveDataToDb writes whatever instances they hold when save is tapped.
     */
    var taskRepeat = TaskRepeat()
    var taskEntity = TaskTableEntity()
    var taskReminder = TaskReminder()
    @JvmField
    var tempList: MutableList<CategoryTableEntity> = ArrayList()
    /**
     * The source of truth for tags: refreshTagList shows a distinct copy, but saveDataToDb inserts
     * from this list itself, one insert per element.
     */
    val tags = ArrayList<TaskTag>()

    /**
     * Inflated on first access, which is normally setContentView in onCreate; any earlier read
     * would inflate it at that point instead.
     */
    val binding: AddExpandedWidgetBinding by lazy {
        AddExpandedWidgetBinding.inflate(layoutInflater)
    }

    /**
     * Built on first use in initView, where it is given the task's current priority.
     */
    val priorityPopUpMenu by lazy { PriorityPopUpMenu(this) }

    /** The category popup's content: its list of categories. */
    val bindingLazy: Lazy<AddTaskBinding2> = lazy { VelvaVoInitializer(this, 0)() as AddTaskBinding2 }

    /** The category popup, a PopupController over bindingLazy's list. */
    @JvmField
    val lazySecondary: Lazy<Any> = lazy(VelvaVoInitializer(this, 1))

    /** The category popup's adapter, an AddTaskCategoryListAdapter. */
    @JvmField
    val lazyTertiary: Lazy<Any> = lazy(VelvaVoInitializer(this, 2))

    /** The settings view model, read by the notification step of VelvaVoInitializer. */
    val settingsViewModelDelegate: Lazy<SettingViewModel> = lazy { settingViewModel }
    /**
     * touchHelper is the callback and itemTouchHelper wraps it; initSubTaskViews attaches the
     * helper to the subtask list and initView sets the callback's listener.
     */
    private val touchHelper: SwipeCallback = SwipeCallback()
    private val itemTouchHelper = ItemTouchHelper(touchHelper)
    /**
     * Submitted to the subtask adapter as a copy sorted by subTaskPos; the rows added later live
     * in the adapter's items, which is what saving reads.
     */
    private val subTaskList = ArrayList<SubTask>()
    /**
     * Guards a one-time read of the stored last subtask position: addNewSubTask loads it on the
     * first added row only, and onCreate resets it to false.
     */
    private var lastPosLoaded = false
    /**
     * Each entry becomes one attachment row at save time, but only if copying its file succeeds.
     */
    val attachedImages = ArrayList<Images>()
    /**
     * A single instance that saveDataToDb overwrites and inserts again for every image.
     */
    val taskAttachment = TaskAttachment()
    /**
     * Passed to every time formatter on this screen to pick 12- or 24-hour output.
     */
    var is24Hour = false
    /**
     * The last position handed out to a new subtask; each new row takes this plus one.
     */
    private var lastSubTaskPos = 0
    /**
     * Kept as one lambda instance so onDestroy can tell by identity (===) whether MainApp still
     * holds this activity's closer.
     */
    private val closeFromWidget: () -> Unit = { finish() }

    /**
     * Created as a field initializer, so the registration runs during construction, before
     * onCreate; its callback drops all focus.
     */
    val imagePickerLauncher = com.bumptech.glide.c_2.registerGallery(this) {
        clearAllFocus()
    }

    /**
     * The height is a pixel size or a LayoutParams constant such as WRAP_CONTENT; the params are
     * assigned back so the list is laid out again with the new height.
     */
    fun setRecyclerHeight(height: Int) {
        val layoutParams = binding.subTaskRecyclerView.layoutParams
        layoutParams?.height = height
        binding.subTaskRecyclerView.layoutParams = layoutParams
    }

    /**
     * The focused subtask row is looked up by the adapter's focusedPosition; if no holder is laid
     * out there (row off screen or no valid position), that row is skipped and only the title,
     * description and tag fields are cleared.
     */
    fun clearAllFocus() {
        val binding = binding

        val holder = binding.subTaskRecyclerView.findViewHolderForAdapterPosition(subTaskAdapter.focusedPosition)
        if (holder != null)
            clearSubTaskFocus(holder)

        binding.addTitleEditText.clearFocus()
        binding.addDescriptionEditText.clearFocus()
        binding.tagsAutoCompleteTextView.clearFocus()

        hideKeyboardFromView(binding.addTitleEditText)
        hideKeyboardFromView(binding.tagsAutoCompleteTextView)
        hideKeyboardFromView(binding.addDescriptionEditText)
    }

    /**
     * Converts taskDateTime from epoch milliseconds into a Date through a Calendar in the default
     * time zone and copies the date and time flags unchanged.
     */
    fun buildDateTimeSelect(): DateTimeSelect = DateTimeSelect().apply {
        val utcMillis = taskEntity.taskDateTime
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = utcMillis
        date = calendar.time
        isTimeSelected = taskEntity.isTimeSelect
        isDateSelected = taskEntity.isDateSelect
    }

    /**
     * The from argument only goes to the log; the flag is stored on taskEntity and then handed
     * with the related views to setTextAndClearStyle2.
     */
    fun initBookmarkView(from: Int, isBookmarked: Boolean) {
        logMessage("initBookmarkViewExpand: $isBookmarked // value: $from")
        taskEntity.isBookmarked = isBookmarked
        setTextAndClearStyle2(
            binding.bookmarkImage,
            taskEntity.isBookmarked,
            binding.addTitleEditText,
            binding.bookmarkButton,
            binding.addDescriptionEditText
        )
    }

    /**
     * The tag id is the current time in milliseconds plus 4, so two tags added within the same
     * millisecond get equal ids.
     */
    fun addTag(tagName: String) {
        val binding = binding
        val taskTag = TaskTag(
            System.currentTimeMillis() + 4,
            taskEntity.taskId,
            tagName
        )

        // The input field is cleared, hidden and unfocused before the empty check, so submitting
        // an empty entry still closes the tag field without adding anything.
        binding.tagsAutoCompleteTextView.setText(null)
        binding.tagsAutoCompleteTextView.makeGone()
        this.binding.tagsAutoCompleteTextView.clearFocus()
        hideKeyboardFromView(this.binding.tagsAutoCompleteTextView)
        binding.tagsInputLayout.makeGone()

        // Callers trim first; for example a lone "," becomes "" after removeSuffix and trim and
        // stops here.
        if (tagName.isEmpty())
            return

        tags.add(taskTag)
        refreshTagList()
    }

    /**
     * Branch order matters: 8 or more is tested before 6 or more, so 9 rows give height_8, 7 give
     * height_6, 5 give height_4, 3 give height_3, 2 give height_2, and 0, 1 or a negative count
     * wrap content.
     */
    fun updateRecyclerHeight(adapterPosition: Int) {
        when {
            adapterPosition >= 8 -> {
                setRecyclerHeight(resources.getDimension(R.dimen.expanded_widget_list_height_8).toInt())
            }

            adapterPosition in 2 until 3 -> {
                setRecyclerHeight(resources.getDimension(R.dimen.expanded_widget_list_height_2).toInt())
            }

            adapterPosition in 3 until 4 -> {
                setRecyclerHeight(resources.getDimension(R.dimen.expanded_widget_list_height_3).toInt())
            }

            adapterPosition in 4 until 6 -> {
                setRecyclerHeight(resources.getDimension(R.dimen.expanded_widget_list_height_4).toInt())
            }

            adapterPosition >= 6 -> {
                setRecyclerHeight(resources.getDimension(R.dimen.expanded_widget_list_height_6).toInt())
            }

            adapterPosition in 0 until 2 -> {
                setRecyclerHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            }

            else -> {
                setRecyclerHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
    }

    /**
     * Zero means no date: the chip is put back to its unset text, background and plus icon. Any
     * other value is shown with the date string as given, which the caller has already formatted.
     */
    fun setDateText(timeInMillis: Long, date: String) {
        taskEntity.taskDateTime = timeInMillis
        if (timeInMillis == 0L) {
            binding.addDateTime.text = getString(R.string.add_date_time)
            binding.addDateTime.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.chip_unset_bg))
            binding.addDateTime.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add_small, 0, 0, 0)
        } else {
            setTextAndClearStyle(binding.addDateTime, date)
        }
    }

    /**
     * Builds a new adapter and flexbox layout manager on every call, so each change to tags
     * redraws the whole tag list.
     */
    fun refreshTagList() {
        val uniqueTagList = tags.distinct().toMutableList()

        logMessage("TagList: ${uniqueTagList.size}")

        val recyclerView = binding.tagsRecyclerView
        val tasksAdapter = TagsAdapter(this@AddExpandedWidgetTaskActivity)
        tasksAdapter.submitList(uniqueTagList)

        val flexboxLayoutManager = FlexboxLayoutManager(this)
        flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START

        recyclerView.layoutManager = flexboxLayoutManager
        recyclerView.adapter = tasksAdapter

        // A click removes the first element equal to the clicked tag and redraws; the list shown
        // has duplicates removed, but tags may still hold more equal copies.
        tasksAdapter.onItemClick = { tag: TaskTag ->
            tags.remove(tag)
            refreshTagList()
        }
    }

    /**
     * Only holders whose binding is a SubTaskLayoutBinding2 are handled; afterwards isEditing is
     * false, so the next addNewSubTask sets it again.
     */
    fun clearSubTaskFocus(holder: RecyclerView.ViewHolder) {
        val binding =
            (holder as? BindingViewHolder)?.binding as? SubTaskLayoutBinding2
        if (binding != null) {
            val editText = binding.addSubTaskText
            // The row's watcher already saved its text; the row shows its drag handle again.
            // Holders with any other binding type are ignored.
            subTaskAdapter.updateDeleteIcon(binding)
            editText.clearFocus()
            hideKeyboardFromView(editText)
            subTaskAdapter.isEditing = false
        }
    }

    /**
     * true keeps the current flag, false clears it; both then redraw the bookmark views with the
     * resulting value.
     */
    fun initBookmarkState(isTempBookmarked: Boolean) {
        if (isTempBookmarked) {
            logMessage("nothing")
        } else {
            taskEntity.isBookmarked = false
        }
        initBookmarkView(1, taskEntity.isBookmarked)
    }

    /**
     * The id is always stored; a category named "All" is shown as "no category" with the neutral
     * circle, and any other shows its name and a circle tinted with categoryColor.
     */
    fun setCategory(category: CategoryTableEntity) {
        taskEntity.categoryId = category.categoryId
        val binding = binding
        if (category.categoryName == "All") {
            binding.categoryName.text = getString(R.string.no_category)
            binding.circleCategoryImage.makeInvisible()
            binding.circleCategoryImageAll.makeVisible()
        } else {
            binding.categoryName.text = category.categoryName
            binding.circleCategoryImageAll.makeGone()
            binding.circleCategoryImage.makeVisible()
            setBackgroundTinted(binding.circleCategoryImage, R.drawable.circle_category, category.categoryColor)
        }
    }

    /**
     * Depends on taskEntity.taskDateTime, so it must run after taskEntity has been replaced from
     * the extras.
     */
    fun updateReminderText() {
        if (taskReminder.isReminderAdded) {
            // reminderDateTime is an offset before the task time, so the value passed is the time
            // the reminder rings. For example, a task at 10:00 with 900000 (15 minutes) shows 09:45.
            val reminderText = formatTime(
                taskEntity.taskDateTime - taskReminder.reminderDateTime,
                is24Hour,
                2
            )
            setTextAndClearStyle(binding.addReminder, reminderText)
        } else {
            binding.addReminder.text = getString(R.string.add_date_time)
            binding.addReminder.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.chip_unset_bg))
            binding.addReminder.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add_small, 0, 0, 0)
        }
    }

    /**
     * A null priority is drawn the same way as NO_PRIORITY.
     */
    fun updatePriorityView() {
        val binding = binding
        val addPriority = binding.addPriority
        when (taskEntity.priority) {
            Priority.NO_PRIORITY -> {
                addPriority.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_priority_none, 0, 0, 0)
                binding.addPriority.text = getString(R.string.priority_none)
            }

            Priority.LOW -> {
                addPriority.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_priority_low, 0, 0, 0)
                binding.addPriority.text = getString(R.string.priority_low)
            }

            Priority.MEDIUM -> {
                addPriority.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_priority_medium, 0, 0, 0)
                binding.addPriority.text = getString(R.string.priority_medium)
            }

            Priority.HIGH -> {
                addPriority.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_priority_high, 0, 0, 0)
                binding.addPriority.text = getString(R.string.priority_high)
            }

            Priority.URGENT -> {
                addPriority.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_priority_urgent, 0, 0, 0)
                binding.addPriority.text = getString(R.string.priority_urgent)
            }

            null -> {
                addPriority.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_priority_none, 0, 0, 0)
                binding.addPriority.text = getString(R.string.priority_none)
            }
        }
    }

    /**
     * The order matters: setContentView inflates binding, the bookmark is set up for the default
     * entity, the extras may then replace taskEntity, and every later step reads the replaced
     * values.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setStatusBarColor2(this@AddExpandedWidgetTaskActivity, R.color.bg_light)
        // Runs against the default taskEntity; initAddTaskTitle redraws the bookmark later with
        // the flag from the extras.
        initBookmarkView(2, false)
        initBookmarkState(false)
        lastPosLoaded = false

        // The extras are read one after another and only while the previous one was present
        val sdkInt = Build.VERSION.SDK_INT
        // From API 33 the typed getParcelableExtra is used; older versions use the untyped call
        // with a safe cast, so a value of another type reads as null.
        val entity: TaskTableEntity? = if (sdkInt >= 33) {
            intent.getParcelableExtra("taskTableEntity", TaskTableEntity::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("taskTableEntity") as? TaskTableEntity
        }
        // If only taskTableEntity is present, taskEntity is replaced while taskRepeat and
        // taskReminder keep their defaults.
        if (entity != null) {
            taskEntity = entity
            val repeat: TaskRepeat? = if (sdkInt >= 33) {
                intent.getParcelableExtra("repeatSelectDaysAdd", TaskRepeat::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra("repeatSelectDaysAdd") as? TaskRepeat
            }
            if (repeat != null) {
                taskRepeat = repeat
                val reminder: TaskReminder? = if (sdkInt >= 33) {
                    intent.getParcelableExtra("taskReminder", TaskReminder::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra("taskReminder") as? TaskReminder
                }
                if (reminder != null) {
                    taskReminder = reminder
                    logMessage("initExtraData:: taskTableEntity:: $taskEntity")
                    logMessage("initExtraData:: repeatSelectDaysAdd:: $taskRepeat")
                    logMessage("initExtraData:: taskReminder:: $taskReminder")
                }
            }
        }

        // Defined at the end of this file: a tap on the root view drops all focus; the null
        // listener is not used.
        UiCompatUtils.setupClickableState(
            this,
            null,
            { binding.root },
            { clearAllFocus() }
        )

        // Each emission looks up the category whose id matches taskEntity.categoryId; with no
        // match the category views are left as they are.
        taskViewModel.getAllCategoriesWithoutBookmarkEmpty.observe(this) { categories ->
            categories.firstOrNull { it.categoryId == taskEntity.categoryId }?.let { setCategory(it) }
        }

        binding.categoryLayout.setOnClickListener {
            clearAllFocus()
        }

        initAddTaskTitle()

        // Both flags show date and time, only the time flag shows the time, only the date flag
        // shows the date; with neither flag the chip keeps its layout text.
        val dateEntity = taskEntity
        if (dateEntity.isDateSelect && dateEntity.isTimeSelect) {
            setTextAndClearStyle(binding.addDateTime, formatDateTime(dateEntity.taskDateTime, is24Hour, 2))
        } else if (dateEntity.isTimeSelect) {
            setTextAndClearStyle(binding.addDateTime, formatTime(dateEntity.taskDateTime, is24Hour, 2))
        } else if (dateEntity.isDateSelect) {
            setTextAndClearStyle(binding.addDateTime, formatDate(dateEntity.taskDateTime))
        }

        updateReminderText()
        setClickListener(binding.addReminder) {
            clearAllFocus()
        }

        // initSubTaskViews attaches the subtask adapter before initView sets the adapter's
        // callbacks.
        initSubTaskViews()

        initView()
    }

    /**
     * The setText calls here run before initView adds the text watchers, so they do not write back
     * into taskEntity or resize the description.
     */
    private fun initAddTaskTitle() {
        val binding = binding
        if (taskEntity.taskTitle.isNotEmpty())
            binding.addTitleEditText.setText(taskEntity.taskTitle)
        if (taskEntity.taskDescription.isNotEmpty())
            binding.addDescriptionEditText.setText(taskEntity.taskDescription)

        // After the 400 ms delay the views have been laid out, so expandDescription can read the
        // description's layout; lifecycleScope cancels this block if the activity is destroyed
        // first.
        lifecycleScope.launch {
            delay(400)

            val editText = binding.addTitleEditText
            editText.requestFocus()

            if (taskEntity.taskTitle.isNotEmpty())
                editText.setSelection(taskEntity.taskTitle.length)
            if (taskEntity.taskDescription.isNotEmpty()) {
                expandDescription(this@AddExpandedWidgetTaskActivity)
            }
            initBookmarkView(3, taskEntity.isBookmarked)

            showKeyboard(this@AddExpandedWidgetTaskActivity, editText)
        }
    }

    /**
     * A tag is entered in two ways: the keyboard's Done action or typing a comma.
     */
    private fun initSubTaskViews() {
        val binding = binding
        refreshTagList()

        val editText = binding.tagsAutoCompleteTextView
        val onTagEntered: (String) -> Unit = { addTag(it) }

        editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onTagEntered(editText.text.toString().trim())
                true
            } else {
                false
            }
        }
        // Typing "work," calls addTag("work"); addTag's setText(null) fires this watcher again
        // with empty text, which does not end in a comma, so it stops there.
        editText.doAfterTextChanged { text ->
            if (text != null && text.endsWith(",")) {
                onTagEntered(text.toString().removeSuffix(",").trim())
            }
        }

        binding.tagsAutoCompleteTextView.setOnEditTextBackPress {
            clearAllFocus()
        }
        // Leaving the tag field hides the keyboard even when focus moves elsewhere without
        // clearAllFocus.
        binding.tagsAutoCompleteTextView.setOnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) hideKeyboardFromView(view)
        }

        this.binding.subTaskRecyclerView.adapter = subTaskAdapter

        val recyclerView = this.binding.subTaskRecyclerView
        itemTouchHelper.attachToRecyclerView(recyclerView)

        // The adapter gets a separate sorted list, so later changes to the adapter's items do not
        // touch subTaskList.
        val tempSubTaskList = subTaskList.sortedWith(compareBy { it.subTaskPos }).toMutableList()
        subTaskAdapter.submitList(tempSubTaskList)
        updateRecyclerHeight(tempSubTaskList.size)

        // Back finishes the activity without saving.
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }
    }

    /**
     * Sets up the screen's click, text and list listeners; the title and description watchers
     * write straight into taskEntity, which is what saving stores.
     */
    private fun initView() {
        val binding = binding

        setClickAction(binding.backButton) {
            finish()
        }

        setClickAction(binding.addDateTime) {
            clearAllFocus()
        }

        // Each tap flips the flag that initBookmarkView stores and redraws.
        binding.bookmarkButton.setOnClickListener {
            initBookmarkView(0, !taskEntity.isBookmarked)
        }

        binding.addTitleEditText.doAfterTextChanged { text ->
            taskEntity.taskTitle = text.toString()
        }

        setEditTextFocusable(binding.addDescriptionEditText)

        // Every description edit both stores the text and recomputes the description container's
        // height.
        binding.addDescriptionEditText.doAfterTextChanged { text ->
            taskEntity.taskDescription = text.toString()
            expandDescription(this@AddExpandedWidgetTaskActivity)
        }

        binding.addDescriptionEditText.setOnEditTextBackPress {
            clearAllFocus()
        }

        binding.addTitleEditText.setOnEditTextBackPress {
            clearAllFocus()
        }

        binding.addSubTaskButton.setOnClickListener {
            addNewSubTask(this@AddExpandedWidgetTaskActivity)
        }

        this.binding.addAttachment.setOnClickListener {
            clearAllFocus()
        }

        this.binding.addRepeat.setOnClickListener {
            clearAllFocus()
        }

        this.binding.addTagButton.setOnClickListener {
            binding.tagsInputLayout.makeVisible()
            binding.tagsAutoCompleteTextView.makeVisible()
            binding.tagsAutoCompleteTextView.requestFocus()
            showKeyboard(this@AddExpandedWidgetTaskActivity, binding.tagsAutoCompleteTextView)
        }

        val adapter = subTaskAdapter
        // When the adapter fires onSubTaskAction, another empty row is appended through the same
        // path as the add button.
        adapter.onSubTaskAction = {
            addNewSubTask(this@AddExpandedWidgetTaskActivity)
        }
        // After a removal the list height is recomputed from the adapter's remaining item count.
        adapter.onSubTaskRemoved = {
            updateRecyclerHeight(adapter.items.size)
        }

        // Starting a drag drops focus, so an open row editor and the keyboard close before the row
        // moves.
        touchHelper.listener = FocusClearingTouchListener {
            clearAllFocus()
        }

        // Only the start of a user drag clears focus; programmatic and settling scrolls do not.
        this.binding.subTaskRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) clearAllFocus()
            }
        })
        subTaskAdapter.onFocusChanged = {
            clearAllFocus()
        }

        // Anything that later invokes MainApp.widgetsHelper finishes this activity.
        val mainApp = applicationContext as MainApp
        mainApp.widgetsHelper = closeFromWidget

        // finish runs only from the save coroutine's end, after every insert and the alarm call.
        setClickAction(binding.saveButton) {
            saveDataToDb {
                finish()
            }
        }

        // The scroll is posted so it runs after the first layout pass, when the scroll view has
        // content to scroll.
        val scrollBinding = this.binding
        if (scrollBinding.tagsAutoCompleteTextView.visibility == View.VISIBLE) {
            scrollBinding.scrollView.post {
                scrollBinding.scrollView.scrollTo(0, 550)
            }
        }

        val priorityBinding = this.binding
        // A null priority is given to the popup as NO_PRIORITY, and updateSelection is then called
        // so the popup reflects it.
        val priority = taskEntity.priority ?: Priority.NO_PRIORITY
        priorityPopUpMenu.selectedPriority = priority
        priorityPopUpMenu.updateSelection()

        updatePriorityView()

        setClickAction(priorityBinding.addPriority) {
            clearAllFocus()
        }

        this.binding.imagesRecyclerView.adapter = imageHorizontalAdapter
        imageHorizontalAdapter.onItemClick = { _, _ ->
            clearAllFocus()
        }
    }

    /**
     * References are captured before launching, but they point to the same objects, so the
     * coroutine sees their state when it reaches each step. Subtasks come from the adapter's
     * items, not from subTaskList. If the coroutine is cancelled with the activity, the remaining
     * steps and onComplete do not run.
     */
    fun saveDataToDb(onComplete: () -> Unit) {
        val model = taskViewModel
        val entity = taskEntity
        val repeat = taskRepeat
        val reminder = taskReminder
        val subTasks: List<SubTask> = subTaskAdapter.items
        val taskTags: List<TaskTag> = tags
        val activity = this

        lifecycleScope.launch {
            logMessage("expandView>inserting data now 2")
            model.insertTask(entity)
            delay(200)
            model.addTaskRepeatNew(repeat, entity.taskId)

            // A reminder row is written only when one was added; the alarm is scheduled either
            // way.
            if (reminder.isReminderAdded) {
                model.insertTaskReminderNew(reminder, entity.taskId)
            }

            if (subTasks.isNotEmpty()) {
                for (subTask in subTasks) {
                    model.insertSingleSubTaskNew(subTask)
                }
            }

            // Each image is copied before its attachment row is inserted. The attachment id is
            // derived from the current time in milliseconds, offset by 2, and kept above the
            // previous image's id.
            if (activity.attachedImages.isNotEmpty()) {
                for (image in activity.attachedImages) {
                    val fileToCopyImage = File(image.path)
                    logMessage("imageId: ${image.id}")
                    // The same attachment instance is reused for every image
                    val taskAttachment = activity.taskAttachment
                    taskAttachment.taskId = entity.taskId
                    taskAttachment.attachmentId = ids.IdGenerator.generateId() + 2
                    taskAttachment.attachmentName = fileToCopyImage.name
                    // A path with no extension gives no image MIME type, so attachments is not set
                    // to IMAGE for it.
                    val extension = MimeTypeMap.getFileExtensionFromUrl(fileToCopyImage.absolutePath)
                    val mimeType = if (extension != null) {
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
                    } else {
                        null
                    }
                    logMessage("mimeType: $mimeType")
                    // For example "photo.jpg" gives "jpg", which maps to "image/jpeg" and sets
                    // IMAGE; other types leave the field as it was.
                    if (mimeType != null && mimeType.startsWith("image")) {
                        taskAttachment.attachments = Attachments.IMAGE
                    }

                    val cachedPath = com.bumptech.glide.c_2.copyImageFile(activity, fileToCopyImage.absolutePath)
                    // On a null result, no row is inserted for this image.
                    if (cachedPath != null) {
                        logMessage("copyImageToCacheFolder->Image copied to cache folder: $cachedPath")
                        taskAttachment.attachmentPath = cachedPath
                    } else {
                        logMessage("copyImageToCacheFolder->Failed to copy image to cache folder")
                        continue
                    }
                    model.insertAttachment(taskAttachment)
                }
            }

            if (taskTags.isNotEmpty()) {
                for (tag in taskTags) {
                    logMessage("expandView> taskTagId: ${tag.tagId}")
                    model.insertSingleTagNew(tag)
                }
            }

            // Runs after all inserts. Long.toInt keeps only the low 32 bits, so for example
            // 4294967297L becomes 1.
            scheduleTaskAlarm(
                activity,
                entity,
                reminder,
                entity.taskId.toInt(),
                reminder.reminderId.toInt()
            )
            logMessage("expandView>insert successfully")

            onComplete()
        }
    }

    /**
     * Only this activity's own closer is swapped for a no-op; if another instance has registered
     * its closer since, it is left in place.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.addTitleEditText.clearFocus()
        hideKeyboardFromView(binding.root)
        val mainApp = applicationContext as MainApp
        if (mainApp.widgetsHelper === closeFromWidget) {
            mainApp.widgetsHelper = {}
        }
    }

    companion object {
        const val INITIAL_INDEX = 0

        /** A row position read by the widget screen's listeners; no row is meant by it. */
        const val DEFAULT_POSITION = -1

        /**
         * Marks a chip as set: the text replaces the placeholder and the unset background and icon
         * are removed, the reverse of the unset branches in setDateText and updateReminderText.
         */
        fun setTextAndClearStyle(
            editText: MaterialTextView,
            dateText: String
        ) {
            editText.text = dateText
            editText.setBackgroundColor(Color.TRANSPARENT)
            editText.setCompoundDrawables(null, null, null, null)
        }

        @JvmStatic
        fun expandDescription(c: AddExpandedWidgetTaskActivity) {
            logMessage("expanding task description")
            try {
                val lineCount = c.binding.addDescriptionEditText.layout.lineCount
                val lineHeight = c.binding.addDescriptionEditText.lineHeight
                val minHeight = lineHeight * 5
                logMessage("minHeight: $minHeight")
                logMessage("lineHeight: $lineHeight")
                if (lineCount > 3) {
                    val layoutParams = c.binding.descriptionContainer.layoutParams
                    layoutParams.height = minHeight
                    c.binding.descriptionContainer.layoutParams = layoutParams
                } else {
                    val layoutParams = c.binding.descriptionContainer.layoutParams
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    c.binding.descriptionContainer.layoutParams = layoutParams
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun addNewSubTask(c: AddExpandedWidgetTaskActivity) {
            val subTaskAdapter = c.subTaskAdapter
            if (!subTaskAdapter.isEditing) {
                subTaskAdapter.isEditing = true
            }
            if (!c.lastPosLoaded) {
                c.lastSubTaskPos = c.taskViewModel.lastPositionSubTask
                c.lastPosLoaded = true
            }
            logMessage("lastPos: ${c.lastSubTaskPos}")
            // The subtask id is the current time in milliseconds plus 2, with empty text, tied to
            // the current task's id.
            val subTask = SubTask(System.currentTimeMillis() + 2, "", c.taskEntity.taskId)
            subTask.subTaskPos = c.lastSubTaskPos + 1
            c.lastSubTaskPos = subTask.subTaskPos
            logMessage(" subTask.subTaskPos : ${subTask.subTaskPos}")
            logMessage("newSubTask1: normal")
            subTaskAdapter.addSubTask(subTask)

            val size = subTaskAdapter.items.size
            c.binding.subTaskRecyclerView.scrollToPosition(size - 1)

            // The 200 ms delay gives the list time to lay out the scrolled-to row; if its holder
            // still does not exist, the null-safe chain does nothing.
            c.binding.subTaskRecyclerView.postDelayed(
                {
                    c.binding.subTaskRecyclerView
                        .findViewHolderForAdapterPosition(subTaskAdapter.items.size - 1)
                        ?.itemView
                        ?.requestFocus()
                },
                200L
            )

            // Uses the item count taken just after the add, so the height matches the new row
            // count.
            c.updateRecyclerHeight(size)
        }
    }
}

/**
 * A tap on the screen's background (rootView) runs onClick, which drops the focus and hides the
 * keyboard.
 */
@Suppress("UNUSED_PARAMETER")
private fun UiCompatUtils.setupClickableState(
    activity: Activity,
    onLongClickListener: View.OnLongClickListener?,
    rootView: () -> View,
    onClick: () -> Unit
) {
    rootView().setOnClickListener { onClick() }
}

/**
 * Starting to drag a subtask row runs onDragStart, which drops the focus.
 */
private class FocusClearingTouchListener(private val onDragStart: () -> Unit) : TaskTouchListener {
    /**
     * Moves and releases are not handled here, so this listener changes nothing in the adapter's
     * order; it only reports the start of a drag.
     */
    override fun onItemMove(source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) {
    }

    override fun onItemSelected(viewHolder: RecyclerView.ViewHolder) {
        onDragStart()
    }

    override fun onItemReleased(viewHolder: RecyclerView.ViewHolder) {
    }
}

/** The priority the popup shows as chosen. */
private var PriorityPopUpMenu.selectedPriority: Priority
    get() = priority
    set(value) {
        // initView calls updateSelection after setting this so the popup shows the new value.
        priority = value
    }

/** The highest position a stored subtask holds. */
private val TaskViewModel.lastPositionSubTask: Int
    get() = getLastPositionSubTask()
