/*
 * Screen where a security question is picked from a popup list and an answer is typed for the app
 * lock. initViews reads the lock type, lock code and two flags from the arguments, then sets up
 * one of two modes. Confirm mode has an enabled reset button and takes the lock type from
 * preferences; setup mode has a disabled next button. Five question strings feed the popup through
 * the injected adapter, and list picks, button clicks and typing are routed to
 * LockerSecurityQuestionHandler (with 3 and 2) and SubTaskTextWatcher. handleNavigateUp closes an
 * open popup first and otherwise picks a destination from the flags.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker

import android.content.res.ColorStateList
import android.os.Build
import androidx.core.content.edit
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.LockType
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.addBackPressedCallback
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.focusAndShowKeyboard
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.getColorOrDefault
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.handleDeepLinkNavigation
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.hideKeyboardFromView
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.navigateTo
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setClickAction
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setFragmentStatusBarColor
import app.ui.binding.FragmentLockerSecurityQuestionBinding
import app.ui.binding.RecyclerListBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import json.GsonSerializer
import app.activity.LockerSecurityQuestionHandler
import app.activity.SecurityQuestion
import app.activity.SubTaskTextWatcher
import app.editor.listeners.PopupController
import prefs.getPreferences

@AndroidEntryPoint
class LockerSecurityQuestionFragment :
    Hilt_LockerSecurityQuestionFragment<FragmentLockerSecurityQuestionBinding>(
        FragmentLockerSecurityQuestionBinding::inflate
    ) {
    /**
     * Set from the "CHANGE_LOCK" argument; handleNavigateUp uses it to pick the back destination
     * when isConfirm is false.
     */
    var isChangeLock: Boolean = false
    /**
     * True means confirm mode: the reset button is enabled, the stored lock type replaces the
     * argument, and back goes through deep-link navigation.
     */
    var isConfirm = false
    @Inject
    lateinit var securityQuestionAdapter: SecurityQuestionAdapter
    val questions: ArrayList<SecurityQuestion> = ArrayList()
    var lockCode: String = ""
    var lockType: LockType = LockType.FOUR_PIN

    /**
     * Inflated with no parent on first access, which is the recyclerView lookup in initViews; the
     * popup below wraps this same binding, so the popup shows the list the adapter is attached to.
     */
    val questionListBinding by lazy {
        RecyclerListBinding.bind(layoutInflater.inflate(R.layout.popup_horizontal, null))
    }
    /**
     * Created lazily; handleNavigateUp reads its popupWindow, so a back press can create it even
     * if the list was never opened.
     */
    val unlockDialog by lazy {
        PopupController(
            questionListBinding
        )
    }

    override fun initViews() {
        // Set status bar
        setFragmentStatusBarColor(R.color.headerColor)
        addBackPressedCallback { handleNavigateUp() }

        // API 33 and later use the typed getSerializable, older versions the untyped one with a
        // safe cast; either way a missing or non-LockType argument falls back to FOUR_PIN.
        lockType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("LOCK_TYPE", LockType::class.java) ?: LockType.FOUR_PIN
        } else {
            arguments?.getSerializable("LOCK_TYPE") as? LockType ?: LockType.FOUR_PIN
        }
        // If the argument is absent, toString() on null gives the text "null" rather than an empty
        // string.
        lockCode = arguments?.getString("LOCK_CODE").toString()
        isChangeLock = arguments?.getBoolean("CHANGE_LOCK", false) ?: false
        isConfirm = arguments?.getBoolean("IS_CONFIRM", false) ?: false
        if (isConfirm) {
            binding.button.isEnabled = true
            binding.button.text = getString(R.string.reset)
            applyButtonColors(R.color.redColor, R.color.prioritySelectColor)
            binding.titleText.text = getString(R.string.recovery_required)

            // Use the lock type that is already stored
            context?.let {
                val sharedPref = it.getPreferences()
                val gson = GsonSerializer()
                // In confirm mode this preference value replaces whatever came in the arguments; a
                // null result from fromJson falls back to FOUR_PIN.
                val serviceName = sharedPref.getString("LOCK_TYPE", null)
                val storedType: LockType? = gson.fromJson(LockType::class.java, serviceName)
                lockType = storedType ?: LockType.FOUR_PIN
            }
        } else {
            binding.button.isEnabled = false
            binding.button.text = getString(R.string.next)
            applyButtonColors(R.color.textViewColorTask, R.color.homeIconUnSelectColor)
            binding.titleText.text = getString(R.string.set_recovery_key)
        }
        // Build the list of security questions
        questions.clear()
        // The list is cleared first, so running initViews again does not append duplicates; the
        // fifth entry comes from the question_header string.
        questions.add(SecurityQuestion(getString(R.string.question1)))
        questions.add(SecurityQuestion(getString(R.string.question2)))
        questions.add(SecurityQuestion(getString(R.string.question3)))
        questions.add(SecurityQuestion(getString(R.string.question4)))
        questions.add(SecurityQuestion(getString(R.string.question_header)))

        // Set up RecyclerView and adapter
        val recyclerView = questionListBinding.recyclerView
        recyclerView.adapter = securityQuestionAdapter
        // The handler built with 3 receives the question name each time a row is picked in the
        // adapter.
        securityQuestionAdapter.onItemSelectedListener =
            LockerSecurityQuestionHandler(this, 3)
        // Show the first question initially
        binding.questionText.text = questions.firstOrNull()?.questionName ?: ""
        // The field above starts at question1, matching the adapter's selectedPosition default of
        // 0, so the checked row and the shown text agree before any pick.
        binding.questionText.isSelected = true

        // Set focus to the EditText and show keyboard
        binding.editText.requestFocus()
        binding.editText.focusAndShowKeyboard()

        // Set up click listeners
        binding.actionView.setClickAction { handleNavigateUp() }

        // setItems runs on every tap, so the popup always shows the current questions list, and
        // showDropDown anchors it to the tapped card.
        binding.card.setClickAction { securityQuestionAdapter.setItems(questions); unlockDialog.showDropDown(it) }

        // Handle the button click action
        binding.button.setClickAction(LockerSecurityQuestionHandler(this, 2))
        // Monitor text changes in the EditText
        binding.editText.addTextChangedListener(
            SubTaskTextWatcher(0, this, binding)
        )
    }

    /**
     * With no context the text colour is left unchanged, but the background tint becomes null
     * because the safe call yields null.
     */
    fun applyButtonColors(textColorRes: Int, backgroundTintRes: Int) {
        context?.let { binding.button.setTextColor(getColorOrDefault(textColorRes, it)) }
        binding.button.backgroundTintList = context
            ?.let { ColorStateList.valueOf(getColorOrDefault(backgroundTintRes, it)) }
    }

    // Handle back press event
    fun handleNavigateUp() {
        // The keyboard is hidden in every case, even when the back press only closes the popup.
        binding.editText.hideKeyboardFromView()

        // An open popup takes the whole back press: it is dismissed, and no navigation or
        // preference change happens.
        if (unlockDialog.popupWindow.isShowing) {
            unlockDialog.dismiss()
        } else if (isConfirm) {
            logMessage("normal navigation up")

            // Confirm mode is checked before the change-lock flag, so it wins when both flags are
            // set.
            handleDeepLinkNavigation()
        } else if (isChangeLock) {
            logMessage("update lock navigation up")

            navigateTo(R.id.lockerSettingsFragment)
        } else {
            logMessage("else navigation up")
            // On this last path the app lock is turned off; commit = true writes synchronously, so
            // the flag is stored before navigating.
            context?.getPreferences()?.edit(commit = true) {
                putBoolean("APP_LOCK_ENABLED", false)
            }

            // This destination id differs from the one used on the change-lock path.
            navigateTo(R.id.lockerSettingFragment)
        }
    }

}
