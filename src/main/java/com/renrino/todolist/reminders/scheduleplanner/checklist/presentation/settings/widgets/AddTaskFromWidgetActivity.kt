/*
 * A form opened from a home-screen widget collects a new task's title, description, category,
 * bookmark flag, due date or time and repeat rule, then saves it and closes. The activity keeps
 * its draft in its own fields (taskEntity, dateTimeSelect, taskRepeat, taskReminder). The due-date
 * picker writes back into them through onDateTimeSelected, and updateDateView copies the chosen
 * date into taskEntity. Saving runs in one coroutine in a fixed order: the task, its repeat, its
 * reminder if one exists, then the alarm, and only after that the widgets are refreshed and the
 * task is finished. onResume reads and clears a companion flag that makes the form close on its
 * next resume.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets

import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.others.PriorityPopUpMenu
import velvavo.AddTaskTextWatcher
import alarm.scheduleTaskAlarm
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.addFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.hideKeyboard
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.hideKeyboardFromView
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.isActivityOnTop
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeGone
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeInvisible
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeVisible
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setBackgroundTinted
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setClickAction
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setImageTint
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setupEditText
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.showAddTaskCategorySheet
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.showKeyboard
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.showAddTaskNotification
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.updateBookmarkView
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.DueDate
import com.renrino.todolist.reminders.scheduleplanner.checklist.data.model.DateTimeSelect
import com.renrino.todolist.reminders.scheduleplanner.checklist.data.repositories.AddTaskNotificationRepository
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.CategoryTableEntity
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskReminder
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskRepeat
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskTableEntity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.TaskViewModel
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.addtask.DueDateCalendarViewFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.SettingViewModel
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker.LockScreenWidgetActivity
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.AddTaskBinding
import app.ui.binding.AddTaskBinding2
import app.editor.listeners.PopupController
import velvavo.VelvaVoFactory
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.addtask.AddTaskCategoryListAdapter
import helpers.formatDate
import helpers.formatTime
import helpers.DateSelectAction
import helpers.resetFilter
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import prefs.checkTimeFormat
import prefs.getSharedPrefs
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import app.activity.InjectableAppCompatActivity

/**
 * Hilt injects addTaskNotificationRepository, so that field may be read only once super.onCreate
 * has run.
 */
@AndroidEntryPoint
class AddTaskFromWidgetActivity : InjectableAppCompatActivity(5) {

    /**
     * Both view models are created on first access and scoped to this activity; they survive
     * rotation but not finishAndRemoveTask.
     */
    private val taskViewModel: TaskViewModel by viewModels()
    private val settingsViewModel: SettingViewModel by viewModels()
    /**
     * Lazy, so every handler works on the single inflated layout that onCreate passes to
     * setContentView.
     */
    val binding by lazy { AddTaskBinding.inflate(layoutInflater) }
    /**
     * A var, because the clear button and the picker callback each swap in a new DateTimeSelect;
     * code must read the field when it needs it, not keep an old reference.
     */
    var dateTimeSelect = DateTimeSelect()
    var taskRepeat = TaskRepeat()
    /**
     * A single draft entity, filled in field by field during the session and inserted as a whole
     * in addTaskToDb, which then writes the new id back into it.
     */
    val taskEntity = TaskTableEntity()
    /**
     * Inserted only when isReminderAdded is true; updateDateView sets that to false whenever
     * neither a date nor a time is chosen.
     */
    val taskReminder = TaskReminder()
    @JvmField
    var items: MutableList<CategoryTableEntity> = ArrayList()
    @JvmField
    var is24HourFormat = false
    /** Created on first use; the priority button's handler (MultiActionListener kind 9) shows it. */
    val priorityPopUpMenu by lazy { PriorityPopUpMenu(this) }

    /** The category popup's content, popup_category_list. */
    @JvmField
    val lazyHeader: Lazy<AddTaskBinding2> = lazy { VelvaVoFactory(this, 3)() as AddTaskBinding2 }

    /** The category popup, over lazyHeader's list. */
    @JvmField
    val popupController: Lazy<PopupController> = lazy { VelvaVoFactory(this, 1)() as PopupController }

