package calendarhandlers

import androidx.navigation.fragment.findNavController
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.calendarview.CalendarFullViewFragment

/**
 * Back on the calendar screen: a calendar opened from the widget closes the app screen, any other
 * returns to the previous screen. The id only tells the call sites apart.
 */
class CalendarBackHandler(private val fragment: CalendarFullViewFragment, val id: Int) : () -> Unit {
    override fun invoke() {
        if (fragment.isFromWidget) {
            fragment.activity?.finish()
        } else if (!fragment.findNavController().navigateUp()) {
            fragment.activity?.finish()
        }
    }
}
