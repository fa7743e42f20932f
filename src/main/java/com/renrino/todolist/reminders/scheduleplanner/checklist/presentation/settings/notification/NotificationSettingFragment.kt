/*
 * Runs the notification settings screen: a master switch gates a second alarm switch, which starts
 * or stops AddTaskService, and there are rows that open the system notification page, the battery
 * optimization settings and a sound picker. initData copies saved values from SettingViewModel and
 * preferences into the views and calls applyEnabledState, which greys out or restores the alarm
 * controls. Turning the alarm switch on first passes a notification permission check and then a
 * battery optimization check, and only then saves the flag and starts the service. The alarm
 * switch's listener is detached before each forced uncheck and reattached after it, so those
 * uncheck writes do not re-enter the handler.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.notification

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import callbacks.NotificationSettingListener
import app.callbacks2.NotificationSettingClick
import com.google.android.play.core.appupdate.c_2
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.getColorOrDefault
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setClickAction
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setFragmentStatusBarColor
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setImageTint
import com.renrino.todolist.reminders.scheduleplanner.checklist.data.model.SystemRingtones
import com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.FragmentNotificationSettingBinding
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.SettingViewModel
import com.renrino.todolist.reminders.scheduleplanner.checklist.services.AddTaskService
import dagger.hilt.android.AndroidEntryPoint
import app.main.PermissionHelper
import preferences.getPreferences
import serialization.GsonSerializer

@AndroidEntryPoint
class NotificationSettingFragment : Hilt_NotificationSettingFragment(R.layout.fragment_notification_setting) {

    /**
     * Holds the host activity only while it is attached and implements the interface, so no
     * reference to a detached activity is kept.
     */
    private var listener: NotificationSettingListener? = null

    private val binding by c_2.viewBinding(this, FragmentNotificationSettingBinding::bind)

    val viewModel by activityViewModels<SettingViewModel>()

    /**
     * Resolved lazily on first use, which is initData during onViewCreated, so requireContext
     * succeeds at that point.
     */
    val powerManager: PowerManager by lazy { requireContext().getSystemService(Context.POWER_SERVICE) as PowerManager }

    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a host that implements the listener gets sound-settings clicks; otherwise that
        // row's click opens the app's own ringtone picker.
        if (context is NotificationSettingListener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Calls onGranted at once when the permission is not needed or is already held. Otherwise
     * PermissionHelper decides, and an error counts as a denial. If the context is null while the
     * permission is missing, neither callback runs.
     */
    private fun requestNotificationPermission(
        onGranted: () -> Unit,
        onDenied: () -> Unit
    ) {
        // The runtime notification permission only exists on Android 13 and later
        if (PermissionHelper.isAndroid13OrLater()) {
            val hasPermission = context?.let { PermissionHelper.hasNotificationPermission(it) } ?: false

            if (!hasPermission) {
                context?.let {
                    PermissionHelper.requestPermissions(
                        it,
                        Manifest.permission.POST_NOTIFICATIONS,
                        onGranted = { onGranted() },
                        onDenied = { onDenied() },
                        onError = { onDenied() }
                    )
                }
            } else {
                onGranted()
            }
        } else {
            onGranted()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentStatusBarColor(R.color.gray_set_1_125)
        // initData runs before any listener is attached, so setting both switches from saved
        // values here does not save anything back or trigger a permission request.
        initData()

        binding.run {
            rowNotification.setClickAction { openSystemNotificationSettings() }

            // A local function, so the battery and denial branches can reattach this same handler
            // after they force the switch off.
            fun attachAlarmListener() {
                switchAlarm.setOnCheckedChangeListener { _, isChecked ->

                    requestNotificationPermission(
                        onGranted = {
                            if (isChecked) {
                                // For example, if the user turns the alarm on while the app is
                                // still battery-optimized, the switch goes back to off, nothing is
                                // saved, the service is not started, and a dialog offers the
                                // exemption screen.
                                if (!powerManager.isIgnoringBatteryOptimizations(requireContext().packageName)) {
                                    // The listener is removed before unchecking so the forced uncheck
                                    // does not re-enter this handler. This same listener is then
                                    // attached again.
                                    binding.switchAlarm.setOnCheckedChangeListener(null)
                                    binding.switchAlarm.isChecked = false
                                    binding.statusAlarm.text = getStatusText(binding.switchAlarm.isChecked)
                                    attachAlarmListener()

                                    PermissionHelper.showBatteryUnrestrictedDialog(requireContext()) {
                                        openBatteryOptimizationSettings()
                                    }
                                    // Leaves only the onGranted lambda, which skips the save and
                                    // the service start below.
                                    return@requestNotificationPermission
                                }

                                viewModel.setTaskFromNotification(isChecked)
                                binding.statusAlarm.text = getStatusText(binding.switchAlarm.isChecked)
                                val intent = Intent(requireContext(), AddTaskService::class.java)
                                // The service starts only after the permission and the battery
                                // exemption both hold.
                                activity?.startService(intent)
                            } else {
                                // Turning the alarm off stops the service before the saved flag is
                                // cleared.
                                activity?.stopService(Intent(context, AddTaskService::class.java))
                                viewModel.setTaskFromNotification(false)
                                binding.statusAlarm.text = getStatusText(binding.switchAlarm.isChecked)
                            }
                        },
                        onDenied = {
                            binding.switchAlarm.setOnCheckedChangeListener(null)
                            binding.switchAlarm.isChecked = false
                            binding.statusAlarm.text = getStatusText(binding.switchAlarm.isChecked)
                            attachAlarmListener()
                            activity?.stopService(Intent(requireContext(), AddTaskService::class.java))
                        }
                    )
                }
            }
            attachAlarmListener()

            rowAlarmDetail.setClickAction { listener?.openSoundSettings() ?: NotificationSettingClick(this@NotificationSettingFragment, 1).invoke(it) }

            rowBattery.setClickAction { openBatteryOptimizationSettings() }

            // Turning the master switch off also goes through applyEnabledState, which forces the
            // alarm off, stops the service and clears its saved flag.
            switchMaster.setOnCheckedChangeListener { _, isChecked ->
                viewModel.setNotificationUpdate(isChecked)
                binding.statusMaster.text = getStatusText(binding.switchMaster.isChecked)
                applyEnabledState(isChecked)
            }
        }
    }

    /**
     * Shows the saved values again, such as the ringtone name after a new one was picked.
     */
    fun refreshUi() = initData()

    /**
     * Opens the system notification page for this app's package, where the user can block or allow
     * its notifications.
     */
    private fun openSystemNotificationSettings() {
        startActivity(Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
            putExtra(Settings.EXTRA_APP_PACKAGE, activity?.applicationContext?.packageName)
        })
    }

    /**
     * Once the app is exempt, this opens the general battery optimization list. Otherwise it asks
     * the system to exempt this package directly, and that request needs the "package:" URI. Below
     * API 23 the else branch is always taken.
     */
    private fun openBatteryOptimizationSettings() {
        Intent().also { intent ->
            val powerManager = requireContext().getSystemService(Context.POWER_SERVICE) as PowerManager
            val packageName = requireContext().packageName
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                powerManager.isIgnoringBatteryOptimizations(packageName)
            ) {
                intent.action = Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS
            } else {
                intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                intent.data = Uri.parse("package:$packageName")
            }
            startActivity(intent)
        }
    }

    /**
     * The only place saved state is copied into the views. It is reached from onViewCreated and
     * refreshUi.
     */
    private fun initData() {
        binding.run {
            switchMaster.isChecked = viewModel.isNotificationUpdate()
            statusMaster.text = getStatusText(binding.switchMaster.isChecked)
            applyEnabledState(switchMaster.isChecked)


            val ringTonePref = viewModel.getApplication<Application>().getPreferences()
            val ringToneString = ringTonePref.getString("SYS_RINGTONE", null)
            // The chosen ringtone is saved as JSON under "SYS_RINGTONE", and a missing entry leads
            // to the default name below.
            val ringTonesModel = GsonSerializer().fromJson(SystemRingtones::class.java, ringToneString)

            // With nothing picked yet the app's own default sound plays, so its name is shown.
            binding.ringtoneName.text = ringTonesModel?.title ?: "To Do List Default"

            // The battery row is only offered while the app is still battery-optimized
            rowBattery.isVisible =
                !powerManager.isIgnoringBatteryOptimizations(context?.packageName)
        }
    }


    /**
     * Maps a switch state to the localized on or off label. Every status text on this screen goes
     * through it.
     */
    fun getStatusText(isUpdate: Boolean) =
        getString(if (isUpdate) R.string.on else R.string.off)


    /**
     * When enabled, restores the normal colors and the saved alarm state. When disabled, greys the
     * alarm and ringtone rows, unchecks and disables the alarm switch, stops the service and
     * clears the saved flag, so the alarm cannot stay on while the master switch is off.
     */
    private fun applyEnabledState(isEnabled: Boolean) {
        if (isEnabled) {
            // Falls back to fixed colors when the fragment has no context.
            val primary = context?.let { getColorOrDefault(R.color.gray_text, it) }
                ?: Color.BLACK
            val secondary = context?.let { getColorOrDefault(R.color.gray_light, it) }
                ?: Color.DKGRAY
            binding.iconAlarm.setImageTint(R.color.brand_blue_100)
            binding.titleAlarm.setTextColor(primary)
            binding.statusAlarm.setTextColor(secondary)
            binding.rowAlarmDetail.isEnabled = true

            binding.iconMaster.setImageTint(R.color.brand_blue_100)
            binding.titleRingtone.setTextColor(primary)
            binding.ringtoneName.setTextColor(secondary)

            binding.switchAlarm.run {
                setTrackResource(R.drawable.switch_track_selector_on)
                setThumbResource(R.drawable.switch_thumb_selector_on)
                this.isEnabled = true
                // Once the alarm listener is attached, a change made here runs it, with the same
                // permission and battery checks as a tap.
                isChecked = viewModel.isTaskFromNotification()
                binding.statusAlarm.text = getStatusText(binding.switchAlarm.isChecked)
            }
        } else {
            val color = context?.let { ContextCompat.getColor(it, R.color.gray_500) } ?: Color.GRAY
            binding.iconAlarm.setImageTint(R.color.gray_500)
            binding.titleAlarm.setTextColor(color)
            binding.statusAlarm.setTextColor(color)
            binding.rowAlarmDetail.isEnabled = false

            binding.iconMaster.setImageTint(R.color.gray_500)
            binding.titleRingtone.setTextColor(color)
            binding.ringtoneName.setTextColor(color)

            binding.switchAlarm.run {
                // Unchecking before disabling. If the switch was on and its listener is attached,
                // the listener runs its turn-off path.
                this.isChecked = false
                this.isEnabled = false
                setTrackResource(R.drawable.switch_track_selector_off)
                setThumbResource(R.drawable.switch_thumb_selector_off)
                binding.statusAlarm.text = getStatusText(binding.switchAlarm.isChecked)
            }
            // Stops the service and clears the flag here as well, because the alarm handler runs
            // only if the switch state actually changed.
            activity?.stopService(Intent(context, AddTaskService::class.java))
            viewModel.setTaskFromNotification(false)
        }
    }
}