    /** The category popup's adapter. */
    @JvmField
    val lazyFooter: Lazy<AddTaskCategoryListAdapter> =
        lazy { VelvaVoFactory(this, 4)() as AddTaskCategoryListAdapter }

    /**
     * Set when a field is to take the focus back once the category popup closes; nothing sets it
     * yet.
     */
    var refocusPending = false

    /**
     * Used only after a save, when onAddClick passes it to showAddTaskNotification.
     */
    @Inject
    lateinit var addTaskNotificationRepository: AddTaskNotificationRepository

    companion object {
        // Set when the lock screen was closed without unlocking, so this activity closes on resume
        var isLockClosed: Boolean
            get() = lockClosed
            set(value) {
                // The getter and setter go through lockClosed, so Kotlin and Java callers share
                // one flag.
                lockClosed = value
            }

        /** The same flag as a static field, as the widget screen's Java handlers read it. */
        @JvmField
        var lockClosed = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Every release but API 26 gets a portrait lock; on API 26 the platform throws if a
        // translucent, non-fullscreen activity asks for a fixed orientation.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        // This only changes dateTimeSelect and draws nothing; onResume's updateDateView, which
        // always runs after onCreate, puts the date on screen.
        c_2.loadDueDate(this) {
            // The default due date: TODAY starts the new task dated today, NO_DATE without a date.
            if (it == DueDate.TODAY) {
                dateTimeSelect.date = com.google.android.play.core.appupdate.c_2.defaultTaskTime()
                dateTimeSelect.isDateSelected = true
            }
        }
        val sharedPref = applicationContext.getSharedPrefs()
        val isAutoLockShow = sharedPref.getBoolean("isAutoLockEnabled", false)
        // Checking whether the lock screen is already on top stops a second lock screen from being
        // stacked when the form is opened again; the extra tells that screen it came from the
        // widget.
        if (isAutoLockShow && !applicationContext.isActivityOnTop(LockScreenWidgetActivity::class.java))
            startActivity(Intent(applicationContext, LockScreenWidgetActivity::class.java).addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("fromWidget", true))

        checkTimeFormat(this, null, { is24HourFormat = false }, { is24HourFormat = !it })
        // The save button starts disabled and muted. Because isEnabled is false, this call also
        // clears the bookmark flag.
        updateSaveButton(R.color.muted_button_color, false)

        // Each emission picks the first category, so a later emission replaces the user's choice.
        // If the list is empty, a default category is inserted; if the source then emits again,
        // the else branch selects it.
        taskViewModel.getAllCategoriesWithoutBookmarkEmpty.observe(this) {
            if (it.isEmpty()) {
                val categoryEntity = CategoryTableEntity()
                taskViewModel.insertCategory(
                    categoryEntity.apply { categoryName = getString(R.string.default_category) }
                )
            } else updateCategoryView(it[0])
        }

        binding.showTimePicker.setOnClickListener {
            showDueDatePicker()
        }
        // finishAndRemoveTask closes the activity and also takes the widget's task out of recents.
        onBackPressedDispatcher.addCallback(this) {
            hideKeyboard()
            finishAndRemoveTask()
        }

        binding.showCategoryPicker.setClickAction {
            showCategoryPicker()
        }

        binding.tvTaskDateTime.setOnClickListener {
            showDueDatePicker()
        }

        // A fresh DateTimeSelect has no flags set, so updateDateView takes its else branch: it
        // zeroes the stored time fields and switches the reminder off.
        binding.clearTimeCalendar.setOnClickListener {
            dateTimeSelect = DateTimeSelect()
            updateDateView()
        }

        binding.imgAddTaskSave.setOnClickListener {
            logMessage("OnImageSaveClick")
            hideKeyboard()
            // A null or blank title saves nothing; the keyboard is hidden in both cases.
            if (binding.editTextTitle.text.isNullOrBlank()) {
                hideKeyboard()
            } else addTaskToDb()
        }

        binding.layoutDescription.setOnClickListener {
            binding.editTextDescription.requestFocus()
            showKeyboard(binding.editTextDescription)
        }

        // The description and title each get their own watcher; since the argument types are
        // swapped, the two calls use different constructors.
        binding.editTextDescription.addTextChangedListener(
            AddTaskTextWatcher(
                binding,
                this@AddTaskFromWidgetActivity
            )
        )
        binding.editTextDescription.setupEditText()
        binding.editTextTitle.addTextChangedListener(
            AddTaskTextWatcher(
                this@AddTaskFromWidgetActivity,
                binding
            )
        )


        // In a text field the back key only hides the keyboard; the activity closes only on a back
        // press the dispatcher callback receives.
        binding.editTextTitle.setOnEditTextBackPress {
            binding.editTextTitle.hideKeyboardFromView()
        }
        binding.editTextDescription.setOnEditTextBackPress {
            binding.editTextDescription.hideKeyboardFromView()
        }

        binding.btnBookmark.setClickAction {
            // Flips the current flag on the entity instead of reading it from the view.
            initBookmarkView(!taskEntity.isBookmarked)
        }

        binding.imgFavourite.setClickAction {
            binding.showCategorySheet()
        }
        // The title takes focus and shows the keyboard, and the bookmark starts off.
        initAddTaskTitle(true)
        initBookmarkView(false)
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before finishing so a later instance does not also close.
        // updateDateView below still runs for this instance.
        if (isLockClosed) {
            logMessage("AddTaskFromWidgetActivity->lock closed")
            isLockClosed = false
            finishAndRemoveTask()
        }
        updateDateView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the focus and hides the keyboard so it does not stay on screen after the form is
        // gone.
        binding.editTextTitle.clearFocus()
        binding.root.hideKeyboardFromView()
    }

