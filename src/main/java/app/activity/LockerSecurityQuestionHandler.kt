/*
 * Dispatches the security-question screen's actions, choosing the branch by the actionIndex fixed
 * at construction: 0 navigates up, 1 fills and opens the question popup, 2 submits, and any other
 * index sets the chosen question. The param's type depends on the branch: a View for 1 and 2, a
 * String for the rest. On submit in confirm mode, the stored question and answer are checked
 * against the screen and a bottom sheet opens on a match. Otherwise the question, answer, lock
 * type and code are saved, the lock is enabled and the app moves to the security screen.
 */
package app.activity

import android.view.View
import androidx.core.content.edit
import app.compat.getPreferences
import app.ui.binding.FragmentLockerSecurityQuestionBinding
import app.utils.GsonSerializer
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.AutoLock
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.hideKeyboardFromView
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.navigateTo
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.showBottomSheetSafely
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker.ForgotLockShowBottomFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker.LockerSecurityQuestionFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker.SecurityQuestionAdapter
import java.util.Locale

/**
 * Being a (Any?) -> Unit lets one instance act as a plain callback. A param of the wrong type for
 * the chosen branch throws ClassCastException at its cast.
 */
class LockerSecurityQuestionHandler(
    private val fragment: LockerSecurityQuestionFragment,
    private val actionIndex: Int,
) : (Any?) -> Unit {

    override fun invoke(param: Any?) {
        when (actionIndex) {
            0 -> fragment.handleNavigateUp()
            1 -> {
                // This view anchors the drop-down.
                val view = param as View
                // The list is reset from fragment.questions each time, just before the popup
                // opens.
                fragment.securityQuestionAdapter.setItems(fragment.questions)
                fragment.unlockDialog.showDropDown(view)
            }
            2 -> {
                val view = param as View
                val binding = fragment.binding as FragmentLockerSecurityQuestionBinding
                val editText = binding.answerEditText.text
                // A blank answer only shows a toast in confirm mode. In set-up mode nothing
                // happens, so an empty answer is never saved.
                if (editText != null && editText.isBlank()) {
                    if (fragment.isConfirm) {
                        com.bumptech.glide.d_2.showToast(fragment, fragment.getString(R.string.answer_required))
                    }
                } else {
                    if (fragment.isConfirm) {
                        // A null context gives a null value here, which never equals the text
                        // view's string, so questionMatch becomes false.
                        val securityQuestion = fragment.context?.let {
                            it.getPreferences().getString("securityQuestion", "") as String
                        }
                        logMessage("confirmSecurityQuestion>> securityQuestionFromPref: $securityQuestion")
                        val securityQuestionTextView = binding.questionTextView.text.toString()
                        logMessage("confirmSecurityQuestion>> securityQuestionTextView: $securityQuestionTextView")
                        // The picked question must equal the stored one exactly, so a correct
                        // answer under a different question still fails.
                        val questionMatch = securityQuestion == securityQuestionTextView

                        val securityAnswerFromPref = fragment.context?.let {
                            it.getPreferences().getString("securityAnswer", "") as String
                        }
                        logMessage("confirmSecurityQuestion>> securityAnswerPref: ***")
                        val securityAnswerTextView = binding.answerEditText.text.toString()
                        logMessage("confirmSecurityQuestion>> securityAnswerTextView: ***")

                        // Both sides are trimmed and lowercased with Locale.ROOT, so the result
                        // does not depend on the device locale. For example, a stored "blue" and a
                        // typed " Blue " both become "blue" and match.
                        val answerMatch = securityAnswerFromPref?.trim()?.lowercase(Locale.ROOT) ==
                                securityAnswerTextView.trim().lowercase(Locale.ROOT)

                        if (answerMatch && questionMatch) {
                            logMessage("match security question and answer")
                            // The typed answer is cleared before the sheet is offered.
                            binding.answerEditText.text?.clear()
                            // Reflection needs a public no-argument constructor on the sheet
                            // class.
                            val dialog = ForgotLockShowBottomFragment::class.java.newInstance()
                            val existing = com.google.android.gms.ads.internal.client.a_2.findShownSheet(
                                dialog,
                                fragment.childFragmentManager
                            )
                            // Show the sheet only while the fragment can still commit and it isn't already shown
                            if (!fragment.isStateSaved && fragment.isAdded) {
                                val activity = fragment.activity
                                if (activity == null || !activity.isFinishing) {
                                    if (existing != null && existing.isAdded) {
                                        logMessage("showFragment:added not")
                                    } else {
                                        logMessage("showFragment:added once")
                                        fragment.showBottomSheetSafely(dialog, dialog.javaClass.simpleName)
                                    }
                                } else {
                                    logMessage("showFragment: State saved, cannot show dialog")
                                }
                            } else {
                                logMessage("showFragment: State saved, cannot show dialog")
                            }
                            // The listeners go onto this same instance after the show attempt,
                            // whether or not it was shown.
                            dialog.onConfirmListener = LockerSecurityQuestionAction(fragment, 3)
                            dialog.onCancelListener = LockerSecurityQuestionAction(fragment, 4)
                            view.hideKeyboardFromView()
                        } else {
                            com.bumptech.glide.d_2.showToast(fragment, fragment.getString(R.string.answer_not_match))
                        }
                    } else {
                        val question = binding.questionTextView.text.toString()
                        // Each edit(commit = true) writes synchronously, so all five values are
                        // stored before the navigation below runs.
                        fragment.context?.getPreferences()?.edit(commit = true) {
                            putString("securityQuestion", question)
                        }

                        // The answer is stored already trimmed and lowercased, the same form the
                        // confirm branch compares against.
                        val answer = binding.answerEditText.text.toString().trim().lowercase(Locale.ROOT)
                        fragment.context?.getPreferences()?.edit(commit = true) {
                            putString("securityAnswer", answer)
                        }

                        val lockType = fragment.lockType
                        fragment.context?.getPreferences()?.edit(commit = true) {
                            // The lock type is stored as a GsonSerializer string, not as an enum
                            // name.
                            putString("LOCK_TYPE", GsonSerializer().serialize(lockType))
                        }

                        val lockCode = fragment.lockCode
                        fragment.context?.getPreferences()?.edit(commit = true) {
                            putString("LOCK_CODE", lockCode)
                        }

                        fragment.context?.getPreferences()?.edit(commit = true) {
                            putBoolean("APP_LOCK_ENABLED", true)
                        }

                        // Changing an existing lock also resets autoLock to IMMEDIATELY. A
                        // first-time enable leaves autoLock untouched.
                        if (fragment.isChangeLock) {
                            com.bumptech.glide.d_2.showToast(fragment, fragment.getString(R.string.pattern_success_text))
                            val autoLock = AutoLock.IMMEDIATELY
                            fragment.context?.getPreferences()?.edit(commit = true) {
                                putString("autoLock", GsonSerializer().serialize(autoLock))
                            }
                        } else {
                            com.bumptech.glide.d_2.showToast(fragment, fragment.getString(R.string.pattern_success_text_enable))
                        }

                        // The keyboard is hidden before leaving the screen.
                        view.hideKeyboardFromView()

                        fragment.navigateTo(R.id.securityFragment)
                    }
                }
            }
            else -> {
                // In this branch the param is the question text. It fills the text view, and then
                // the popup closes.
                val question = param as String
                val binding = fragment.binding as FragmentLockerSecurityQuestionBinding
                binding.questionTextView.setText(question)
                fragment.unlockDialog.dismiss()
            }
        }
    }

    /**
     * A question row was tapped in the popup list: it becomes the selected row (the full refresh
     * also redraws the previously selected one) and its text goes through invoke, which shows it
     * and closes the popup.
     */
    fun handleItemSelected(position: Int, item: SecurityQuestion, adapter: SecurityQuestionAdapter) {
        adapter.selectedPosition = position
        adapter.notifyDataSetChanged()
        invoke(item.questionName)
    }
}
