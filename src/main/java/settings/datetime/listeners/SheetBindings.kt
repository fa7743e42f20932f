/*
 * Extension getters give the date-and-time settings listeners one vocabulary for four settings
 * sheets: first each fragment's binding, then each sheet's check boxes. Each getter reads straight
 * from the generated binding and keeps no state or cache, so renaming a layout id means changing
 * only the getter here.
 */
package settings.datetime.listeners

import android.widget.CheckBox
import com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.FragmentDefaultTaskTimeBinding
import com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.FragmentDueDateSettingBinding
import com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.FragmentTaskReminderSettingBinding
import com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.FragmentTimeChangeBinding
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.datetime.DefaultTaskTimeFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.datetime.DueDateSettingFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.datetime.TaskReminderSettingFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.datetime.TimeChangeFragment

/*
 * The sheets' bindings and check boxes under the names these listeners use. A binding exists
 * only while the sheet's view does.
 */

internal val TimeChangeFragment.binding: FragmentTimeChangeBinding?
    get() = viewBinding

/**
 * Like the other three, this binding is typed nullable, so a listener has to check it before
 * reaching a check box.
 */
internal val DueDateSettingFragment.binding: FragmentDueDateSettingBinding?
    get() = viewBinding

internal val DefaultTaskTimeFragment.binding: FragmentDefaultTaskTimeBinding?
    get() = viewBinding

internal val TaskReminderSettingFragment.binding: FragmentTaskReminderSettingBinding?
    get() = viewBinding

/**
 * This is the first row of the time-format sheet; the three getters for this binding name its
 * 12-hour, 24-hour and system-default boxes.
 */
internal val FragmentTimeChangeBinding.twelveHourCheckbox: CheckBox
    get() = twelveHoursCheckBox

internal val FragmentTimeChangeBinding.twentyFourHourCheckbox: CheckBox
    get() = twentyFourHoursCheckBox

/** The third row of the time-format sheet, the system default. */
internal val FragmentTimeChangeBinding.systemDefaultCheckbox: CheckBox
    get() = selectedTwoFourCheckBox

/**
 * The default-time sheet offers four lengths, one to four hours, and each has its own getter.
 */
internal val FragmentDefaultTaskTimeBinding.oneHourCheckbox: CheckBox
    get() = oneHourOption

internal val FragmentDefaultTaskTimeBinding.twoHoursCheckbox: CheckBox
    get() = twoHoursOption

internal val FragmentDefaultTaskTimeBinding.threeHoursCheckbox: CheckBox
    get() = threeHoursOption

internal val FragmentDefaultTaskTimeBinding.fourHoursCheckbox: CheckBox
    get() = fourHoursOption

/**
 * The reminder sheet's boxes are five, fifteen and twenty minutes, and one hour.
 */
internal val FragmentTaskReminderSettingBinding.fiveMinutesCheckbox: CheckBox
    get() = fiveMinutesOption

internal val FragmentTaskReminderSettingBinding.fifteenMinutesCheckbox: CheckBox
    get() = fifteenMinutesOption

internal val FragmentTaskReminderSettingBinding.twentyMinutesCheckbox: CheckBox
    get() = twentyMinutesOption

/**
 * This shares its name with the default-time sheet's oneHourCheckbox. Kotlin picks the getter by
 * the receiver's binding type, so both compile side by side.
 */
internal val FragmentTaskReminderSettingBinding.oneHourCheckbox: CheckBox
    get() = oneHourOption
