package android.support.v4.media.session

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.DefaultTaskTime
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.isNetworkConnected
import prefs.getPreferences
import serialization.GsonSerializer

/**
 * App helpers: the premium flag, the network check, the default task time setting and a
 * permission request.
 */
object a_2 {

    private const val DEFAULT_TASK_TIME_KEY = "DEFAULT_TASK_TIME"
    private const val PERMISSION_REQUEST_CODE = 4201

    /**
     * Whether the user is premium: true only after a purchase stored "IS_USER_PREMIUM".
     */
    @JvmStatic
    fun R(context: Context): Boolean =
        getPreferences(context).getBoolean("IS_USER_PREMIUM", false)

    /**
     * Whether a Wi-Fi, cellular or Ethernet network is up.
     */
    @JvmStatic
    fun hasNetwork(context: Context): Boolean = context.isNetworkConnected()

    /**
     * Reports the stored default task time synchronously; ONE_HOURS when none is stored.
     */
    @JvmStatic
    fun loadDefaultTaskTime(context: Context, onResult: (DefaultTaskTime) -> Unit) {
        val stored = GsonSerializer().fromJson(
            DefaultTaskTime::class.java,
            getPreferences(context).getString(DEFAULT_TASK_TIME_KEY, null)
        )
        onResult(stored ?: DefaultTaskTime.ONE_HOURS)
    }

    @JvmStatic
    fun saveDefaultTaskTime(context: Context, defaultTaskTime: DefaultTaskTime) {
        getPreferences(context).edit()
            .putString(DEFAULT_TASK_TIME_KEY, GsonSerializer().toJson(defaultTaskTime))
            .commit()
    }

    /**
     * Requests those of the permissions that are not granted yet, when context is an Activity.
     * rationale, options and handler are not read.
     */
    @JvmStatic
    fun requestMissingPermissions(
        context: Context,
        permissions: Array<String>,
        rationale: String?,
        options: Any?,
        handler: Any?
    ) {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isNotEmpty() && context is Activity) {
            ActivityCompat.requestPermissions(context, missing.toTypedArray(), PERMISSION_REQUEST_CODE)
        }
    }
}
