/*
 * Handles the option clicks of the snooze-change dialog, chosen by action. Action 0 dismisses, 1
 * clears snooze, 2 to 5 pick fixed 20, 15, 10 and 5 minute lengths, and any other value picks the
 * custom length. Each option branch writes selectedSnooze and snoozeMillis, and all but no snooze
 * also write customHours and customMinutes. Each then calls selectOnly with its own check view
 * first and the other five after it. Every binding access uses binding!!, so a click while binding
 * is null throws NullPointerException.
 */
package app.snooze.ui

import android.view.View
import taskui.BaseActivity
import app.time.getSnoozeTime
import app.time.splitDuration
import app.ui.binding.SnoozeChangeBinding
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.Snooze
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.datetime.snooze.SnoozeChangeFragment
import kotlin.jvm.internal.Ref
import java.util.concurrent.TimeUnit

class SnoozeOptionClickListener(
    val fragment: SnoozeChangeFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // Close
                fragment.dismiss()
            }
            1 -> {
                // No snooze
                fragment.selectedSnooze = Snooze.NO_SNOOZE
                // No snooze stores 0 ms and leaves customHours and customMinutes at their previous
                // values, unlike the fixed options.
                fragment.snoozeMillis = 0L
                SnoozeChangeFragment.selectOnly(
                    (fragment.binding!! as SnoozeChangeBinding).noSnoozeCheck,
                    (fragment.binding!! as SnoozeChangeBinding).fifteenMinuteCheck,
                    (fragment.binding!! as SnoozeChangeBinding).tenMinuteCheck,
                    (fragment.binding!! as SnoozeChangeBinding).twentyMinuteCheck,
                    (fragment.binding!! as SnoozeChangeBinding).fiveMinuteCheck,
                    (fragment.binding!! as SnoozeChangeBinding).customSnoozeCheck
                )
            }
            2 -> {
                // 20 minutes
                fragment.selectedSnooze = Snooze.TWENTY_MINUTE
                // 20 minutes converts to 1,200,000 ms. The same length goes into customMinutes
                // with customHours set to 0, so both forms agree.
                fragment.snoozeMillis = TimeUnit.MINUTES.toMillis(20L)
                fragment.customHours = 0
                fragment.customMinutes = 20
                SnoozeChangeFragment.selectOnly(
                    (fragment.binding!! as SnoozeChangeBinding).twentyMinuteCheck,
                    (fragment.binding!! as SnoozeChangeBinding).fifteenMinuteCheck,
                    (fragment.binding!! as SnoozeChangeBinding).tenMinuteCheck,
                    (fragment.binding!! as SnoozeChangeBinding).noSnoozeCheck,
                    (fragment.binding!! as SnoozeChangeBinding).fiveMinuteCheck,
                    (fragment.binding!! as SnoozeChangeBinding).customSnoozeCheck
                )
            }
            3 -> {
                // 15 minutes
                fragment.selectedSnooze = Snooze.FIFTEEN_MINUTE
                // 15 minutes is 900,000 ms.
                fragment.snoozeMillis = TimeUnit.MINUTES.toMillis(15L)
                fragment.customHours = 0
                fragment.customMinutes = 15
                SnoozeChangeFragment.selectOnly(
                    (fragment.binding!! as SnoozeChangeBinding).fifteenMinuteCheck,
                    (fragment.binding!! as SnoozeChangeBinding).tenMinuteCheck,
                    (fragment.binding!! as SnoozeChangeBinding).twentyMinuteCheck,
                    (fragment.binding!! as SnoozeChangeBinding).noSnoozeCheck,
                    (fragment.binding!! as SnoozeChangeBinding).fiveMinuteCheck,
                    (fragment.binding!! as SnoozeChangeBinding).customSnoozeCheck
                )
            }
            4 -> {
                // 10 minutes
                fragment.selectedSnooze = Snooze.TEN_MINUTE
                // 10 minutes is 600,000 ms.
                fragment.snoozeMillis = TimeUnit.MINUTES.toMillis(10L)
                fragment.customHours = 0
                fragment.customMinutes = 10
                SnoozeChangeFragment.selectOnly(
                    (fragment.binding!! as SnoozeChangeBinding).tenMinuteCheck,
                    (fragment.binding!! as SnoozeChangeBinding).fifteenMinuteCheck,
                    (fragment.binding!! as SnoozeChangeBinding).twentyMinuteCheck,
                    (fragment.binding!! as SnoozeChangeBinding).noSnoozeCheck,
                    (fragment.binding!! as SnoozeChangeBinding).fiveMinuteCheck,
                    (fragment.binding!! as SnoozeChangeBinding).customSnoozeCheck
                )
            }
            5 -> {
                // 5 minutes
                fragment.selectedSnooze = Snooze.FIVE_MINUTE
                // 5 minutes is 300,000 ms.
                fragment.snoozeMillis = TimeUnit.MINUTES.toMillis(5L)
                fragment.customHours = 0
                fragment.customMinutes = 5
                SnoozeChangeFragment.selectOnly(
                    (fragment.binding!! as SnoozeChangeBinding).fiveMinuteCheck,
                    (fragment.binding!! as SnoozeChangeBinding).fifteenMinuteCheck,
                    (fragment.binding!! as SnoozeChangeBinding).twentyMinuteCheck,
                    (fragment.binding!! as SnoozeChangeBinding).noSnoozeCheck,
                    (fragment.binding!! as SnoozeChangeBinding).tenMinuteCheck,
                    (fragment.binding!! as SnoozeChangeBinding).customSnoozeCheck
                )
            }
            else -> {
                // Custom snooze: split the stored snooze time into hours and minutes
                fragment.selectedSnooze = Snooze.CUSTOM_SNOOZE
                // The refs let the callbacks leave results that can still be read after
                // splitDuration returns. Both start at 0, and that value stays if a callback never
                // writes it.
                val hours = Ref.LongRef()
                val minutes = Ref.LongRef()
                // This callback sets only minutes, leaving hours at 0. The MultiActionCallback
                // kind 1 below sets both and needs Long arguments.
                val onMinutes: (Long) -> Unit = { value -> minutes.element = value }
                val onHoursAndMinutes = MultiActionCallback(1, hours, minutes)
                val context = fragment.context
                // The stored length comes from getSnoozeTime on the hosting BaseActivity. Without
                // a context, 600,000 ms is split instead, and a context that is not a BaseActivity
                // makes the cast throw.
                splitDuration(
                    onMinutes,
                    onHoursAndMinutes,
                    if (context != null) (context as BaseActivity).getSnoozeTime() else 600000L
                )

                // The length is rebuilt from the split parts. For example, hours 2 and minutes 15
                // give (120+15)*60*1000 = 8,100,000 ms.
                val millis = (hours.element * 60 + minutes.element) * 60 * 1000L
                fragment.snoozeMillis = millis
                val toast = "${hours.element} hour ${minutes.element} minutes is equal to $millis milliseconds"
                println(toast)
                // The Long parts are narrowed to Int for the fragment's fields.
                fragment.customMinutes = minutes.element.toInt()
                fragment.customHours = hours.element.toInt()
                // As in the fixed options, the chosen custom check goes first and the five others
                // follow.
                SnoozeChangeFragment.selectOnly(
                    (fragment.binding!! as SnoozeChangeBinding).customSnoozeCheck,
                    (fragment.binding!! as SnoozeChangeBinding).fifteenMinuteCheck,
                    (fragment.binding!! as SnoozeChangeBinding).twentyMinuteCheck,
                    (fragment.binding!! as SnoozeChangeBinding).noSnoozeCheck,
                    (fragment.binding!! as SnoozeChangeBinding).tenMinuteCheck,
                    (fragment.binding!! as SnoozeChangeBinding).fiveMinuteCheck
                )
            }
        }
    }
}
