package com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.weekday

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.main.MultiActionClickListener
import app.ui.weekday.WeekdayPickerConfig
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import java.util.AbstractMap
import java.util.function.Function

/**
 * A row of seven square toggle buttons, Monday first, for picking the days a task repeats on.
 */
class WeekdayPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * labelRes is the short day name shown on the button; mask is the day's bit in a day set.
     */
    enum class Weekday(val labelRes: Int, val mask: Int) {
        MONDAY(R.string.day_mon, 1),
        TUESDAY(R.string.day_tue, 2),
        WEDNESDAY(R.string.day_wed, 4),
        THURSDAY(R.string.day_thu, 8),
        FRIDAY(R.string.day_fri, 16),
        SATURDAY(R.string.day_sat, 32),
        SUNDAY(R.string.day_sun, 64)
    }

    /** The buttons by their position in the row, 0 for Monday. */
    val buttons: Map<Int, SquareToggleButton>

    /** The days in row order. */
    val daysCheckBoxPair: List<Weekday> = Weekday.entries.toList()

    /** Width of one button, the row width split in seven. */
    var buttonWidth: Int = 0
        private set

    /** Same as buttonWidth; the size each square button is capped at. */
    val maxSize: Int
        get() = buttonWidth

    /** Maps a day to its button and the day. */
    val dayViewMapper: Function<Weekday, MutableMap.MutableEntry<SquareToggleButton?, Weekday?>> =
        Function { day -> AbstractMap.SimpleEntry(buttons[day.ordinal], day) }

    val dayToCheckBox: Function<Weekday, MutableMap.MutableEntry<SquareToggleButton?, Weekday?>>
        get() = dayViewMapper

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        val map = LinkedHashMap<Int, SquareToggleButton>()
        for (day in Weekday.entries) {
            val button = SquareToggleButton(context)
            val label = context.getString(day.labelRes)
            button.textOn = label
            button.textOff = label
            button.text = label
            button.setTextColor(ContextCompat.getColor(context, R.color.color_text_toggle))
            addView(button, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            map[day.ordinal] = button
        }
        buttons = map
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val width = (w - paddingLeft - paddingRight) / Weekday.entries.size
        if (width != buttonWidth) {
            buttonWidth = width
            buttons.values.forEach { it.maxWidth = width }
            post { requestLayout() }
        }
    }

    fun isDaySelected(day: Weekday): Boolean = buttons[day.ordinal]?.isChecked == true

    /**
     * True while at least one day is off, so "every day" does not apply.
     */
    fun getCheckList(): Boolean = buttons.values.any { !it.isChecked }

    /**
     * Every day button reports its clicks to listener; null removes them.
     */
    fun setOnClickListener(listener: WeekdaySelectionListener?) {
        for (day in Weekday.entries) {
            val button = buttons[day.ordinal] ?: continue
            button.setOnClickListener(listener?.let { MultiActionClickListener(it, this, day, button) })
        }
    }

    companion object {
        @JvmField
        val config = WeekdayPickerConfig()
    }
}
