/*
 * Forwards the formatted date or time string it receives, together with the timestamp given at
 * construction, to the edit fragment's setDueDate; the branch is chosen by the type number.
 */
package app.edittask

import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.edittask.EditTaskFragment

class DateTimeFormatCallback(
    private val fragment: EditTaskFragment,
    private val timeInMillis: Long,
    private val typeEnum: Int,
) : Function2<String, Long, Unit> {
    override fun invoke(
        p1: String,
        p2: Long,
    ) {
        when (typeEnum) {
            0 -> {
                fragment.setDueDate(timeInMillis, p1)
            }
            else -> {
                fragment.setDueDate(timeInMillis, p1)
            }
        }
    }
}