    fun initAddTaskTitle(isFocusRequired: Boolean) {
        binding.run {
            // The wait runs in lifecycleScope, so it is cancelled if the activity is destroyed
            // within 400 ms. The keyboard is shown even when isFocusRequired is false.
            lifecycleScope.launch {
                delay(400)
                if (isFocusRequired) {
                    editTextTitle.requestFocus()
                }
                showKeyboard(editTextTitle)
            }
        }
    }

    fun updateDateView() {
        checkTimeFormat(this, null, { is24HourFormat = false }, { is24HourFormat = !it })
        val dateTime = dateTimeSelect
        // These flags are copied before the branch is chosen, so they stay in step even when a
        // branch shows no text.
        taskEntity.isDateSelect = dateTime.isDateSelected
        taskEntity.isTimeSelect = dateTime.isTimeSelected
        val binding = binding
        when {
            // The branch is picked by the two flags: date and time, time only, date only, or
            // neither. The time pattern follows is24HourFormat.
            dateTime.isDateSelected && dateTime.isTimeSelected -> {
                val curDate = dateTime.date
                formatDate(
                    "MMM dd",
                    if (is24HourFormat) "dd MMM, HH:mm" else "dd MMM, hh:mm aaa",
                    curDate
                ) { _, date ->
                    binding.run {
                        tvTaskDateTime.text = date
                        taskEntity.taskDateTime = dateTime.date.time
                        taskEntity.hours = dateTime.hour
                        taskEntity.minutes = dateTime.minute
                        imgAddTaskTime.setImageResource(R.drawable.ic_clock_set)
                    }
                }
            }

            // With only a time chosen, the text shows just the time, but taskDateTime still takes
            // the full value of dateTime.date.
            dateTime.isTimeSelected -> {
                val curDate = dateTime.date
                curDate.formatTime(is24HourFormat) { date ->
                    binding.run {
                        tvTaskDateTime.text = date
                        taskEntity.taskDateTime = dateTime.date.time
                        taskEntity.hours = dateTime.hour
                        taskEntity.minutes = dateTime.minute
                        imgAddTaskTime.setImageResource(R.drawable.ic_clock_set)
                    }
                }
            }

            dateTime.isDateSelected -> {
                val date = dateTime.date
                // Locale.ENGLISH fixes the month names, so a date of 5 March always shows as "Mar
                // 05", whatever the device language.
                val format: DateFormat = SimpleDateFormat("MMM dd", Locale.ENGLISH)
                val formattedDate = format.format(date)
                // The parsed value is only a check and holds no year; the stored time still comes
                // from dateTime.date.
                val outputDate = format.parse(formattedDate)
                binding.run {
                    if (outputDate?.time != null) {
                        tvTaskDateTime.text = formattedDate
                        taskEntity.taskDateTime = dateTime.date.time
                        taskEntity.hours = dateTime.hour
                        taskEntity.minutes = dateTime.minute
                        imgAddTaskTime.setImageResource(R.drawable.ic_clock_set)
                    }
                }
            }

            else -> {
                binding.run {
                    imgAddTaskTime.setImageResource(R.drawable.ic_clock_unset)
                    tvTaskDateTime.text = ""
                    taskEntity.taskDateTime = 0L
                    taskEntity.hours = 0
                    taskEntity.minutes = 0
                    taskReminder.isReminderAdded = false
                }
            }
        }
    }

