package app.snooze.ui

import android.os.Bundle
import app.destinations.ActionArgs
import app.destinations.ActionEvent
import app.navigation.BundleActionHandler
import app.ui.binding.SnoozeChangeBinding
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.datetime.snooze.SnoozeChangeFragment
import kotlin.collections.emptyList
import kotlin.jvm.internal.Ref

/**
 * kind 0 expects a fragment, a binding and two LongRefs. Other kinds expect a BooleanRef, a
 * handler, args and a Bundle.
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
            else -> {
                val flag = p1 as Ref.BooleanRef
                val provider = p2 as BundleActionHandler
                val args = p3 as ActionArgs
                val pixelId = p4 as Bundle
                val entry = v as ActionEvent
                // The flag is set before the entry is added, with an empty list as the last
                // argument.
                flag.element = true
                provider.addEntry(args, pixelId, entry, emptyList())
            }
        }
    }
}
