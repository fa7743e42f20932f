/*
 * Thin wrappers over newer Android APIs: the back-invocation dispatcher, typed Bundle parcelable
 * reads and accessibility node properties. Each one hands its arguments straight to the matching
 * platform call. The back-callback helpers take Any and cast it, so a value of any other type
 * throws ClassCastException at the cast.
 */
package compat

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import android.view.accessibility.AccessibilityNodeInfo
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.activity.result.ActivityResult
import java.util.ArrayList

object ApiCompat {

    fun getBackInvokedDispatcher(activity: Activity): OnBackInvokedDispatcher {
        return activity.onBackInvokedDispatcher
    }

    /**
     * Returns null when the key is missing or holds something other than an ActivityResult.
     */
    fun getActivityResult(bundle: Bundle, key: String): Any? {
        return bundle.getParcelable(key, ActivityResult::class.java)
    }

    fun <T : Parcelable> getParcelableList(
        bundle: Bundle,
        key: String,
        clazz: Class<T>,
    ): ArrayList<T>? {
        return bundle.getParcelableArrayList(key, clazz)
    }

    fun getUniqueId(accessibilityNode: AccessibilityNodeInfo): String? {
        return accessibilityNode.uniqueId
    }

    fun isTextSelectable(accessibilityNode: AccessibilityNodeInfo): Boolean {
        return accessibilityNode.isTextSelectable
    }

    fun registerBackCallback(
        backInvokedDispatcher: Any,
        provider: Any
    ) {
        (backInvokedDispatcher as OnBackInvokedDispatcher).apply {
            // Registered at default priority, so callbacks registered at a higher priority are
            // invoked before this one.
            registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                provider as OnBackInvokedCallback,
            )
        }
    }

    fun unregisterBackCallback(
        backInvokedDispatcher: Any,
        provider: Any,
    ) {
        // Removal only works with the same callback instance that was passed to
        // registerBackCallback.
        return (backInvokedDispatcher as OnBackInvokedDispatcher).unregisterOnBackInvokedCallback(
            provider as OnBackInvokedCallback,
        )
    }
}
