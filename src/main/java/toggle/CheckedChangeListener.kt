package toggle

import android.widget.CompoundButton
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.addtask.DueDateCalendarViewFragment

/**
 * The due-date sheet's repeat switch: the calendar marks are redrawn for the new repeat state.
 * The id only tells the call sites apart.
 */
class CheckedChangeListener(
    private val fragment: DueDateCalendarViewFragment,
    val id: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        fragment.updateMarkedDates()
    }
}
