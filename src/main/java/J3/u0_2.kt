package J3

import android.content.Context
import android.content.SharedPreferences

/**
 * App helper: the app's settings file.
 */
object u0_2 {

    @JvmStatic
    fun x(context: Context): SharedPreferences = prefs.getPreferences(context)
}
