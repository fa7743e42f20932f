/*
 * Runs the app-lock settings screen. It reads saved preferences to label the current lock type,
 * the auto-lock delay and the biometric switch, and sends row taps either to navigation or to the
 * lock click handlers. initViews fills the labels and listeners. onResume checks biometric support
 * again each time the screen returns, and turns the biometric flag off when the helper cannot
 * authenticate. Settings are read and written through PreferenceUtils under the string keys
 * "LOCK_TYPE", "autoLock" and "BIOMETRIC_LOCK".
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker

import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.AutoLock
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.LockType
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.AutoLockManager
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.addBackPressedCallback
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeGone
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setClickAction
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setFragmentStatusBarColor
import app.ui.binding.FragmentAppLockerSettingBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import preferences.PreferenceUtils
import app.presentation.AppUpdateHelper
import serialization.GsonSerializer
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import app.activity.AppLockerClickHandler
import app.activity.AppLockerSettingAction

@AndroidEntryPoint
class AppLockerSettingFragment :
    Hilt_AppLockerSettingFragment<FragmentAppLockerSettingBinding>(FragmentAppLockerSettingBinding::inflate) {

    @Inject
    lateinit var autoLockManager: AutoLockManager
    /**
     * Starts as FOUR_PIN. initViews replaces it with the saved type, or sets FOUR_PIN again when
     * nothing is stored.
     */
    var lockType: LockType = LockType.FOUR_PIN
    /**
     * Lazy so that requireActivity runs only on first use in onResume, when the fragment is
     * attached; called at construction it would throw.
     */
    val lockState = lazy { AppUpdateHelper(requireActivity() as AppCompatActivity) }

    override fun initViews() {
        setFragmentStatusBarColor(this, R.color.background)
        // System back and the back button both pop this screen; opened straight with a lock set,
        // nothing lies beneath, so they close the lock screens (AppLockerSettingAction branch 2).
        addBackPressedCallback(this) {
            if (!findNavController().popBackStack()) AppLockerSettingAction(this, 2)()
        }
        updateAutoLockLabel()
        context?.let {
            val lockTypeHandler: (LockType) -> Unit = { type ->
                lockType = type
                binding.switchApplockType.text = when (type) {
                    LockType.FOUR_PIN -> {
                        getString(R.string.n_digit_lock)
                    }

                    LockType.SIX_PIN -> {
                        getString(R.string.n_digit_lock)
                    }

                    LockType.PATTERN -> {
                        getString(R.string.pattern_lock)
                    }

                    else -> {
                        getString(R.string.secure_password)
                    }
                }
            }
            val preferences = PreferenceUtils.getPreferences(it)
            // A missing key passes null to the serializer. A null result falls back to FOUR_PIN
            // below.
            val type = GsonSerializer().fromJson(LockType::class.java, preferences.getString("LOCK_TYPE", null))
            when (type) {
                null -> {
                    lockTypeHandler(LockType.FOUR_PIN)
                }

                else -> {
                    lockTypeHandler(type)
                }
            }
        }

        binding.actionBack.setOnClickListener {
            if (!findNavController().popBackStack()) AppLockerSettingAction(this, 2)()
        }

        binding.lockSetting.setClickAction {
            findNavController().navigate(AppLockerSettingFragmentDirections.actionAppLockerSettingFragmentToNumberLockerFragment())
        }

        binding.autoLock.setClickAction {
            // Shown as this screen's sheet so the saved choice comes back to the row's label.
            AppLockerClickHandler(this, 0)(null)
        }

        val biometricLock = context?.let {
            PreferenceUtils.getPreferences(it).getBoolean("BIOMETRIC_LOCK", false)
        }
        // The stored value is applied before the listener is attached, so setting the starting
        // state writes nothing back.
        binding.toggleButton.setChecked(biometricLock == true)
        binding.toggleButton.setOnCheckedChangeListener { _, isChecked ->
            context?.let {
                // commit writes synchronously, so the flag is saved before the listener returns.
                PreferenceUtils.getPreferences(it).edit().putBoolean("BIOMETRIC_LOCK", isChecked).commit()
            }
        }

        binding.disableLock.setClickAction {
            // Asks first; confirming turns the lock off (AppLockerSettingAction branch 1).
            AppLockerClickHandler(this, 2)(null)
        }

        binding.actionNeedHelp.setClickAction {
            findNavController().navigate(AppLockerSettingFragmentDirections.actionAppLockerSettingFragmentToHelpAndFeedbackFragment())
        }
    }

    /**
     * Reads through autoLockManager's context rather than the fragment's nullable context. It can
     * be called again to refresh the row after the delay changes.
     */
    fun updateAutoLockLabel() {
        val preferences = PreferenceUtils.getPreferences(autoLockManager.context)
        val autoLock = GsonSerializer().fromJson(AutoLock::class.java, preferences.getString("autoLock", null))
        // A null result, as when nothing is saved, shows as Immediately. The when has no else, so
        // it must list every AutoLock entry; adding a new entry breaks the build until it is
        // handled here.
        binding.autoLockType.text = when (autoLock ?: AutoLock.IMMEDIATELY) {
            AutoLock.IMMEDIATELY -> getString(R.string.Immediately)
            AutoLock.ONE_MIN -> getString(R.string.After_1_min)
            AutoLock.TWO_MIN -> getString(R.string.After_2_min)
            AutoLock.FIVE_MIN -> getString(R.string.After_5_min)
            AutoLock.TEN_MIN -> getString(R.string.After_10_min)
        }
    }

    override fun onResume() {
        super.onResume()
        // These biometric status codes hide the section; any other shows it when the helper
        // reports success.
        when (BiometricManager.from(lockState.value.activity).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)) {
            BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED, BiometricManager.BIOMETRIC_STATUS_UNKNOWN,
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE, BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE,
            BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED -> binding.updateBackground.makeGone()

            else -> binding.updateBackground.isVisible = lockState.value.canAuthenticate()
        }
        // Runs on every resume, after the visibility check. When the helper cannot authenticate,
        // the switch is unchecked and the stored flag is reset to false, so biometric unlock does
        // not stay enabled without working support.
        if (!lockState.value.canAuthenticate()) {
            binding.toggleButton.isChecked = false
            binding.update.text = getString(R.string.update)
            context?.let {
                // Writes false directly, so the saved flag matches the unchecked switch whether or
                // not a listener fires.
                val editor = PreferenceUtils.getPreferences(it).edit()
                editor.putBoolean("BIOMETRIC_LOCK", false)
                editor.commit()
            }
        }
    }
}
