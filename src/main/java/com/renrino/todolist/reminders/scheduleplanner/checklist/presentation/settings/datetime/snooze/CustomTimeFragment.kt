/*
 * Shows a bottom sheet whose wheel lists every snooze length from 1 minute to 24 hours, one entry
 * per minute, each a SnoozeRange of label, hours and minutes. setupViews builds that list and
 * hands it to the wheel through MyWheelAdapter with a Holo style, then starts on the 21-minute
 * entry. Each selection the wheel reports is written to timeItemFactory. The Cancel and Save
 * buttons get CustomTimeClickListener with codes 0 and 1.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.datetime.snooze

import android.graphics.Color
import app.snooze.ui.CustomTimeClickListener
import app.snooze.ui.MultiActionCallback
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.base.BaseBottomSheetFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.getColorOrDefault
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.isAppInForeground
import app.ui.binding.FragmentCustomTimeBinding
import com.wx.wheelview.widget.WheelView
import model.SnoozeRange
import com.renrino.todolist.reminders.scheduleplanner.checklist.R

class CustomTimeFragment : BaseBottomSheetFragment<FragmentCustomTimeBinding>(FragmentCustomTimeBinding::inflate) {

    /**
     * The last entry the wheel reported; it is lateinit, so reading it before any selection event
     * throws.
     */
    lateinit var timeItemFactory: SnoozeRange
    /**
     * Lateinit and never assigned in this class, so it must be set from outside before it is used.
     */
    lateinit var snoozePreferences: MultiActionCallback

    /**
     * Dismisses the picker without saving.
     */
    fun finishActivity() = dismiss()


    override fun setupViews() {
        binding!!.apply {
            val wheelView = timeWheel
            wheelView.setWheelAdapter(MyWheelAdapter(context))
            wheelView.setSkin(WheelView.Skin.Holo)
            // One entry per minute, up to a full day
            val timeItems = context?.let { context ->
                val hours = mutableListOf<SnoozeRange>()
                // Entry index i holds i + 1 minutes, giving 1440 entries in all.
                for (minutes in 1..1440) {
                    val timeText = mutableListOf<SnoozeRange>()
                    // Under an hour the label is the count plus a unit string looked up by a
                    // numeric resource id, and hours stay 0.
                    if (minutes < 60) {
                        val minutesString = "$minutes ${context.getString(2131951975)}"
                        timeText.add(SnoozeRange(minutesString, 0, minutes))
                    } else {
                        // For example, 75 gives hour 1 and minute 15, labelled as 1, the hrs text,
                        // 15, the mins text; 1440 gives 24 and 0.
                        val hour = minutes / 60
                        val minute = minutes % 60
                        val hoursText = context.getString(R.string.hrs)
                        val minsText = context.getString(R.string.mins)
                        val minuteText = "$hour $hoursText $minute $minsText"
                        timeText.add(SnoozeRange(minuteText, hour, minute))
                    }
                    hours.addAll(timeText)
                }
                hours
            }
            wheelView.setWheelData(timeItems)

            val wheelStyle = WheelView.WheelViewStyle()
            // The platform fallback colors apply only when the fragment has no context.
            wheelStyle.backgroundColor = context?.let { getColorOrDefault(R.color.bg_light, it) } ?: Color.YELLOW
            wheelStyle.holoBorderColor = context?.let { getColorOrDefault(R.color.colorDivider, it) } ?: Color.BLACK
            wheelStyle.holoBorderWidth = 2
            wheelStyle.textColor = context?.let { getColorOrDefault(R.color.muted_text_color, it) } ?: Color.GRAY
            wheelStyle.selectedTextColor = context?.let { getColorOrDefault(R.color.graphite_text, it) } ?: Color.BLACK
            wheelStyle.selectedTextBold = true
            wheelStyle.selectedTextZoom = 1.3f
            wheelView.setStyle(wheelStyle)
            // Index 20 is the 21-minute entry, since index i holds i + 1 minutes.
            wheelView.setSelection(20)
            // Overwritten on every change; the item must be a SnoozeRange or the cast throws.
            wheelView.setOnWheelItemSelectedListener { _, item ->
                timeItemFactory = item as SnoozeRange
            }
            // Cancel dismisses; Save stores the custom flag and hands the picked time to the
            // snooze sheet, then dismisses.
            cancelSnooze.setOnClickListener(CustomTimeClickListener(this@CustomTimeFragment, 0))
            saveSnooze.setOnClickListener(CustomTimeClickListener(this@CustomTimeFragment, 1))

            if (isAppInForeground) {

            }
        }
    }
}
