package app.editor.listeners

import android.view.View
import androidx.navigation.fragment.findNavController
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.isDestinationCurrent
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logFirebaseEvent
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.home.HomeFragment

/**
 * Home menu entries that open another screen: kind 0 the calendar, any other kind the settings.
 * The menu closes first; the screen gets the selected category to hand back on its way home.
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
            fragment.findNavController().navigate(R.id.calendarFragment, fragment.buildArguments())
        } else {
            logFirebaseEvent("hm_menu_settings_click", "hm_menu_settings_click")
            fragment.findNavController().navigate(R.id.settingsFragment, fragment.buildArguments())
        }
    }
}