    /**
     * The keyboard is hidden and both fields lose focus before the sheet opens, so the sheet is
     * not covered. A category chosen in the sheet goes through updateCategoryView.
     */
    private fun AddTaskBinding.showCategorySheet() {
        root.hideKeyboardFromView()
        editTextTitle.clearFocus()
        editTextDescription.clearFocus()
        showAddTaskCategorySheet(
            taskViewModel,
            supportFragmentManager,
            onAddClick = { categoryEntity ->
                updateCategoryView(categoryEntity)
            }
        )
    }

    private fun showCategoryPicker() {
        logMessage("imgSelectCategory")
        binding.showCategorySheet()
    }

    fun updateCategoryView(categoryEntity: CategoryTableEntity) {
        // The id is stored before any view work, so the saved task gets this category even if it
        // is "All".
        taskEntity.categoryId = categoryEntity.categoryId
        fun AddTaskBinding.viewAll() {
            tvViewAllFavouriteCategory.run {
                text = getString(R.string.view_all)
            }
            circleCategoryImage.makeInvisible()
            circleCategoryImageAll.run {
                makeVisible()
            }
        }

        fun AddTaskBinding.viewCategory() {
            tvViewAllFavouriteCategory.text = categoryEntity.categoryName
            circleCategoryImageAll.makeGone()
            circleCategoryImage.run {
                makeVisible()
                setBackgroundTinted(R.drawable.bg_spinner_circle, categoryEntity.categoryColor)
            }
        }
        binding.run {
            // Only the literal name "All" gets the view-all style; any other name shows its own
            // text and a circle tinted with its color.
            if (categoryEntity.categoryName != "All") viewCategory()
            else viewAll()
        }
    }

    fun showDueDatePicker() {
        logMessage("initHideKeyboardForAddTitle")
        // The title keeps focus while its keyboard is hidden; the description loses focus.
        binding.editTextTitle.hideKeyboardFromView().also { binding.editTextTitle.requestFocus() }
        binding.editTextDescription.clearFocus()
        val fragment = DueDateCalendarViewFragment::class.java.newInstance()
        // The lookup tag is the class's simple name, so a new fragment is added only when no
        // picker with that tag is attached.
        val existingFragment = supportFragmentManager.findFragmentByTag(fragment.javaClass.simpleName)
        if (existingFragment != null && existingFragment.isAdded) {
            logMessage("showFragment:added not")
        } else {
            logMessage("showFragment:added once")
            addFragment(fragment, fragment.javaClass.simpleName)
        }
        fragment.setDateTimeData(dateTimeSelect, taskRepeat)
        // A confirmed choice replaces both the date and the repeat, then redraws, which also
        // updates taskEntity.
        fragment.onDateTimeSelected = { selectedDateTime, selectedRepeat ->
            dateTimeSelect = selectedDateTime
            taskRepeat = selectedRepeat
            updateDateView()
        }
    }

