/*
 * Holds a nullable key with a progress value; both are fixed at construction.
 */
package app.util

import androidx.work.a_2

class ProgressRecord(
    @JvmField val key: String?,
    @JvmField val progress: a_2
)
