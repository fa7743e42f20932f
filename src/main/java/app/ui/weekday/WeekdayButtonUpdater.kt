/*
 * Applies one of four edits to a WeekdayPicker's buttons, chosen by id, as a function run over map
 * entries. Ids 0 and 3 disable or enable a button and set its text colour to the secondary or
 * primary label colour. Id 1 labels a button with its day's string and caps its width at the
 * picker's maxSize. Id 2 turns an entry keyed by a day index into one keyed by that index's button
 * in picker.buttons, keeping the value.
 */
package app.ui.weekday

import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.getColorOrDefault
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.weekday.SquareToggleButton
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.weekday.WeekdayPicker
import java.util.AbstractMap

internal class WeekdayButtonUpdater(private val picker:WeekdayPicker, val id:Int): Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any {
        return when(id) {
            0 -> {
                (item as MutableMap.MutableEntry<SquareToggleButton?, WeekdayPicker.Weekday?>).let {
                    it.key?.isEnabled = false
                    it.key?.setTextColor(
                        picker.context.getColorOrDefault(
                            R.color.label_secondary
                        )
                    )
                }
                // The edit is done as a side effect, so Unit is returned; only id 2 produces a new
                // value.
                Unit
            }
            1 -> {
                (item as MutableMap.MutableEntry<SquareToggleButton?, WeekdayPicker.Weekday?>).let {
                    // A null weekday throws here, before the button is changed.
                    val text = picker.context.getString(it.value!!.labelRes)
                    it.key?.textOn = text
                    it.key?.textOff = text
                    // Using the same string for textOn and textOff keeps the label unchanged
                    // whether the button is checked or not.
                    it.key?.text = text
                    it.key?.maxWidth = picker.maxSize
                }
            }
            2 -> {
                // Swaps the day index for its button.
                val entry = item as Map.Entry<Int?, Any?>?
                val key = entry?.key
                // A null entry or a null key throws NullPointerException.
                AbstractMap.SimpleEntry(picker.buttons[key!!], entry!!.value)
            }
            else -> {
                (item as MutableMap.MutableEntry<SquareToggleButton?, WeekdayPicker.Weekday?>).let {
                    it.key?.isEnabled = true
                    it.key?.setTextColor(
                        picker.context.getColorOrDefault(
                            R.color.label_primary
                        )
                    )
                }
                Unit
            }
        }
    }
}