    fun addTaskToDb() {
        binding.run {
            // The title is stored as typed and the description is trimmed; the save handler has
            // already rejected a blank title.
            taskEntity.taskTitle = editTextTitle.text.toString()
            taskEntity.taskDescription = editTextDescription.text.toString().trim()
            lifecycleScope.launch {
                taskViewModel.run {
                    // The task is inserted first so its new id can link the repeat and the
                    // reminder, and so the alarm gets a real task id.
                    val taskId = insertTask(taskEntity)
                    taskEntity.taskId = taskId
                    addTaskRepeat(taskRepeat, taskId)
                    if (taskReminder.isReminderAdded) {
                        taskReminder.taskId = taskId
                        insertTaskReminder(taskReminder)
                    }
                    scheduleTaskAlarm(
                        this@AddTaskFromWidgetActivity,
                        taskEntity,
                        taskReminder,
                        taskEntity.taskId.toInt(),
                        taskReminder.reminderId.toInt()
                    )
                }

                // Runs only after every insert and the alarm have finished, so the activity never
                // closes partway through a save.
                onAddClick()
            }
        }
    }

    /**
     * After a save, this resets filters, marks the intro as seen, shows the add-task notification,
     * refreshes the widgets, and closes the activity together with its task.
     */
    private fun onAddClick() {
        resetFilter()
        settingsViewModel.run {
            setIntroSeen()
            hideKeyboard()
            showAddTaskNotification(isTaskFromNotification(), addTaskNotificationRepository)
        }
        // The second argument is a label built from this activity's toString plus "_addTaskToDb".
        d_2.updateWidgets(this, "$this _addTaskToDb")
        finishAndRemoveTask()
    }

    fun initBookmarkView(isBookmarked: Boolean) {
        logMessage("initBookmarkView: $isBookmarked")
        taskEntity.run {
            // The flag is written to the entity before the views are updated, so the saved task
            // and the screen match.
            this.isBookmarked = isBookmarked
            binding.let {
                updateBookmarkView(
                    it.imgBookmark,
                    this.isBookmarked,
                    it.editTextTitle,
                    it.layoutDescription,
                    it.editTextDescription
                )
            }
        }
    }

    /**
     * A disabled button also forces the bookmark off; an enabled one keeps the current bookmark.
     * Both paths draw the bookmark views again.
     */
    fun updateSaveButton(colorId: Int, isEnabled: Boolean) {
        // Set the button enabled state
        binding.imgAddTaskSave.isEnabled = isEnabled
        binding.imgAddTaskSave.setBackgroundTinted(R.drawable.background_add_task_save, colorId)
        // Tint the save icon to match the state

        if (isEnabled) {
            binding.imgSaveIcon.setImageTint(R.color.def_theme_base_color)
        } else {
            binding.imgSaveIcon.setImageTint(R.color.color_light_text_abc)
            taskEntity.isBookmarked = false
        }
        initBookmarkView(taskEntity.isBookmarked)
    }

}

/**
 * Shows the keyboard for view, in view's own context.
 */
private fun showKeyboard(view: View) = showKeyboard(view.context, view)

/**
 * Hands the due-date picker the task's current date, time and repeat before it is set up.
 */
private fun DueDateCalendarViewFragment.setDateTimeData(dateTime: DateTimeSelect, repeat: TaskRepeat) {
    // The date and both flags are copied into the picker's own DateTimeSelect instead of replacing
    // that object.
    dateTimeSelect.date = dateTime.date
    dateTimeSelect.isDateSelected = dateTime.isDateSelected
    dateTimeSelect.isTimeSelected = dateTime.isTimeSelected
    taskRepeat = repeat
}

/**
 * The picker's result: the chosen date and time with the repeat rule. Set as its pickerHelper;
 * closing the picker without a choice changes nothing.
 */
private var DueDateCalendarViewFragment.onDateTimeSelected: ((DateTimeSelect, TaskRepeat) -> Unit)?
    get() = pickerHelper?.let { helper -> { dateTime, repeat -> helper.onTaskTimeSelected(dateTime, repeat) } }
    set(value) {
        // A null value clears pickerHelper; any other value is wrapped in a DateSelectAction, and
        // the getter turns that back into a function that calls onTaskTimeSelected.
        pickerHelper = value?.let { DateSelectAction(0, it) {} }
    }
