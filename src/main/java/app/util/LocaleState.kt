package app.util

import androidx.appcompat.app.AppCompatDelegate
import java.util.Locale

/**
 * Per-activity locale bookkeeping: the locale the screen was last shown in and its cached
 * delegate.
 */
class LocaleState {
    var locale: Locale? = null
    var delegate: AppCompatDelegate? = null
}
