package app.editor.listeners

import android.view.View
import androidx.navigation.fragment.findNavController
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.isDestinationCurrent
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logFirebaseEvent
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.home.HomeFragment

/**
 * Home menu entries that open another screen: kind 0 the calendar, any other kind the completed
 * tasks. The menu closes first.
 */
class PopupItemClickListener(
    private val controller: PopupController,
    private val fragment: HomeFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        controller.dismiss()
        if (!fragment.isAdded || !fragment.isDestinationCurrent(R.id.homeFragment)) return
        if (kind == 0) {
            logFirebaseEvent("hm_menu_calendar_click", "hm_menu_calendar_click")
            fragment.findNavController().navigate(R.id.calendarFragment)
        } else {
            logFirebaseEvent("hm_menu_completed_click", "hm_menu_completed_click")
            fragment.findNavController().navigate(R.id.completeTaskFragment)
        }
    }
}
