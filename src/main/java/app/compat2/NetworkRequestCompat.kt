/*
 * Wraps a possibly null NetworkRequest so that equality, hashing and text form follow the wrapped
 * request, letting separate wrappers of equal requests act as one key.
 */
package app.compat2

import android.net.NetworkRequest
import app.helpers.LogTags

/**
 * Wrapper for [NetworkRequest] that compares and hashes by the wrapped request.
 *
 * @suppress
 */
class NetworkRequestCompat(wrapped: NetworkRequest?) {

    val wrapped: Any? = wrapped

    override fun equals(other: Any?): Boolean {

        if (this === other)
            return true

        if (other !is NetworkRequestCompat)
            return false

        val that = other

        return this.wrapped == that.wrapped
    }

    override fun hashCode(): Int {
        // A null wrapped request hashes to 0, which stays consistent with equals treating two
        // null-wrapping instances as equal.
        return wrapped?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "NetworkRequestCompat(wrapped=$wrapped)"
    }

    /** @suppress */
    companion object {
        val TAG: String = LogTags.tagWithPrefix("NetworkRequestCompat")
    }
}
