package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation

import ads.AppOpenController
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.support.v4.media.session.a_2
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import app.activity.InjectableActivity
import com.bumptech.glide.c_2
import taskui.DueDateCalendarAction
import com.example.ads_module.logs
import com.example.ads_module.presentation.AdViewModel
import com.renrino.todolist.reminders.scheduleplanner.checklist.MainApp
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.helper.UpdateType
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.applyEdgeToEdgeInsets
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.handleLaunchFromRecents
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.isActivityOnTop
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.isAddTaskServiceRunning
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.showAddTaskNotification
import com.renrino.todolist.reminders.scheduleplanner.checklist.data.repositories.AddTaskNotificationRepository
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskFullData
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskTableEntity
import com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.ActivityMainBinding
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.addtask.AddTaskActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.SettingViewModel
import com.renrino.todolist.reminders.scheduleplanner.checklist.receivers.RebootReceiver
import com.renrino.todolist.reminders.scheduleplanner.checklist.services.AddTaskService
import app.helpers.AppHelpers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listeners.ActionListener
import listeners.ActivityCallbacks
import preferences.PreferenceUtils
import app.main.InAppUpdateManager
import update.InstallStateListener
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

/**
 * Covers the pre-API-33 untyped Parcelable getters used in initWidgetData.
 */
