package calendarhandlers

import calendarview.handlers.CalendarClickListener
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.calendarview.CalendarFullViewFragment

/**
 * Back on the calendar screen: a calendar opened from the widget closes the app screen, any other
 * goes home as the calendar's back control does (CalendarClickListener 0). The id only tells the
 * call sites apart.
 */
class CalendarBackHandler(private val fragment: CalendarFullViewFragment, val id: Int) : () -> Unit {
    override fun invoke() {
        if (fragment.isFromWidget) {
            fragment.activity?.finish()
        } else {
            CalendarClickListener(fragment, 0).onClick(fragment.requireView())
        }
    }
}
