/*
 * Builds an asynchronous Handler for a given Looper, whose messages are not held back by that
 * looper's synchronization barriers, and uses it on the main looper to set up mainDispatcher.
 */
package app.handlers

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainHandlerFactory {

    fun createMainHandler(looper: Looper): Handler {
        // On API 28 and above it calls Handler.createAsync. Below API 28 it tries the hidden
        // (Looper, Callback, boolean) constructor with async set to true. If that constructor is
        // missing, it returns a plain synchronous Handler.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            /** [Handler.createAsync] on API 28 */
            Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        } else {
            /* The async Handler constructor is hidden, so it is reached through reflection. */
            try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
                )
                    .newInstance(looper, null, true)
            } catch (e: NoSuchMethodException) {
                // Fallback when the constructor is missing.
                Handler(looper)
            }
        }
    }

    /**
     * Any exception while building, including reflection failures on API 28 and above, leaves
     * mainDispatcher null.
     */
    private val mainDispatcher = runCatching {
        kotlinx.coroutines.android.a_2(createMainHandler(Looper.getMainLooper()), false)
    }.getOrNull()

    @field:Volatile
    private var choreographer: Choreographer? = null
}
