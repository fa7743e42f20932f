package app.snooze.ui

import app.ui.binding.SnoozeChangeBinding
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.datetime.snooze.SnoozeChangeFragment
import kotlin.jvm.internal.Ref

/**
 * kind 0 expects a fragment, a binding and two LongRefs. Other kinds do nothing here; their
 * branch, a copy of library internals, is in SingleActionCallbackInternals.kt.
 */
class SingleActionCallback(
    val p1: Any,
    val p2: Any,
    val p3: Any,
    val p4: Any,
    val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(v: Any?) {
        when (kind) {
            0 -> {
                // A whole number of hours was picked
                val fragment = p1 as SnoozeChangeFragment
                val bindingLocal = p2 as SnoozeChangeBinding
                val hours = p3 as Ref.LongRef
                val minutes = p4 as Ref.LongRef
                val value = v as Long
                bindingLocal.customSnoozeText.text = fragment.getString(
                    R.string.snooze_duration,
                    fragment.getString(R.string.hours_param, value.toString())
                )
                // v is a whole number of hours. Minutes are reset so an earlier minute value is
                // not added, so 3 becomes 3 h 0 min.
                hours.element = value
                minutes.element = 0L
            }
        }
    }
}
