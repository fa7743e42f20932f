/*
 * Casts its two arguments to a String and a Long, throwing ClassCastException on any other types.
 * It then passes that String and the constructor's timestamp to the activity's setDateText for
 * every kind and returns Unit.
 */
package velvavo

import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets.AddExpandedWidgetTaskActivity

internal class DateTimePickedAction(
    private val activity: AddExpandedWidgetTaskActivity,
    private val timestamp: Long,
    private val kind: Int,
) : (Any, Any) -> Any {
    override fun invoke(formatted: Any, time: Any): Any {
        formatted as String
        time as Long
        when (kind) {
            0 -> {
                activity.setDateText(timestamp, formatted)
                return Unit
            }
            else -> {
                activity.setDateText(timestamp, formatted)
                return Unit
            }
        }
    }
}
