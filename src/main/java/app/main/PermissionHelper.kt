/*
 * Checks and requests runtime permissions. Notification permission is a runtime permission only
 * from API 33, so below that hasNotificationPermission reports true without asking.
 * requestPermissions runs a Dexter check: grants and denials go to PermissionsCheckListener, and
 * request errors reach onError as the DexterError through ImagePickerResultListener.
 */
package app.main

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.karumi.dexter.Dexter
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.helper.PermissionsCheckListener

object PermissionHelper {

    /**
     * Shared mutable flag, which MultiActionClickListener clears before opening the app settings
     * page.
     */
    var permissionSettingsPending : Boolean = false

    val notificationPermissions: List<String> =
        listOf(Manifest.permission.POST_NOTIFICATIONS)

    fun hasNotificationPermission(context: Context): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            hasAllPermissions(context, notificationPermissions)
        } else {
            true
        }
    }

    /**
     * True only if every listed permission is granted, and an empty list gives true. Denied names
     * are gathered, but only whether that list is empty is used.
     */
    fun hasAllPermissions(context: Context, permissionArray: List<String>): Boolean {
        val permissionsToBeChecked: MutableList<String> = mutableListOf()
        permissionArray.forEach {
            if (ContextCompat.checkSelfPermission(
                    context,
                    it
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                permissionsToBeChecked.add(it)
            }
        }
        return permissionsToBeChecked.isEmpty()
    }

    fun isAndroid13OrLater(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
    }

    fun requestPermissions(
        context: Context,
        permission: String,
        onGranted: () -> Unit,
        onDenied: () -> Unit,
        onError: (Any?) -> Unit
    ) {
        Dexter.withContext(context)
            .withPermissions(permission)
            .withListener(PermissionsCheckListener(onGranted, onDenied, context))
            .withErrorListener(ImagePickerResultListener(onError))
            .check()
    }
}
