/*
 * Runs the screen where a new task is composed before it is saved: title, note, due date and time,
 * reminder, repeat, category, bookmark, a checklist of subtasks and picked images. setupViews
 * wires the views to numbered listener and callback objects and loads an interstitial, while
 * onResume reformats the due date each time the screen comes back. The pending task lives in
 * taskTableEntity, taskReminder, taskRepeat, selectedDateTime, subTasksToSave and imagesToSave,
 * and picker sheets write their results back into these fields. onSaveInstanceState copies the
 * same fields into TaskViewModel so onCreate can restore them after recreation, and the
 * addTaskToDbBlock extension reads them to save the task.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.addtask

import velvavo.SubTaskRemoveAction
import adcallbacks.AdCallback
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.activity.InjectableActivity
import dispatch.DispatchAdapter
import dispatch.ListNotifier
import com.example.ads_module.presentation.AdViewModel
import com.renrino.todolist.reminders.scheduleplanner.checklist.MainApp
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.ReminderAt
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.*
import com.renrino.todolist.reminders.scheduleplanner.checklist.data.model.DateTimeSelect
import com.renrino.todolist.reminders.scheduleplanner.checklist.data.model.Images
import com.renrino.todolist.reminders.scheduleplanner.checklist.data.repositories.AddTaskNotificationRepository
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.dao.SubTaskActionHandler
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.CategoryTableEntity
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskAttachment
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskReminder
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskRepeat
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskTableEntity
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.subTaskEntity.SubTask
import com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.ActivityAddTaskBinding
import app.ui.binding.SubTaskLayoutBinding
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.TaskViewModel
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.gallery.ImageHorizontalAdapter
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.SettingViewModel
import app.presentation.AddTaskProvider
import app.presentation.KeyboardVisibilityListener
import app.presentation.NotificationConstants
import app.presentation.SwipeCallback
import app.compat.UiCompatUtils
import dagger.hilt.android.AndroidEntryPoint
import effects.EffectRunner
import effectstyles.EffectStyle
import effecttargets.EffectTarget
import app.util.ActivityHelper
import helpers.DateSelectAction
import helpers.PermissionRequester
import helpers.SubTaskBindingHelper
import app.wrapper.ObjectHolder
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.snooze.ui.ActionClickListener
import app.editor.listeners.PopupController
import androidx.appcompat.app.AppCompatActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.others.PriorityPopUpMenu
import velvavo.ImageDeleteAction
import app.callbacks.MultiTypeCallback
import prefs.checkTimeFormat
import listeners.ReminderResultAction
import observers.CallbackObserver
import sorting.SubTaskComparator
import app.listeners.AddTaskCallbacks
import app.listeners.AddTaskClickListener
import app.listeners.AddTaskTextWatcher
import app.listeners.DueDateSelectListener
import app.listeners.PriorityClickListener
import app.listeners.SubTaskAdapter
import taskui.BindingViewHolder
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts

@AndroidEntryPoint
class AddTaskActivity :
    InjectableActivity<ActivityAddTaskBinding>(ActivityAddTaskBinding::inflate, 3) {

    /**
     * The application object cast to MainApp, resolved on first use; the add-task ad settings are
     * read from it.
     */
    val mainApp: MainApp by lazy { applicationContext as MainApp }
    var isKeyboardShown = false
    /**
     * Position of the last subtask created here; addSubTask seeds it once from the view model,
     * then raises it by one for each new row.
     */
    var lastSubTaskPos = 0
    var is24HourFormat: Boolean = false
    var isFromCalendar = false
    var isFromCategory = false
    var noBookmarkFromView = false
    var isBookmarkFromView = false
    var hasRequestedPermission = false
    @Inject
    lateinit var addTaskNotificationRepository: AddTaskNotificationRepository
    @Inject
    lateinit var subTaskAdapter: SubTaskAdapter
    /**
     * Guards that seeding so the stored last position is fetched only on the first addSubTask call
     * after setupViews resets this flag.
     */
    var subTasksInitialized: Boolean = false
    @Inject
    lateinit var imageHorizontalAdapter: ImageHorizontalAdapter
    /**
     * Current due date choice; its isDateSelected and isTimeSelected flags choose the branch taken
     * in updateDateTimeUi.
     */
    var selectedDateTime: DateTimeSelect = DateTimeSelect()
    var taskRepeat = TaskRepeat()
    var taskReminder = TaskReminder()
    var categoryName = ""
    var selectedItems = ArrayList<Any>()
    /**
     * Rows collected for the new task; addTaskToDbBlock inserts each one only after the task row
     * exists.
     */
    val subTasksToSave = arrayListOf<SubTask>()
    /**
     * Picked images; each one is copied and stored as an attachment of the saved task.
     */
    val imagesToSave = arrayListOf<Images>()
    var isFirstLoad = false
    var isBookmarkFromViewSet = true
    /**
     * The task being built; setupViews sets its taskId, and addSubTask writes that same id into
     * every new SubTask.
     */
    val taskTableEntity = TaskTableEntity()
    /**
     * A single attachment object that addTaskToDbBlock refills for each image before inserting it.
     */
    val taskAttachment = TaskAttachment()
    val taskViewModelDelegate: TaskViewModel by viewModels()
    val adViewModelDelegate: AdViewModel by viewModels()
    val settingsViewModelDelegate: SettingViewModel by viewModels()
    /**
     * Each provider object is the initializer of its lazy value, told apart by its number, and
     * runs on first access only.
     */
    val bookmarkProvider by lazy(AddTaskProvider(this, 4))
    val dateProvider by lazy(AddTaskProvider(this, 5))
    val reminderProvider by lazy(AddTaskProvider(this, 7))
    val subTaskProvider by lazy(AddTaskProvider(this, 8))
    /**
     * The swipe callback is shared with itemTouchHelper; setupViews sets its listener and attaches
     * the helper to the checklist.
     */
    val itemTouchCallbackHolder = SwipeCallback()
    val itemTouchHelper = ItemTouchHelper(itemTouchCallbackHolder)
    val galleryLauncher = com.bumptech.glide.c_2.registerGallery(this, AddTaskCallbacks(this, 9))
    /**
     * Registered while the activity is constructed, since AndroidX requires result launchers to be
     * registered before the activity starts; GetMultipleContents hands the list of picked content
     * URIs to AddTaskCallbacks number 10.
     */
    val permissionLauncher = PermissionRequester(
        16,
        AddTaskProvider(this, 0),
        registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { AddTaskCallbacks(this, 10).invoke(it) }
    )

    /**
     * This screen's views. Named apart on the JVM from BaseActivity.getBinding, which returns the
     * same object untyped.
     */
    @get:JvmName("getScreenBinding")
    val binding: ActivityAddTaskBinding
        get() = getBinding() as ActivityAddTaskBinding

    /** The category popup (a PopupController around the category list layout). */
    @JvmField
    val popupController: Lazy<PopupController> = lazy { dateProvider as PopupController }
    /**
     * Another name for popupController, so both names share one lazy instance.
     */
    val popupMenu: Lazy<PopupController>
        get() = popupController
    /**
     * Each of these lazies casts a provider's value on first access; a value of another type
     * throws ClassCastException at that point.
     */
    @JvmField
    val categoryAdapter: Lazy<AddTaskCategoryListAdapter> =
        lazy { reminderProvider as AddTaskCategoryListAdapter }
    val priorityPopUpMenu: Lazy<PriorityPopUpMenu> = lazy { subTaskProvider as PriorityPopUpMenu }
    /** The categories offered by the category popup, in list order. */
    @JvmField
    var subTaskList: MutableList<CategoryTableEntity> = mutableListOf()
    /** Set once the checklist has been opened on this screen. */
    @JvmField
    var isSubTaskMode = false
    /** Set once the image strip has been shown for the first picked image. */
    var isImageSectionVisible = false
    /** Set when a picker sheet closes, so the title takes the focus back once. */
    @JvmField
    var updatePending = false
    /**
     * Alias of updatePending; reads and writes both go to that field.
     */
    var isFocusPending: Boolean
        get() = updatePending
        set(value) {
            updatePending = value
        }
    val imageAdapter: ImageHorizontalAdapter
        get() = imageHorizontalAdapter
    val settingsViewModel: SettingViewModel
        get() = settingsViewModelDelegate

    companion object {
        const val DEFAULT_ID = 0
        /**
         * Appends an empty subtask row to the checklist and scrolls to it. The first call seeds
         * lastSubTaskPos from getLastPositionSubTask, so if that returns 3 the new row gets
         * position 4 and the next one gets 5. The row id is the current time plus 2, and its task
         * id is taskTableEntity.taskId, so setupViews must have set that id first. After the
         * insert a ListNotifier runs 200 ms later and the height is recomputed from the new count;
         * for example, 2 rows give 170sdp.
         */
        @JvmStatic
        fun addSubTask(act: AddTaskActivity) {
            val s = act.subTaskAdapter
            val oldList = s.items
            // Marks that a subtask row holds the selection; clearSubTaskFocus sets it back to
            // false.
            if (!s.hasSelection) s.hasSelection = true

            if (!act.subTasksInitialized) {
                act.lastSubTaskPos = act.getTaskViewModel().getLastPositionSubTask()
                act.subTasksInitialized = true
            }
            logMessage("lastPos: ${act.lastSubTaskPos}")
            val newSubTask = SubTask(
                System.currentTimeMillis() + 2L,
                "",
                act.taskTableEntity.taskId
            ).apply {
                subTaskPos = act.lastSubTaskPos + 1
            }

            act.lastSubTaskPos = newSubTask.subTaskPos

            logMessage(" subTask.subTaskPos : ${newSubTask.subTaskPos}")
            logMessage("newSubTask1: normal")

            // When exactly one row is already present, the whole list is rebound before the insert
            // notice.
            if (oldList.size == 1) {
                s.notifyDataSetChanged()
            }
            oldList.add(newSubTask)
            // lastPosition records the index of the new row; with 3 rows after the add it is 2.
            s.lastPosition = oldList.size - 1
            s.notifyItemInserted(s.lastPosition)
            val count = oldList.size
            act.binding.checklist.scrollToPosition(count - 1)
            act.binding.checklist.postDelayed(ListNotifier(17, act, s), 200L)
            act.updateRecyclerHeight(count)
        }
    }

    /**
     * Changes only the checklist height; assigning layoutParams back makes the view request a new
     * layout. If params is null, null is assigned back unchanged.
     */
    fun setRecyclerHeight(height: Int) {

        val params = binding.checklist.layoutParams
        if (params != null) {
            params.height = height
        }
        binding.checklist.layoutParams = params

    }

    fun getTaskViewModel(): TaskViewModel {
        return taskViewModelDelegate
    }

    /**
     * Builds the screen once the binding exists: it resets shared state, reads the intent extras,
     * sets listeners and adapters, and then focuses the title.
     */
    override fun setupViews() {

        // Every SDK level except 26 (O) locks the screen to portrait.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // The interstitial is set up and loaded only when a_2.R returns false for this activity.
        if (!android.support.v4.media.session.a_2.R(this)) {
            logFirebaseEvent("add_task_int_req", "add_task_int_req")
            val adsIds = mainApp.getAdsIds().addTaskInterstitial.apply {
                // A request is allowed only when hasNetwork is true and a_2.R is false.
                canRequestAd = android.support.v4.media.session.a_2.hasNetwork(this@AddTaskActivity) and
                    !android.support.v4.media.session.a_2.R(this@AddTaskActivity)
                // With no remote config the ad is shown by default, and a missing or blank remote
                // id falls back to the fixed unit id.
                remoteConfig = adViewModelDelegate.remoteConfigModel?.adConfigModel?.addTaskBPInterstitial?.show ?: true
                adUnitId = adViewModelDelegate.remoteConfigModel?.adConfigModel?.addTaskBPInterstitial?.id
                    ?.takeUnless { it.isBlank() } ?: "ca-app-pub-0000000000000000/0000000000"
            }
            adViewModelDelegate.loadInterstitialAd(mainApp.getAdsIds().addTaskInterstitial)
        }
        // These flags live in the shared NotificationConstants object and addTaskToDbBlock sets
        // them on save, so each new screen clears them first.
        NotificationConstants.isPending = false
        NotificationConstants.isScheduled = false
        subTasksInitialized = false
        isFirstLoad = false
        NotificationConstants.lastShownTime = 0L

        applyTheme()

        onBackPressedDispatcher.addCallback(this, true, AddTaskCallbacks(this, 11))
        logFirebaseEvent("crt_task_scr_shown", "crt_task_scr_shown")
        isBookmarkFromView = intent.getBooleanExtra("isBookmarkFromView", false)
        categoryName = intent.getStringExtra("categoryName") ?: ""
        isFromCategory = intent.getBooleanExtra("isFromCategory", false)
        isFromCalendar = intent.getBooleanExtra("isFromCalendar", false)
        noBookmarkFromView = intent.getBooleanExtra("noBookmarkFromView", false)
        // The date passed from the calendar is used only when isFromCalendar is set; otherwise
        // selectedDateTime keeps its empty default.
        if (isFromCalendar) {
            selectedDateTime = intent.getSerializableExtra("dateTimeSelectAdd") as DateTimeSelect
        }

        hasRequestedPermission = false
        // The task id is the current time plus 2 and stays fixed for this screen; subtasks created
        // later point to it.
        taskTableEntity.taskId = System.currentTimeMillis() + 2
        checkTimeFormat(this, null, { AddTaskProvider(this, 6)() }, AddTaskCallbacks(this, 8))
        // The save button starts disabled, and through setSaveButtonState this also clears the
        // bookmark flag.
        setSaveButtonState(R.color.disableColor, false)
        // Categories are observed for the lifetime of this activity and handed to AddTaskCallbacks
        // number 7.
        getTaskViewModel().getAllCategoriesWithoutBookmarkEmpty
            .observe(this, CallbackObserver(AddTaskCallbacks(this, 7), 8))
        binding.backButton.setOnClickListener(AddTaskClickListener(this, 4))
        binding.apply {
            labelText.setOnClickListener(AddTaskClickListener(this@AddTaskActivity, 0))
            cancelButton.setOnClickListener(AddTaskClickListener(this@AddTaskActivity, 1))
            doneButton.setOnClickListener(DoneButtonClickListener(this@AddTaskActivity))
            subTaskRow.setClickAction(AddTaskCallbacks(this@AddTaskActivity, 4))
            bookmarkButton.setOnClickListener(ActionClickListener(8, this, this@AddTaskActivity))
            reminderButton.setOnClickListener(AddTaskClickListener(this@AddTaskActivity, 2))
            reminderText.setOnClickListener(AddTaskClickListener(this@AddTaskActivity, 3))
            addTitleEditText.addTextChangedListener(AddTaskTextWatcher(this@AddTaskActivity, this))
            setEditTextFocusable(noteInput)
            // The note watcher takes binding and activity in the reverse argument order from the
            // title watcher.
            noteInput.addTextChangedListener(AddTaskTextWatcher(this, this@AddTaskActivity))
            noteInput.setOnEditTextBackPress(AddTaskCallbacks(this@AddTaskActivity, 5))
            addTitleEditText.setOnEditTextBackPress(AddTaskCallbacks(this@AddTaskActivity, 6))
            rowTwo.setClickAction(PriorityClickListener(this@AddTaskActivity, this, 0))
            tagButton.setOnClickListener(AddTaskClickListener(this@AddTaskActivity, 5))
            tagGroup.setOnClickListener(AddTaskClickListener(this@AddTaskActivity, 6))

        }

        // The adapter gets its action handlers here, each holding this activity, before it is
        // attached to the checklist below.
        subTaskAdapter.apply {
            subTaskDao = SubTaskActionHandler(this@AddTaskActivity)
            bindingHelper = SubTaskBindingHelper(this, this@AddTaskActivity)
            subTaskRecycler = SubTaskRemoveAction(this@AddTaskActivity, this, 2)
        }
        // The drag listener reaches the activity through an ObjectHolder rather than holding it
        // directly.
        val bookmarkOnClick = ObjectHolder(this@AddTaskActivity)
        itemTouchCallbackHolder.listener = SubTaskDragListener(bookmarkOnClick)

        binding.rowOne.setClickAction(AddTaskCallbacks(this, 1))

        binding.apply {
            rowFour.setClickAction(AddTaskCallbacks(this@AddTaskActivity, 2))
            // The global layout listener reports keyboard changes to AddTaskCallbacks number 3 and
            // runs on every layout pass of the root.
            root.viewTreeObserver.addOnGlobalLayoutListener(
                KeyboardVisibilityListener(root,
                    AddTaskCallbacks(this@AddTaskActivity, 3)
                )
            )
            // A date that came from the calendar is shown at once instead of waiting for onResume.
            if (isFromCalendar) updateDateTimeUi()

            // Focus the title and open the keyboard once the screen has settled
            lifecycleScope.launch {
                // lifecycleScope cancels this wait if the activity is destroyed first, so the
                // focus request is not made on a destroyed screen.
                delay(400)
                addTitleEditText.requestFocus()

                showKeyboard(this@AddTaskActivity, addTitleEditText)

            }
            updateBookmarkView(isBookmarkFromView)

            checklist.adapter = subTaskAdapter
            itemTouchHelper.attachToRecyclerView(binding.checklist)

            // On a fresh screen subTasksToSave is empty, so the adapter starts empty and
            // updateRecyclerHeight(0) gives WRAP_CONTENT.
            val sortedSubTaskList = subTasksToSave.sortedWith(SubTaskComparator(16)).toMutableList()
            subTaskAdapter.setItems(sortedSubTaskList)

            updateRecyclerHeight(sortedSubTaskList.size)

            rowThree.adapter = imageHorizontalAdapter
            imageHorizontalAdapter.onItemClick = { image, position -> MultiTypeCallback(this@AddTaskActivity, 3)(image, position) }
        }
    }

    /**
     * Stores the bookmark flag on the task and lets setBookmarkTint restyle the icon together with
     * the title, bookmark button and note.
     */
    fun updateBookmarkView(boolean: Boolean) {
        logMessage("initBookmarkView: $boolean")
        taskTableEntity.isBookmarked = boolean
        binding.ivBookmark.setBookmarkTint(
            taskTableEntity.isBookmarked,
            binding.addTitleEditText,
            binding.bookmarkButton,
            binding.noteInput
        )
    }

    /**
     * Gives the content layout its blue-top background at full size, lets the bottom panel fill
     * the remaining space with weight 1, starts an EffectRunner on that panel and shows the
     * separator, tags, checklist and image strip.
     */
    fun applyTheme() {
        isBookmarkFromViewSet = true
        binding.contentLayout.apply {
            setBackgroundResource(R.drawable.shape_blue_top_white)
            orientation = LinearLayout.VERTICAL
            // -1 is MATCH_PARENT for both the width and the height.
            layoutParams = LinearLayout.LayoutParams(-1, -1)
        }
        binding.bottomPanel.layoutParams = LinearLayout.LayoutParams(-1, -1, 1.0f)
        EffectRunner(EffectTarget(binding.bottomPanel, 1), 0).start(EffectStyle())
        setStatusBarColor2(this, R.color.blueTransparentColor)
        binding.apply {
            rowEight.setImageResource(R.drawable.image_close)
            separatorOne.makeVisible()
            tagGroup.makeVisible()
            checklist.makeVisible()
            rowThree.makeVisible()
        }

    }

    /**
     * proceedAfterInterstitial ends here; the keyboard is hidden from the title field before the
     * activity finishes.
     */
    fun closeScreen() {
        val binding = binding
        logMessage("fromBackBtn: false")
        binding.addTitleEditText.hideKeyboardFromView()
        finish()
    }

    /**
     * On a first start bundle is null and nothing more happens here. After recreation, the title,
     * note, due date, bookmark, reminder, repeat and category come back from the values
     * TaskViewModel kept in onSaveInstanceState, and a missing title or note is restored as an
     * empty string.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        logMessage("Creating: $bundle")
        bundle ?: return
        val f = binding
        val model = getTaskViewModel()
        f.addTitleEditText.setText(model.getTaskTableEntity()?.taskTitle ?: "")
        f.noteInput.setText(model.getTaskTableEntity()?.taskDescription ?: "")
        model.getDateTimeSelected()?.let { dateTimeSelect ->
            selectedDateTime = dateTimeSelect
            updateDateTimeUi()
        }
        updateBookmarkView(model.getTaskTableEntity()?.isBookmarked ?: false)
        // Only a stored reminder replaces taskReminder and refreshes its label; otherwise the
        // default reminder stays.
        model.getTaskReminder()?.let {
            taskReminder = it
            updateReminderText()
        }
        model.getTaskRepeat()?.let {
            taskRepeat = it
        }
        model.getCategoryName()?.let {
            categoryName = it
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.addTitleEditText.clearFocus()
        binding.root.hideKeyboardFromView()
        // The interstitial loaded in setupViews is released by the adKey of the same ad settings.
        adViewModelDelegate.destroyInterstitialAd((applicationContext as MainApp).getAdsIds().addTaskInterstitial.adKey)
        logMessage("onDestroy")
    }

    /**
     * Copies the edited title and note into taskTableEntity, then pushes the entity, date choice,
     * repeat and category into TaskViewModel before the state is saved, so onCreate can read them
     * back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        getTaskViewModel().apply {
            this@AddTaskActivity.taskTableEntity.apply {
                taskTitle = binding.addTitleEditText.text.toString()
                taskDescription = binding.noteInput.text.toString()
            }
            setDateTimeSelected(selectedDateTime)
            setTaskTableEntity(this@AddTaskActivity.taskTableEntity)
            // && binds tighter than ||, so the reminder is kept when a time is set, or when a date
            // is set and a reminder was added; a date alone with no reminder skips it.
            if (selectedDateTime.isTimeSelected || selectedDateTime.isDateSelected && taskReminder.isReminderAdded)
                setTaskReminder(taskReminder)
            setTaskRepeat(taskRepeat)
            setCategoryName(categoryName)

        }
        super.onSaveInstanceState(outState)

    }

    /**
     * With ReminderAt.NONE the label is hidden and the plain icon is tinted white. Otherwise
     * reminderDateTime is read as milliseconds and shown in whole minutes, so 900000 gives "15"
     * inside reminder_dialog_text.
     */
    fun updateReminderText() {
        if (taskReminder.reminderAt == ReminderAt.NONE) {
            binding.reminderText.text = ""
            binding.reminderText.makeGone()
            binding.reminderIcon.setImageResource(R.drawable.image_reminder)
            binding.reminderIcon.setImageTint(R.color.white)
        } else {
            val rem = taskReminder.reminderDateTime
            val minutes = TimeUnit.MILLISECONDS.toMinutes(rem)
            binding.reminderText.text = getString(R.string.reminder_dialog_text, minutes.toString())
            binding.reminderText.makeVisible()
            binding.reminderIcon.setImageResource(R.drawable.image_reminder_done)
            binding.reminderIcon.setImageTint(R.color.blue)
        }
    }

    /**
     * Moves focus away from the focused subtask row and the note and gives it to the title, with
     * the keyboard hidden. findViewHolderForAdapterPosition returns null for a row that is not
     * laid out, and then the row clearing is skipped.
     */
    fun hideKeyboardForAddTitle() {
        logMessage("initHideKeyboardForAddTitle")
        val l = subTaskAdapter.focusedPosition
        val p = binding.checklist.findViewHolderForAdapterPosition(l)
        if (p != null) clearSubTaskFocus(p)
        binding.addTitleEditText.hideKeyboardFromView()
        binding.addTitleEditText.requestFocus()
        binding.noteInput.clearFocus()
    }

    /**
     * Reapplies the date choice to the task flags and the due-date views. The first matching
     * branch wins, in this order: date and time, then time only, then date only, then nothing.
     */
    fun updateDateTimeUi() {
        checkTimeFormat(this, null, { AddTaskProvider(this, 6)() }, AddTaskCallbacks(this, 8))
        val dateTimeSelection = selectedDateTime
        taskTableEntity.apply {
            isDateSelect = dateTimeSelection.isDateSelected
            isTimeSelect = dateTimeSelection.isTimeSelected
        }

        val binding = binding

        when {
            dateTimeSelection.isDateSelected && dateTimeSelection.isTimeSelected -> {
                val sourceTime = dateTimeSelection.date
                val patternPrimary = "MMM dd, yyyy"
                // The time part uses the 24-hour "HH:mm" or the 12-hour "hh:mm aaa" form,
                // following is24HourFormat.
                val patternSecondary = if (is24HourFormat) "dd MMM yyyy, HH:mm" else "dd MMM yyyy, hh:mm aaa"
                ActivityHelper.formatDate(patternPrimary, patternSecondary, sourceTime, DueDateSelectListener(binding, this, dateTimeSelection, 1))

                // Unless hasRequestedPermission is set, loadReminderAt is called with a
                // PriorityClickListener for this binding; the time-only branch does the same.
                if (!hasRequestedPermission) com.google.android.play.core.appupdate.c_2.loadReminderAt(this,
                    PriorityClickListener(this, binding, 1)
                )
            }

            dateTimeSelection.isTimeSelected -> {
                ActivityHelper.formatDateTime(dateTimeSelection.date, is24HourFormat, DueDateSelectListener(binding, this, dateTimeSelection, 2)
                )
                if (!hasRequestedPermission) com.google.android.play.core.appupdate.c_2.loadReminderAt(this,
                    PriorityClickListener(this, binding, 1)
                )
            }

            dateTimeSelection.isDateSelected -> {
                val sourceDate = dateTimeSelection.date
                val listener = DueDateSelectListener(binding, this, dateTimeSelection, 0)
                // Formatting and then parsing back drops the time of day. A date at 15:30 becomes
                // the millis of 00:00 that day in the default time zone, which is passed to the
                // listener with the text; if parse returns null, the listener is not called.
                val format: DateFormat = SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH)
                val formatted = format.format(sourceDate)
                val parsedTime = format.parse(formatted)?.time
                if (parsedTime != null) {
                    listener.invoke(formatted, parsedTime)
                }

            }

            else -> {
                // With no date and no time, the due date is cleared, the task time fields go to
                // zero, and the reminder is turned off and hidden.
                binding.flagIcon.setImageResource(R.drawable.image_flag_border)
                binding.dueDateText.text = ""
                binding.flagIcon.makeGone()
                taskTableEntity.taskDateTime = 0L
                taskTableEntity.hours = 0
                taskTableEntity.minutes = 0
                binding.reminderIcon.setImageResource(R.drawable.image_reminder)
                binding.reminderIcon.setImageTint(R.color.black)
                binding.reminderText.text = ""
                binding.reminderText.makeGone()
                taskReminder.isReminderAdded = false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, so the due-date text is refreshed after a picker
        // sheet closes.
        updateDateTimeUi()
    }

    /**
     * Opens the due date and repeat sheet with the current choice. The tag is the class simple
     * name, and when a sheet with that tag is already added no new one is shown. Any exception is
     * printed and leaves the screen as it was.
     */
    fun showDueDateCalendar() {
        logFirebaseEvent("task_scr_calander_click", "task_scr_calander_click")
        hideKeyboardForAddTitle()
        val title = selectedDateTime
        val repeat = taskRepeat
        val handler = AddTaskTitleClickAction(this, 0)
        val select = DateRepeatSelectListener(this)
        try {
            val obj: DialogFragment = DueDateCalendarViewFragment::class.java.newInstance()
            val frag: Fragment? = supportFragmentManager.findFragmentByTag(obj.javaClass.simpleName)
            if (frag != null && frag.isAdded) {
                logMessage("showFragment:added not")
            } else {
                logMessage("showFragment:added once")
                showDialogSafely(this, obj, obj.javaClass.simpleName)
            }
            val dialog = obj as DueDateCalendarViewFragment

            // The sheet receives the current date choice and repeat, and its pickerHelper reports
            // picks through DateRepeatSelectListener.
            dialog.datePickerComplete(title, repeat)
            dialog.pickerHelper = DateSelectAction(23, select, handler)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A reminder needs a selected time. With one, the reminder sheet opens the same way as the due
     * date sheet, fed with taskReminder and selectedDateTime; without one, date_error_msg is
     * passed to showToast and nothing opens.
     */
    fun showReminderDialog() {
        logFirebaseEvent("task_scr_reminder_click", "task_scr_reminder_click")
        if (selectedDateTime.isTimeSelected) {
            hideKeyboardForAddTitle()
            val task = taskReminder
            val date = selectedDateTime
            val listener = ReminderSelectListener(this)
            try {
                val obj: DialogFragment = ReminderFragment::class.java.newInstance()

                val frag: Fragment? = supportFragmentManager.findFragmentByTag(obj.javaClass.simpleName)

                if (frag != null && frag.isAdded) {
                    logMessage("showFragment:added not")
                } else {
                    logMessage("showFragment:added once")
                    showDialogSafely(this, obj, obj.javaClass.simpleName)
                }
                val dialog = obj as ReminderFragment

                dialog.updateReminder(task, date)
                dialog.listener = ReminderResultAction(5, this, listener)
                dialog.helper = AddTaskTitleClickAction(this, 1)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return
        }
        com.bumptech.glide.d_2.showToast(this, getString(R.string.date_error_msg))
    }

    /**
     * Hides the keyboard, then asks AdViewModel to show the add-task interstitial, passing
     * provider and callback objects for its outcomes.
     */
    fun showInterstitialAd() {
        val binding = binding
        binding.root.hideKeyboardFromView()
        adViewModelDelegate.showInterstitialAd(
            this,
            mainApp.getAdsIds().addTaskInterstitial,
            false,
            { AddTaskProvider(this, 2)() },
            AdCallback(10), AdCallback(11),
            { AddTaskProvider(this, 3)() },
            AddTaskCallbacks(this@AddTaskActivity, 0)
        )
    }

    override fun onBackPressed() {
        super.onBackPressed()
        showInterstitialAd()
    }

    /**
     * Only a holder that is a BindingViewHolder with a SubTaskLayoutBinding is cleared, and any
     * other holder is left as is. Clearing updates the row's remove icon, drops its focus and
     * keyboard, and ends the selection.
     */
    fun clearSubTaskFocus(viewHolder: RecyclerView.ViewHolder) {
        val holder = (viewHolder as? BindingViewHolder)?.binding as? SubTaskLayoutBinding
        if (holder != null) {
            val subTaskText = holder.addSubTaskText
            subTaskAdapter.updateRemoveIcon(holder)
            subTaskText.clearFocus()
            subTaskText.hideKeyboardFromView()
            subTaskAdapter.hasSelection = false
        }
    }

    /**
     * Enables or disables the save button and tints it with the given color. Disabling also clears
     * the bookmark flag, and the bookmark view is restyled in both cases.
     */
    fun setSaveButtonState(color: Int, enabled: Boolean) {
        binding.doneButton.isEnabled = enabled
        binding.doneButton.setBackgroundTinted(R.drawable.shape_blue_green, color)

        if (enabled) {
            binding.saveIcon.setImageTint(R.color.whiteColor)
        } else {
            binding.saveIcon.setImageTint(R.color.disableText)
            taskTableEntity.isBookmarked = false
        }
        updateBookmarkView(taskTableEntity.isBookmarked)
    }

    /**
     * Stores the category on the task. The category named "All" shows the generic label and its
     * own icon, with the colored circle made invisible so its space is kept; any other category
     * shows its name and a circle tinted with its color.
     */
    fun setCategory(category: CategoryTableEntity) {
        taskTableEntity.categoryId = category.categoryId
        categoryName = category.categoryName
        val binding = binding
        if (category.categoryName == "All") {
            binding.categoryText.text = getString(R.string.category)
            binding.circleCategoryImage.makeInvisible()
            binding.circleCategoryImageAll.makeVisible()
        } else {
            binding.categoryText.text = category.categoryName
            binding.circleCategoryImageAll.makeGone()
            binding.circleCategoryImage.makeVisible()
            binding.circleCategoryImage.setBackgroundTinted(R.drawable.shape_category_circle, category.categoryColor)
        }
    }

    fun openDueDateSheet() = showDueDateCalendar()

    fun openReminderSheet() = showReminderDialog()

    /** The interstitial was skipped or closed: the screen closes. */
    fun proceedAfterInterstitial() = closeScreen()

    /** Shows the checklist the first time a subtask is added. */
    fun enableSubTaskMode() {
        isSubTaskMode = true
        binding.checklist.makeVisible()
    }

    /** Shows the image strip the first time images are picked. */
    fun showImageSection() {
        isImageSectionVisible = true
        binding.rowThree.makeVisible()
    }

    /** A row being dragged gives up its text focus first. */
    fun handleDraggedHolder(holder: RecyclerView.ViewHolder) = clearSubTaskFocus(holder)

    /**
     * Gives the title the focus back, with the keyboard, 400 ms after a picker sheet closed.
     */
    fun initAddTaskTitle(isFocusRequired: Boolean) {
        // The coroutine object is built inside launch, so its work is tied to lifecycleScope.
        lifecycleScope.launch { InitAddTaskTitleCoroutine(isFocusRequired, binding, this@AddTaskActivity) }
    }

    /**
     * Sets the checklist height by row count. 0–1 rows wrap content, 2 rows use 170sdp, 3 use
     * 220sdp, 4–5 also use 220sdp, 6–7 use 320sdp and 8 or more use 390sdp. The first match wins, so 8
     * is tested before 6, and 7 rows give 320sdp.
     */
    fun updateRecyclerHeight(size: Int) {
        when  {
            size >= 8 -> setRecyclerHeight(resources.getDimension(R.dimen._390sdp).toInt())
            size >= 2 && size < 3 -> setRecyclerHeight(resources.getDimension(R.dimen._170sdp).toInt())
            size >= 3 && size < 4 -> setRecyclerHeight(resources.getDimension(R.dimen._220sdp).toInt())
            size >= 4 && size < 6 -> setRecyclerHeight(resources.getDimension(R.dimen._220sdp).toInt())
            size >= 6 -> setRecyclerHeight(resources.getDimension(R.dimen._320sdp).toInt())
            // Sizes below 0 match no condition above and fall to the else branch, which also wraps
            // content.
            size >= 0 && size < 2 -> setRecyclerHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            else -> setRecyclerHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }


}

/**
 * Top-level forwarder to the activity's showDialogSafely extension, used by both picker sheets.
 */
private fun showDialogSafely(activity: AppCompatActivity, dialog: DialogFragment, tag: String) =
    activity.showDialogSafely(dialog, tag)

/**
 * Forwards to updateBookmarkView, passing the icon as the first argument.
 */
private fun android.widget.ImageView.setBookmarkTint(
    isBookmarked: Boolean,
    title: android.view.View,
    button: android.view.View,
    description: android.view.View
) = updateBookmarkView(this, isBookmarked, title, button, description)
