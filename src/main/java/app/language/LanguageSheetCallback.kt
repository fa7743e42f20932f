/*
 * Handles the language sheet's two callbacks, chosen by mode. Any mode but 0 stores the tapped
 * row's language on the fragment. Mode 0 applies that language when the button is pressed.
 * Applying saves the locale, notifies onLanguageChanged and dismisses the sheet, but only when the
 * chosen code differs from the stored one. Otherwise a toast is shown and the sheet stays open.
 */
package app.language

import android.view.View
import com.bumptech.glide.d_2
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.languages.LanguageBottomFragment

class LanguageSheetCallback(
    private val fragment: LanguageBottomFragment,
    private val mode: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when(mode) {
            0 -> {
                val button = value as View
                // With no row tapped, the checked row is the stored language.
                val selectedLanguage = (fragment.selectedLanguage ?: fragment.settingsViewModel.getLanguageLocale())?.langCode

                // If no row was tapped, both sides read the stored language's code and compare
                // equal, so this branch needs a tapped language whose code differs.
                if (selectedLanguage != fragment.settingsViewModel.getLanguageLocale()?.langCode) {
                    fragment.settingsViewModel.setLanguageLocale((fragment.selectedLanguage ?: fragment.activity?.let { d_2.defaultLanguage(it) })!!)
                    val finalSelectedLanguage = fragment.selectedLanguage ?: fragment.activity?.let { d_2.defaultLanguage(it) }
                    if (finalSelectedLanguage != null) {
                        fragment.onLanguageChanged?.invoke(finalSelectedLanguage)
                    }
                    fragment.dismiss()
                } else {
                    // A detached fragment has no context, so no toast is shown.
                    val context = fragment.context ?: return
                    d_2.showToast(context, "Language already selected")
                }
            }
            else -> {
                val language = value as LanguageItem
                fragment.selectedLanguage = language
            }
        }
    }
}
