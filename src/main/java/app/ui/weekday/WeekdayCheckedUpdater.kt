/*
 * Sets each weekday button's checked state by whether its day mask shares a bit with dayMask.
 */
package app.ui.weekday

import com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.weekday.SquareToggleButton
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.weekday.WeekdayPicker

internal class WeekdayCheckedUpdater(private val dayMask:Byte): Function1<Any?,Unit>{
    operator override fun invoke(item: Any?) {
        (item as MutableMap.MutableEntry<SquareToggleButton?, WeekdayPicker.Weekday?>).run {
            // For example, a mask of 4 with a dayMask of 5 gives 4, which is above 0, so the
            // button is checked.
            key?.isChecked = (value!!.mask and dayMask.toInt()) > 0
        }
    }
}
