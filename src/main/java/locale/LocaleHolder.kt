package locale

import java.util.Locale

/**
 * The locale the app currently runs in.
 */
object LocaleHolder {
    class Current {
        val value: Locale
            get() = Locale.getDefault()
    }

    val locale = Current()
}
