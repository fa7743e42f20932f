package app.compat2

import android.app.Application

/** @suppress */
object ProcessNameUtils {
    /** @suppress */
    fun currentProcessName(): String = Application.getProcessName()
}
