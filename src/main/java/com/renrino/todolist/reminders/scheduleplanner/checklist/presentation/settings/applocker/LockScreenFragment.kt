/*
 * Shows the app lock and unlocks it by PIN, pattern or biometrics. initViews reads the lock type
 * from preferences and builds either the keypad (setupPinView) or the pattern view. It then shows
 * the biometric button only when both the preference and the device allow it. A PIN or pattern
 * equal to the stored LOCK_CODE, or a successful result collected in initBiometricView, leads to
 * handleKeyPadPressed; a wrong entry clears the keypad or resets the pattern hint. The host
 * activity becomes the success listener in onAttach and is dropped in onDetach.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker

import app.activity.BiometricClickListener
import app.activity.LockScreenProvider
import android.content.Context
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.LockType
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.addBackPressedCallback
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.getColorOrDefault
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeGone
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeVisible
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setClickAction
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setFragmentStatusBarColor
import com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.FragmentLockScreenBinding
import app.compat.UiCompatUtils
import dagger.hilt.android.AndroidEntryPoint
import helper.BiometricAuthenticationHelper
import json.GsonSerializer
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listeners.LockSuccessListener

@AndroidEntryPoint
class LockScreenFragment : Hilt_LockScreenFragment<FragmentLockScreenBinding>(FragmentLockScreenBinding::inflate) {
    /**
     * Set in onAttach when the host implements LockSuccessListener and cleared in onDetach, so
     * null here means no one is told of the unlock.
     */
    var lockSuccessListener: LockSuccessListener? = null
    /**
     * Filled from the fragment arguments in initViews; missing arguments give false.
     */
    var fromSettings: Boolean = false
    /**
     * Default used until initViews reads LOCK_TYPE, and again when that lookup yields null.
     */
    var lockType: LockType = LockType.FOUR_PIN
    var fromWidget = false

    /**
     * Created on first use, which is the visibility check in initViews, and tied to this fragment.
     */
    private val biometricHelper by lazy {
        BiometricAuthenticationHelper(this@LockScreenFragment)
    }

    override fun initViews() {
        logMessage("LockScreenFragment->onViewFound")
        fromSettings = arguments?.getBoolean("fromSettings") ?: false
        fromWidget = arguments?.getBoolean("fromWidget") ?: false
        setFragmentStatusBarColor(R.color.window_background)
        // Back leaves by origin (LockScreenProvider kind 1): from Settings only the lock closes.
        addBackPressedCallback(LockScreenProvider(this, 1))
        // With no context the type stays at its default, and a null parse result also falls back
        // to FOUR_PIN.
        context?.let {
            lockType = GsonSerializer().fromJson(
                LockType::class.java, UiCompatUtils.getPreferences(it).getString("LOCK_TYPE", null)
            ) ?: LockType.FOUR_PIN
        }
        when (lockType) {
            LockType.FOUR_PIN, LockType.SIX_PIN -> {
                setupPinView()
            }

            LockType.PATTERN -> {
                binding.lockIcon.setImageResource(R.drawable.ic_pattern_lock)
                binding.pinHint.makeGone()
                binding.pinKeyPad.makeGone()
                binding.patternHint.makeVisible()
                binding.patternView.makeVisible()
                binding.titleText.text = getString(R.string.draw_lock)

                // The drawn pattern is turned into a string and compared with the stored LOCK_CODE
                // string; a mismatch ends in resetTitle.
                binding.patternView.setOnPatternListener { pattern ->
                    UiCompatUtils.getPreferences(requireContext()).apply {
                        logMessage("LockScreenFragment->pattern check")
                        if (pattern.toString() == getString("LOCK_CODE", null)) {
                            logMessage("LockScreenFragment->compared")
                            binding.patternHint.setText(R.string.lock_screen)
                            handleKeyPadPressed()
                        } else {
                            logMessage("LockScreenFragment->compareEnd")
                            binding.patternHint.setText(R.string.try_again)
                            resetTitle()
                            logMessage("Wrong pattern pressed")
                        }
                    }
                }
            }
        }
        // Visible only when BIOMETRIC_LOCK is true and checkBiometric passes; with no context the
        // left side is null, which is not true, so the button is hidden.
        binding.biometricButton.visibility =
            if (context?.let {
                    UiCompatUtils.getPreferences(it).getBoolean("BIOMETRIC_LOCK", false)
                } == true && biometricHelper.checkBiometric()) View.VISIBLE else View.GONE
        // The button's word shows and hides with it.
        binding.root.findViewById<View>(R.id.biometric_label)!!.visibility = binding.biometricButton.visibility

        // Starts collecting biometric results before the button can open a prompt.
        initBiometricView()

        setClickAction(binding.biometricButton) {
            checkAuthentication()
        }

        setClickAction(binding.fallbackLayout) {
            BiometricClickListener(this, 1).invoke(it)
        }
    }

    // Reacts to the results reported by the biometric prompt.
    private fun initBiometricView() {
        // Collection runs in the fragment's lifecycleScope, so it keeps going until the fragment
        // is destroyed and handles each emitted result in turn.
        lifecycleScope.launch {
            biometricHelper.authResult.collect { isSuccess ->
                if (isSuccess) {
                    handleKeyPadPressed()
                } else {
                    resetTitle()
                }
            }
        }
    }

    private fun setupPinView() {
        binding.pinHint.makeVisible()
        binding.pinKeyPad.makeVisible()

        binding.patternView.makeGone()
        binding.patternHint.makeGone()
        binding.titleText.text = getString(R.string.insert_pin)
        binding.lockIcon.setImageResource(R.drawable.ic_pin_lock)
        // Keypad length follows the lock type: SIX_PIN gives setNumberOfPins(6), FOUR_PIN gives 4.
        if (lockType == LockType.FOUR_PIN) {
            binding.pinKeyPad.setNumberOfPins(4)
        } else {
            binding.pinKeyPad.setNumberOfPins(6)
        }
        // Clears any digits left over before the listener is attached.
        binding.pinKeyPad.clearPin()

        // A collected PIN matches only when it equals the stored LOCK_CODE string; otherwise the
        // pad is cleared for another try.
        binding.pinKeyPad.setKeyPadListener { collectedPin ->
            UiCompatUtils.getPreferences(requireContext()).apply {
                logMessage("LockScreenFragment->checkPin")
                if (collectedPin == (getString("LOCK_CODE", null))) {
                    logMessage("LockScreenFragment->pinCompared")
                    binding.pinHint.setText(R.string.lock_screen)
                    handleKeyPadPressed()
                } else {
                    logMessage("LockScreenFragment->compareError")
                    binding.pinHint.setText(R.string.try_again)
                    binding.pinKeyPad.clearPin()
                    logMessage("Wrong pin pressed")
                }
            }
        }

    }

    // Closes the lock screen after a short delay, reports the unlock and turns auto lock off.
    fun handleKeyPadPressed() {
        lifecycleScope.launch {
            // The 300 ms pause keeps the success hint on screen before the activity closes.
            delay(300)
            // finish() only asks the activity to close, so the listener call and the preference
            // write below still run in this coroutine.
            activity?.finish()
            logMessage("pin correctly pressed")
            // Reaches the host registered in onAttach: LockScreenShowActivity posts an event,
            // while LockScreenWidgetActivity only logs.
            if (lockSuccessListener != null) {
                lockSuccessListener?.onLockSuccess()
            }
            context?.let {
                // commit() writes isAutoLockEnabled synchronously, unlike apply(), which would
                // write in the background.
                UiCompatUtils.getPreferences(it).edit().apply {
                    putBoolean("isAutoLockEnabled", false)
                }.commit()
            }
        }
    }

    /**
     * Does nothing where checkBiometric fails; otherwise the outcome arrives through authResult
     * and is handled in initBiometricView.
     */
    private fun checkAuthentication() {
        if (biometricHelper.checkBiometric()) {
            biometricHelper.authenticateBiometricAuth()
        }
    }

    /**
     * Restores the pattern hint's draw-pattern text and colour; called after a wrong pattern and
     * after a failed biometric result, even in PIN mode where the hint is hidden.
     */
    fun resetTitle() {
        binding.patternHint.text = getString(R.string.draw_pattern)
        context?.let { binding.patternHint.setTextColor(getColorOrDefault(R.color.blue_stroke, it)) }
    }

    override fun onDestroy() {
        super.onDestroy()
        logMessage("LockScreen->Destroy")
    }

    override fun onDetach() {
        super.onDetach()
        lockSuccessListener = null
    }

    /**
     * Only a host that implements LockSuccessListener is kept; any other host leaves the field
     * null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is LockSuccessListener) {
            lockSuccessListener = context
        }
    }

}
