/*
 * Builds a NetworkState snapshot from the ConnectivityManager's active network.
 */
package app.work.constraints

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.helpers.Logger
import app.work.model.NetworkState

internal val TAG = Logger.tagWithPrefix("NetworkStateTracker")

internal fun ConnectivityManager.getNetworkState(): NetworkState {
    val networkInfo = activeNetworkInfo
    val connected = networkInfo != null && networkInfo.isConnected

    // A SecurityException while reading capabilities is logged and counted as not validated; a
    // missing network or missing capabilities also gives false.
    var validated = try {
        val actNw = getNetworkCapabilities(activeNetwork)
        (actNw != null &&
            actNw.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED))
    }
    catch (e: SecurityException) {
        Logger.get().error(TAG, "Unable to validate active network", e)
        false
    }

    // With no active network info, isNotRoaming is false rather than true.
    return NetworkState(
        isConnected = connected,
        isValidated = validated,
        isMetered = isActiveNetworkMetered,
        isNotRoaming = if (networkInfo != null) !networkInfo.isRoaming else false,
    )
}
