/*
 * Runs a two-step lock setup in which the user enters a pattern or a 4- or 6-digit PIN and then
 * repeats it to confirm. initViews reads the lock type and the update and change flags from the
 * arguments, and updateLockTypeUi then shows either the pattern view or the PIN keypad. Each input
 * path saves the first entry in lockCode, sets isConfirming, and calls completeLockSetup when the
 * second entry matches. completeLockSetup either writes the type and code to app preferences and
 * finishes the activity (update mode) or passes them to the success destination. isConfirming is
 * reset whenever either input path is shown.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker

import android.content.Context
import android.os.Build
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.d_2
import com.example.patternlockview.PatternLockView
import com.example.pinlockview.GoodPinKeyPad
import com.google.gson.Gson
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.LockType
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.addBackPressedCallback
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.getColorOrDefault
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeGone
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeVisible
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.navigateToWithArgs
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setClickAction
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setFragmentStatusBarColor
import com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.FragmentAppLockTypeBinding
import app.presentation.NotificationConstants
import listeners.AppLockListener
import preferences.getAppPreferences
import kotlin.reflect.KClass
import androidx.core.os.bundleOf

class AppLockTypeFragment : Hilt_AppLockTypeFragment<FragmentAppLockTypeBinding>(FragmentAppLockTypeBinding::inflate) {

    /**
     * When true, completeLockSetup persists the lock and finishes the activity, and the
     * change-lock row is hidden; when false, the result is forwarded to the success screen
     * instead.
     */
    private var isUpdate = false

    /**
     * False while the first entry is taken and true while waiting for the repeat; both the pattern
     * and PIN listeners read and flip it.
     */
    var isConfirming = false
    var lockType = LockType.FOUR_PIN
    /**
     * Holds the first accepted entry, built by concatenating pattern cell ids or pressed PIN keys,
     * and is compared with the second entry.
     */
    var lockCode = ""
    /**
     * Only ever forwarded in the success bundle; nothing else here reads it.
     */
    private var isChangeLock = false
    /**
     * Set only when the host context implements AppLockListener, and cleared in onDetach so no
     * detached activity is kept.
     */
    private var listener: AppLockListener? = null

    companion object {
        /**
         * These keys name both the navigation arguments and, for type and code, the preference
         * entries written in update mode.
         */
        const val LOCK_TYPE_KEY = "LOCK_TYPE"
        const val LOCK_CODE_KEY = "LOCK_CODE"
        const val UPDATE_LOCK_KEY = "UPDATE_LOCK"
        const val CHANGE_LOCK_KEY = "CHANGE_LOCK"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is AppLockListener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun initViews() {
        setFragmentStatusBarColor(this, R.color.surface)

        addBackPressedCallback {
            findNavController().navigateUp()
        }

        // API 33 and above use the typed getSerializable, while older versions cast the untyped
        // result; a missing or mismatched argument falls back to FOUR_PIN.
        lockType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable(LOCK_TYPE_KEY, LockType::class.java)
        } else {
            arguments?.getSerializable(LOCK_TYPE_KEY) as? LockType
        } ?: LockType.FOUR_PIN

        // A null arguments bundle yields false for both flags.
        isUpdate = arguments?.getBoolean(UPDATE_LOCK_KEY, false) ?: false
        isChangeLock = arguments?.getBoolean(CHANGE_LOCK_KEY, false) ?: false
        logMessage("onBind--lockType== ${lockType.name}")
        // This must run after the fields above are read, because it branches on lockType and
        // isUpdate.
        updateLockTypeUi()

        binding.backButton.setOnClickListener {
            findNavController().navigateUp()
        }
        // The change-lock row simply returns to the previous screen, the same as back.
        binding.changeLockLayout.setClickAction {
            findNavController().navigateUp()
        }
    }

    fun updateLockTypeUi() {
        binding.titleText.text = when (lockType) {
            LockType.FOUR_PIN -> getString(R.string.lock_type_4_pin)
            LockType.SIX_PIN -> getString(R.string.six_pin_lock)
            LockType.PATTERN -> getString(R.string.pattern_lock)
        }

        binding.changeLockLayout.visibility = if (!isUpdate) View.VISIBLE else View.GONE

        when (lockType) {
            LockType.PATTERN -> {
                binding.lockIcon.setImageResource(R.drawable.ic_pattern_lock)
                binding.headerText.makeGone()
                binding.pinKeypad.makeGone()
                binding.hintText.makeVisible()
                binding.patternLockView.let { patternView ->
                    patternView.makeVisible()
                    // Resetting here makes a re-shown pattern view start at the first-entry stage,
                    // and updateHintText reads this flag.
                    isConfirming = false
                    updateHintText()
                    patternView.setOnPatternListener(object : PatternLockView.OnPatternListener {
                        override fun onStarted() {
                        }

                        override fun onProgress(ids: ArrayList<Int>?) {
                        }

                        override fun onComplete(ids: ArrayList<Int>?) {
                            // Ids are joined without a separator, so cells [1,5,9,6] become
                            // "1596".
                            val currentCode = ids?.joinToString("")

                            if (!isConfirming) {
                                if (currentCode.isNullOrEmpty()) {
                                    binding.hintText.apply {
                                        text = getString(R.string.pattern_empty)
                                        startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake))
                                    }
                                } else if (currentCode.length < 4) {
                                    binding.hintText.apply {
                                        text = getString(R.string.pattern_too_short)
                                        startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake))
                                    }
                                } else {
                                    lockCode = currentCode
                                    isConfirming = true
                                    updateHintText()
                                    patternView.clearCombo()
                                    patternView.clearAnimation()
                                    // After a valid first pattern, the listener is replaced by a
                                    // confirm-only listener, so further draws are compared against
                                    // lockCode and a mismatch keeps the user in the confirm stage.
                                    patternView.setOnPatternListener(object : PatternLockView.OnPatternListener {
                                        override fun onStarted() {
                                        }

                                        override fun onProgress(ids: ArrayList<Int>?) {
                                        }

                                        override fun onComplete(confirmIds: ArrayList<Int>?) {
                                            val confirmCode = confirmIds?.joinToString("")

                                            // A null confirmCode never equals lockCode, which is
                                            // non-empty at this point, so it counts as a mismatch.
                                            if (confirmCode == lockCode) {
                                                completeLockSetup()
                                            } else {
                                                binding.hintText.apply {
                                                    text = getString(R.string.pattern_mismatch)
                                                    startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake))
                                                }
                                                // The view is cleared so the user can redraw the
                                                // confirmation.
                                                patternView.clearCombo()
                                                patternView.clearAnimation()
                                            }
                                        }

                                        override fun onClear() {
                                            binding.hintText.text = getString(R.string.redraw_pattern)
                                        }

                                        override fun onEmpty() {
                                            binding.hintText.apply {
                                                text = getString(R.string.pattern_empty)
                                                startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake))
                                            }
                                        }

                                        override fun onChanged(confirmIds: ArrayList<Int>?) {
                                        }
                                    })
                                }
                            }
                        }

                        override fun onClear() {
                        }

                        override fun onEmpty() {
                        }

                        override fun onChanged(ids: ArrayList<Int>?) {
                        }
                    })
                }
            }

            // Both PIN lengths share the keypad; showPinKeypad picks the digit count.
            LockType.FOUR_PIN, LockType.SIX_PIN -> {
                showPinKeypad()
            }
        }
    }

    /**
     * Reached from either confirm path once the second entry matches the first.
     */
    fun completeLockSetup() {
        if (isUpdate) {
            when (lockType) {
                LockType.PATTERN -> {
                    d_2.showToast(
                        this, getString(R.string.pattern_updated)
                    )
                }

                else -> {
                    d_2.showToast(
                        this, getString(R.string.lock_updated)
                    )
                }
            }

            // Stores each value by its declared type, falling back to JSON
            val type = lockType
            // If the fragment has no context, the write is skipped silently.
            context?.let { ctx ->
                val editor = getAppPreferences(ctx).edit()
                val value: Any = type
                val valueClass: KClass<*> = LockType::class
                // valueClass is fixed to LockType::class, so only the else branch runs; the enum
                // is not a Set, so Gson stores it as a JSON string, for example "\"PATTERN\"".
                when (valueClass) {
                    Boolean::class -> editor.putBoolean(LOCK_TYPE_KEY, value as Boolean)
                    Float::class -> editor.putFloat(LOCK_TYPE_KEY, value as Float)
                    Int::class -> editor.putInt(LOCK_TYPE_KEY, value as Int)
                    Long::class -> editor.putLong(LOCK_TYPE_KEY, value as Long)
                    String::class -> editor.putString(LOCK_TYPE_KEY, value as String)
                    else -> if (value is Set<*>) {
                        @Suppress("UNCHECKED_CAST")
                        editor.putStringSet(LOCK_TYPE_KEY, value as Set<String>)
                    } else {
                        editor.putString(LOCK_TYPE_KEY, Gson().toJson(value))
                    }
                }
                // commit writes synchronously, so the value is saved before the activity finishes
                // below.
                editor.commit()
            }

            val code = lockCode
            context?.let { ctx ->
                val editor = getAppPreferences(ctx).edit()
                val value: Any = code
                val valueClass: KClass<*> = String::class
                // valueClass is String::class here, so the raw code such as "1596" is stored as a
                // plain string.
                when (valueClass) {
                    Boolean::class -> editor.putBoolean(LOCK_CODE_KEY, value as Boolean)
                    Float::class -> editor.putFloat(LOCK_CODE_KEY, value as Float)
                    Int::class -> editor.putInt(LOCK_CODE_KEY, value as Int)
                    Long::class -> editor.putLong(LOCK_CODE_KEY, value as Long)
                    String::class -> editor.putString(LOCK_CODE_KEY, code)
                    else -> if (value is Set<*>) {
                        @Suppress("UNCHECKED_CAST")
                        editor.putStringSet(LOCK_CODE_KEY, value as Set<String>)
                    } else {
                        editor.putString(LOCK_CODE_KEY, Gson().toJson(value))
                    }
                }
                editor.commit()
            }

            logMessage("FROM_SPLASH_LOCK: ${NotificationConstants.isVisible}")
            // The flag is cleared before the listener is called, so a second completion does not
            // notify it again.
            if (NotificationConstants.isVisible) {
                NotificationConstants.isVisible = false
                listener?.onLockSetupComplete()
            }
            // In update mode the host activity finishes whether or not the listener was notified.
            activity?.finish()
        } else {
            // In setup mode nothing is persisted here; type, code and change flag travel in the
            // bundle to the success destination.
            val bundle = bundleOf(
                LOCK_TYPE_KEY to lockType,
                LOCK_CODE_KEY to lockCode,
                CHANGE_LOCK_KEY to isChangeLock
            )
            // If appLockSuccess is already on the back stack, this pops back to it and keeps it,
            // then navigates to it again with the new bundle.
            findNavController().popBackStack(R.id.appLockSuccess, false)
            navigateToWithArgs(R.id.appLockSuccess, bundle)
        }
    }

    private fun showPinKeypad() {
        val pinKeypad = binding.pinKeypad
        binding.headerText.makeVisible()
        pinKeypad.makeVisible()
        binding.hintText.makeGone()
        binding.patternLockView.makeGone()

        binding.lockIcon.setImageResource(R.drawable.lock_icon)
        isConfirming = false
        // FOUR_PIN needs 4 digits, and SIX_PIN, the only other type that reaches this method,
        // needs 6.
        val requiredPins = if (lockType == LockType.FOUR_PIN) 4 else 6
        pinKeypad.setNumberOfPins(requiredPins)
        // Clearing lockCode stops an earlier entry, such as a pattern code, from being matched by
        // the confirmation.
        lockCode = ""
        pinKeypad.clearPin()
        updateHeaderText()

        pinKeypad.setKeyPadListener(object : GoodPinKeyPad.KeyPadListener {
            // This local buffer belongs to the listener instance and is emptied after every
            // full-length entry.
            private var enteredCode = ""

            override fun onKey(key: Int, value: Char) {
                // Keys pressed after the required length is reached are ignored; only the Int key
                // is used, not the char value.
                if (enteredCode.length < requiredPins) {
                    enteredCode += key.toString()
                    pinKeypad.addPin(key.toString())
                    // On a full entry, the first stage stores the code and the confirm stage
                    // compares it. For six pins, 123456 is stored, then 123450 shakes the header
                    // and stays in the confirm stage.
                    if (enteredCode.length == requiredPins) {
                        if (!isConfirming) {
                            lockCode = enteredCode
                            isConfirming = true
                            updateHeaderText()
                        } else if (enteredCode == lockCode) {
                            completeLockSetup()
                        } else {
                            binding.headerText.startAnimation(
                                AnimationUtils.loadAnimation(
                                    context,
                                    R.anim.shake
                                )
                            )
                        }
                        // The reset runs after all three branches, including after
                        // completeLockSetup.
                        enteredCode = ""
                        pinKeypad.clearPin()
                    }
                }
            }

            override fun onBackspace() {
                // Backspace on an empty buffer does nothing, so the keypad dots and the buffer
                // stay in step.
                if (enteredCode.isNotEmpty()) {
                    enteredCode = enteredCode.dropLast(1)
                    pinKeypad.removeLastPin()
                }
            }
        })
    }

    /**
     * Shows the first-entry or confirm prompt according to isConfirming and reapplies the primary
     * text color each time.
     */
    fun updateHintText() {
        if (!isConfirming) {
            binding.hintText.text = getString(R.string.your_pattern)
        } else {
            binding.hintText.text = getString(R.string.current_pattern)
        }
        context?.let {
            val colorRes = getColorOrDefault(R.color.textPrimary, it)
            binding.hintText.setTextColor(colorRes)
        }
    }

    /**
     * Both stages set the same back icon; only the header text differs between them.
     */
    fun updateHeaderText() {
        if (!isConfirming) {
            binding.headerText.text = getString(R.string.pin_lock)
            applyBackIcon(R.drawable.ic_back_icon)
        } else {
            applyBackIcon(R.drawable.ic_back_icon)
            binding.headerText.text = getString(R.string.current_pin)
        }
        context?.let {
            val colorRes = getColorOrDefault(R.color.textPrimary, it)
            binding.headerText.setTextColor(colorRes)
        }
    }

    /**
     * If the context or the drawable is missing, the keypad icon is left unchanged.
     */
    fun applyBackIcon(iconRes: Int) {
        val icon = context?.let { ContextCompat.getDrawable(it, iconRes) }
        if (icon != null) {
            binding.pinKeypad.setBackPressIcon(icon)
        }
    }

}
