package app.splash

import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logFirebaseEvent

/**
 * In kind 0 and the default kind, the casts only check argument types. A wrong type throws
 * ClassCastException.
 * Kinds 1 and 2 (coroutine-context folds) are kept, out of the build, in
 * ContextFoldFunctionInternals.kt.
 */
class ContextFoldFunction(val kind: Int) : (Any?, Any?) -> Any {
    override fun invoke(first: Any?, second: Any?): Any {
        when (kind) {
            0 -> {
                (first as Int)
                val map = second as HashMap<*, *>
                logFirebaseEvent("lang_native_loaded", "lang_native_loaded")
            }
            else -> {
                (first as Boolean).javaClass; (second as Boolean).javaClass; return Unit
            }
        }
        return Unit
    }
}