@Suppress("DEPRECATION")
class MainActivity : InjectableActivity<ActivityMainBinding>(ActivityMainBinding::inflate, 2),
    ActivityCallbacks, ActionListener {
    /**
     * Assigned in setupViews. Every navigate call goes through ?., so navigation is silently
     * skipped while this is still null.
     */
    private var navController: androidx.navigation.NavController? = null
    private val settingViewModel: SettingViewModel by viewModels()
    private val taskViewModel: TaskViewModel by viewModels()

    /**
     * Passed to showAddTaskNotification on each resume.
     */
    @Inject
    lateinit var addTaskNotificationRepository: AddTaskNotificationRepository
    private val adViewModel: AdViewModel by viewModels()
    /**
     * The cast throws ClassCastException on first access if the Application is not a MainApp.
     */
    private val mainApp: MainApp by lazy { application as MainApp }
    /**
     * Returns the same delegated ViewModel instance as the property, under a distinct JVM method
     * name.
     */
    @JvmName("settingViewModelOf")
    private fun getSettingViewModel(): SettingViewModel {
        return settingViewModel
    }

    @JvmName("adViewModelOf")
    private fun getAdViewModel(): AdViewModel {
        return adViewModel
    }

    @JvmName("mainAppOf")
    private fun getMainApp(): MainApp {
        return mainApp
    }

    override fun setupViews() {
        // Edge-to-edge and its insets are applied only on API 35 and above. Older versions keep
        // the default window layout.
        if (Build.VERSION.SDK_INT >= 35) {
            enableEdgeToEdge()
        }
        logMessage("MainActivity::onCreate")
        if (Build.VERSION.SDK_INT >= 35) {
            applyEdgeToEdgeInsets(binding.root)
        }
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.fragContainerView) as NavHostFragment
        navController = navHostFragment.navController
        // The 3-second delay runs in lifecycleScope, so it is cancelled if the activity is
        // destroyed first. The service is started only when it is not already running and the
        // task-from-notification setting is on.
        if (settingViewModel.isNotificationUpdate()) {
            lifecycleScope.launch {
                delay(3000)
                if (!isAddTaskServiceRunning()) {
                    if (getSettingViewModel().isTaskFromNotification()) {
                        val serviceIntent = Intent(this@MainActivity, AddTaskService::class.java)
                        ContextCompat.startForegroundService(this@MainActivity, serviceIntent)
                    }
                }
            }
        }
        // The InstallStateListener observer is tied to this activity's lifecycle, so it lives only
        // as long as the activity.
        val appUpdateManager = InAppUpdateManager(this)
        appUpdateManager.updateType = UpdateType.FLEXIBLE
        appUpdateManager.checkForUpdate()
        lifecycle.addObserver(InstallStateListener(appUpdateManager))

        initAlarmViewModel()

        getSettingViewModel().fetchRingtones()
        taskViewModel.insertDefaultCategories()
        val sharedPreferences = PreferenceUtils.getSharedPreferences(getSettingViewModel().getApplication<Application>())
        // The flag is written with a synchronous commit before the alarm is scheduled. Later
        // launches then see true and do not schedule again while the preference is kept.
        val isDailyTaskAlarmSet = sharedPreferences.getBoolean("DailyAlarm", false)
        if (!isDailyTaskAlarmSet) {
            val editor = PreferenceUtils.getSharedPreferences(getSettingViewModel().getApplication<Application>()).edit()
            editor.putBoolean("DailyAlarm", true)
            editor.commit()
            AppHelpers.scheduleDailyTaskAlarm(this)
        }
    }



    /**
     * Handles two notification flags in turn. TASK_ADDED_ACTIVITY opens AddTaskActivity, and
     * EDIT_MODE opens the edit dialog. Each flag is reset to false on the intent before it is
     * acted on, so a later call with the same intent does nothing.
     */
    private fun initAlarmViewModel() {
        val viewModel = taskViewModel
        val isFromNotification = intent.getBooleanExtra("TASK_ADDED_ACTIVITY", false)
        logMessage("mainActivity1: addTaskValueFromNotification: $isFromNotification")
        if (isFromNotification) {
            intent.putExtra("TASK_ADDED_ACTIVITY", false)
            val isAddTaskActivity = isActivityOnTop(this, AddTaskActivity::class.java)
            if (isAddTaskActivity) {
                logMessage("mainActivity1: AddTaskActivity")
                // AddTaskActivity is already showing, so the edit-mode extras are left as they are
                return
            } else {
                // AddTaskActivity is launched with no category and no bookmark context.
                val intentTaskAdd = Intent(this@MainActivity, AddTaskActivity::class.java)
                intentTaskAdd.putExtra("isFromCategory", false)
                intentTaskAdd.putExtra("categoryName", "")
                intentTaskAdd.putExtra("isBookmarkFromView", false)
                c_2.loadDueDate(this, DueDateCalendarAction(1, intentTaskAdd))
                startActivity(intentTaskAdd)
            }
        }

        // This point is reached after the add-task branch too, unless that branch returned early.
        val isEditFromNotification = intent.getBooleanExtra("EDIT_MODE", false)
        logMessage("mainActivity1::editTaskValueFromNotification $isEditFromNotification")
        if (isEditFromNotification) {
            if (intent.getBooleanExtra("taskClicked", false)) {
                intent.putExtra("taskClicked", false)
            }
            intent.putExtra("EDIT_MODE", false)
            try {
                // A missing extra yields 0L, which is still passed to the dialog.
                val taskId = intent.getLongExtra("currentTask", 0L)
                logMessage("currentTask-1: $taskId")
                showEditTaskDialog(taskId, viewModel) { }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Rebuilds the open-app and exit-native ad settings each time it runs. Each one reads the
     * network state, the remote-config show flag and the unit id.
     */
    fun loadAds() {
        val openAdInfo = getMainApp().adsIds.openAd
        openAdInfo.addLoadFromMain = true
        // The infix and evaluates both operands. A request is allowed only when the network is
        // present and the second check is false.
        openAdInfo.canRequestAd = a_2.hasNetwork(this) and !a_2.R(this)
        openAdInfo.remoteConfig = getAdViewModel().remoteConfigModel.adConfigModel.openAppAd.show
        val adUnitId = getAdViewModel().remoteConfigModel?.adConfigModel?.openAppAd?.id

        // A remote id of null, "" or "  " falls back to the default constant. Any other string,
        // for example "abc", is used as given.
        openAdInfo.adUnitId =
            if (adUnitId.isNullOrEmpty() || adUnitId.isBlank()) DEFAULT_OPEN_AD_ID else adUnitId

        val openAdHelper: AppOpenController = getMainApp().openAdHelper

        val openApp = getMainApp().adsIds.openAd
        openAdHelper.openAdInfo = openApp
        logs("loadOpenAd $openApp")
        // The ad is loaded only when the controller already tracks a current activity. Otherwise
        // this call leaves it unloaded.
        openAdHelper.currentActivity?.let { openAdHelper.adManager.loadAd(it) }

        val exitNative = getMainApp().adsIds.exitNative
        val isNetworkAvailable = a_2.hasNetwork(this)
        exitNative.canRequestAd = !a_2.R(this) and isNetworkAvailable
        exitNative.remoteConfig =
            getAdViewModel().remoteConfigModel.adConfigModel.exitNative.show
        val exitNativeUnitId = getAdViewModel().remoteConfigModel?.adConfigModel?.exitNative?.id
        exitNative.adUnitId =
            if (exitNativeUnitId.isNullOrEmpty() || exitNativeUnitId.isBlank()) DEFAULT_NATIVE_AD_ID else exitNativeUnitId

        logMessage("  mainAppContext.adsIds.exitNative: ${exitNative}")
        // The false argument is passed through unchanged to loadNativeAd.
        adViewModel.loadNativeAd(
            exitNative,
            false
        )
    }

    companion object {
        const val DEFAULT_INDEX = 0
        private const val DEFAULT_OPEN_AD_ID = "YOUR_OPEN_AD_UNIT_ID"
        private const val DEFAULT_NATIVE_AD_ID = "YOUR_EXIT_NATIVE_AD_UNIT_ID"

    }

    fun setLocale(locale: Locale) {
        // The true argument recreates this activity in the new locale.
        super.setAppLocale(locale, true)
        logMessage("locale: $locale, isFromSetting: true")
    }



    /**
     * Refreshes the add-task notification to match the current setting. It is called on every
     * resume.
     */
    fun updateNotificationState() {
        val hasTaskFromNotification = getSettingViewModel().isTaskFromNotification()
        showAddTaskNotification(this@MainActivity, hasTaskFromNotification, addTaskNotificationRepository)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Clears both notification flags on this activity's Intent object, so any later reader of
        // that object sees neither flag.
        intent.putExtra("EDIT_MODE", false)
        intent.putExtra("TASK_ADDED_ACTIVITY", false)
        logMessage("mainActivity1->onDestroy")
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent lets the initWidgetData call in the following onResume read
        // the new widget extras.
        setIntent(intent)
        logMessage("MainActivity.onNewIntent")
        loadAds()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // initWidgetData runs here and again in onResume. Each widget extra is removed on first
        // use, so only one of these calls navigates.
        handleLaunchFromRecents(this)
        initWidgetData()
        val receiver = ComponentName(this, RebootReceiver::class.java)

        // Re-enabling the reboot receiver on each launch has no further effect once it is already
        // enabled. DONT_KILL_APP keeps the process alive during the change.
        packageManager.setComponentEnabledSetting(
            receiver,
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )
        // Every change of networkStatus repeats the whole ad setup. The direct call below covers
        // the initial load.
        getAdViewModel().networkStatus.observe(this) {
            loadAds()

        }
        loadAds()



    }

    override fun onResume() {
        super.onResume()
        logMessage("initWidgetData---->onResume")
        initWidgetData()
        updateNotificationState()
    }


    /**
     * Two independent widget routes are handled here, WIDGET_CALENDAR and WIDGET_TODO_LIST. If an
     * intent carries both, both are handled in order.
     */
    private fun initWidgetData() {
        val isOpenCalendarActivity = intent?.getBooleanExtra("WIDGET_CALENDAR", false) == true
        if (isOpenCalendarActivity) {
            intent?.removeExtra("WIDGET_CALENDAR")
            // This value is Boolean?. Comparing it with == true treats both null and false as the
            // edit-dialog branch.
            val openCalendarView = intent?.getBooleanExtra("OPEN_CALENDAR_VIEW", false)
            val taskDataList = intent?.let {
                // The typed Parcelable getters exist only from API 33, so older versions use the
                // untyped overloads.
                if (Build.VERSION.SDK_INT >= 33) {
                    it.getParcelableArrayListExtra("WIDGET_TASK_VIEW", TaskFullData::class.java)
                } else {
                    it.getParcelableArrayListExtra<TaskFullData>("WIDGET_TASK_VIEW")
                }
            }
            logMessage("initWidgetData--> openCalendarView: $openCalendarView")
            if (openCalendarView == true) {
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = taskDataList?.firstOrNull()?.taskTableEntity?.taskDateTime!!
                logMessage("home:date: $calendar")

                // The date comes from the first task's taskDateTime. A time on 15 March 2024 gives
                // mYear 2024, mMonth 2 and mDay 15, because Calendar.MONTH counts from 0.
                val args = bundleOf(
                    "mYear" to calendar.get(Calendar.YEAR),
                    "mMonth" to calendar.get(Calendar.MONTH),
                    "mDay" to calendar.get(Calendar.DAY_OF_MONTH),
                    "fromWidget" to true
                )
                navController?.navigate(R.id.calendarFragment, args)
            } else {
                navController?.navigate(R.id.calendarFragment, null)
                // When the list is null or empty, the current time in milliseconds is passed as
                // the task id.
                showEditTaskDialog(taskId = taskDataList?.firstOrNull()?.taskTableEntity?.taskId ?: System.currentTimeMillis(),
                    taskViewModel) { }
            }
        }

        val openActivity = intent?.getBooleanExtra("WIDGET_TODO_LIST", false)
        logMessage("initWidgetData---->openActivity: $openActivity")
        if (openActivity == true) {
            navController?.navigate(R.id.todoFragment, null)
            // The extra is removed right after navigating, so a second call in onResume does not
            // navigate again.
            intent.removeExtra("WIDGET_TODO_LIST")
            val task = if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra("WIDGET_TASK_VIEW", TaskTableEntity::class.java)
            } else {
                // If the extra holds some other Parcelable type, the safe cast gives null and the
                // current-time fallback id is used.
                intent.getParcelableExtra<Parcelable>("WIDGET_TASK_VIEW") as? TaskTableEntity
            }
            showEditTaskDialog(taskId = task?.taskId ?: System.currentTimeMillis(),
                taskViewModel) { }
        }
    }
}
