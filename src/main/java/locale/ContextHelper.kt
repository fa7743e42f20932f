package locale

import android.content.Context

/**
 * Gives the application's contexts the locale the user chose in the app.
 */
class ContextHelper {
    fun wrap(context: Context): Context = LocaleHelper.wrap(context)
}
