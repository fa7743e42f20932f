/*
 * Thin forwards to PermissionHelper's permission check and platform-version check, adding no
 * logic.
 */
package helpers

import android.content.Context
import app.main.PermissionHelper

fun hasAllPermissions(context: Context, permissions: List<String>): Boolean =
    PermissionHelper.hasAllPermissions(context, permissions)

fun isAndroid13OrLater(): Boolean = PermissionHelper.isAndroid13OrLater()
