/*
 * Pairs a language's display name with its Locale, compared by value.
 */
package app.language

import java.util.Locale

data class Languages(
    val languageName: String,
    val langCode: Locale
)
