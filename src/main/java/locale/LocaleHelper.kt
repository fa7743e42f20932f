/*
 * Applies a saved or default locale to a Context. The first wrap call reads a language and country
 * from shared preferences, falling back to the current default locale, and sets that as the JVM
 * default. Every wrap then returns a context configured for the default locale.
 */
package locale

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object LocaleHelper {

    private var initialized: Boolean = false

    init {
        Locale.getDefault()
    }

    fun wrap(context: Context): Context {
        if (!initialized) {
            val preference = context.getSharedPreferences(
                LocaleHelper::class.java.name,
                Context.MODE_PRIVATE,
            )

            var config = Locale.getDefault()
            val selectedLanguage = preference.getString(LANGUAGE_KEY, config.language)
            if (selectedLanguage != null) {
                val selectedCountry = preference.getString(COUNTRY_KEY, config.country)
                if (selectedCountry != null) {
                    config = Locale(selectedLanguage, selectedCountry)
                }
            }
            Locale.setDefault(config)
            // Later wrap calls skip the preferences and reuse the default locale already set.
            initialized = true
        }
        return updateLocale(context, Locale.getDefault())
    }

    fun updateLocale(context: Context, language: Locale): Context {
        val configuration = context.resources.configuration

        val config = configuration.locales[0]

        // An Application context that already uses this locale is returned unchanged; any other
        // context gets a new one.
        if (config == language && context is Application) {
            return context
        }

        // Works on a copy, so the configuration of the passed context is left unchanged.
        val config2 = Configuration(context.resources.configuration)
        config2.setLocale(language)
        config2.setLayoutDirection(language)
        return context.createConfigurationContext(config2)
    }


    private const val LANGUAGE_KEY = "Locale.Helper.Selected.Language"
    private const val COUNTRY_KEY = "Locale.Helper.Selected.Country"
}
