package app.snooze.ui

import com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.FragmentSnoozeChangeBinding
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.datetime.snooze.SnoozeChangeFragment
import model.SnoozeRange

/**
 * The snooze sheet's binding under the name these handlers use, while its view exists.
 */
internal val SnoozeChangeFragment.binding: FragmentSnoozeChangeBinding?
    get() = viewBinding

/**
 * The custom picker opened from the snooze sheet; it reports the chosen hours and minutes
 * through MultiActionCallback kind 0.
 */
typealias SnoozePreferences = MultiActionCallback

/** The hours of a custom snooze wheel entry, the first value the picker reports. */
internal val SnoozeRange.min: Int
    get() = hours

/** The minutes of a custom snooze wheel entry, the second value the picker reports. */
internal val SnoozeRange.max: Int
    get() = minutes
