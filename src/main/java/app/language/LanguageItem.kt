package app.language

import androidx.annotation.Keep
import java.util.Locale

/**
 * One entry of the language list: its display name and the Locale it switches to. Saved as JSON
 * by the settings, and equality compares both fields.
 */
@Keep
data class LanguageItem(
    val languageName: String,
    val locale: Locale
)

/**
 * The item's Locale under the name the language sheets use.
 */
val LanguageItem.langCode: Locale
    get() = locale
