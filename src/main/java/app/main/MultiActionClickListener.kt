/*
 * Routes one click handler for four screens by the integer type. Type 0 confirms an exit dialog
 * and opens this app's system settings page, and 1 moves a showcase tour to its next layout. Type
 * 2 syncs an all-days toggle after a weekday button changes, and any other value confirms a
 * reminder time picker. Each branch casts target, firstArg and secondArg to the types it expects,
 * so objects of other types for a given type throw ClassCastException at click time.
 */
package app.main

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.callbacks2.ExitDialogHost
import app.editor.listeners.BindingDialog
import app.listeners.WeekdayPickerListener
import app.presentation.CachedDate
import app.ui.binding.DueDateBinding
import com.google.android.material.timepicker.MaterialTimePicker
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.ReminderAt
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.eventbus.SwipeRecyclerViewEvent
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logFirebaseEvent
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeGone
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeVisible
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.showcaseview.ShowcaseViewRecycler
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.weekday.SquareToggleButton
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.weekday.WeekdayPicker
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.weekday.WeekdaySelectionListener
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.addtask.ReminderFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.R

/**
 * Click listener shared by several screens; [type] selects which action runs
 * and [target], [firstArg], [secondArg] hold that action's objects.
 */
class MultiActionClickListener(
    val target: Any?,
    val firstArg: Any?,
    val secondArg: Any?,
    val type: Int
) : View.OnClickListener {

    /**
     * Builds the weekday case: the listener, weekday and button fill target, firstArg and
     * secondArg with type 2, and the picker is not kept.
     */
    constructor(
        listener: WeekdaySelectionListener,
        picker: WeekdayPicker,
        weekday: WeekdayPicker.Weekday,
        button: SquareToggleButton
    ) : this(listener, weekday, button, 2)

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val host = target as ExitDialogHost
                val dialog: Dialog = firstArg as BindingDialog
                val context = secondArg as Context
                // The flag is cleared, the host confirmed and the dialog dismissed before the
                // settings launch, so all three happen even when starting the activity fails.
                PermissionHelper.permissionSettingsPending = false
                host.onConfirm()
                dialog.dismiss()
                try {
                    //launch permission settings
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    // Gives a package:<packageName> URI, which points the details screen at this
                    // app.
                    val uri = Uri.fromParts("package", context.packageName, null)
                    intent.data = uri
                    context.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            1 -> {
                val recycler = target as ShowcaseViewRecycler
                val layout = firstArg as ConstraintLayout
                val nextLayout = secondArg as ConstraintLayout
                // The click is logged and SwipeRecyclerViewEvent(true) is passed to postEvent only
                // when a delete listener is set. The layout swap below runs either way.
                if (recycler.deleteListener != null) {
                    logMessage("onDeleteClick")
                    logFirebaseEvent("del_spotlight_next_click", "del_spotlight_next_click")
                    logMessage("next button is pressed")
                    com.bumptech.glide.d_2.postEvent(SwipeRecyclerViewEvent(true))
                }
                makeGone(layout)
                makeVisible(nextLayout)
            }
            2 -> {
                val listener = target as WeekdaySelectionListener
                val weekday = firstArg as WeekdayPicker.Weekday
                val button: CompoundButton = secondArg as SquareToggleButton
                val checked = button.isChecked
                // The listener must be a WeekdayPickerListener; the weekday and its checked state
                // are only logged.
                val pickerListener = listener as WeekdayPickerListener
                logMessage("chipsDaysWeek>>$weekday>>$checked, ")
                val binding: DueDateBinding = pickerListener.presenter
                logMessage("chipsDaysWeek>>getCheckList: " + binding.weekdaysView.getCheckList())
                // The toggle takes the opposite of getCheckList() as read after the button change,
                // and the fragment then recomputes its marked dates.
                binding.allDaysToggle.isChecked = !binding.weekdaysView.getCheckList()
                pickerListener.fragment.updateMarkedDates()
            }
            else -> {
                val fragment = target as ReminderFragment
                val picker = firstArg as MaterialTimePicker
                val reminderAtName = secondArg as String
                // If selectedDate is null, the time is not stored and the check below skips
                // everything else too.
                fragment.selectedDate?.minutes = picker.minute
                fragment.selectedDate?.hours = picker.hour
                fragment.isTimePickerOpen = false
                logMessage("dateTimeSelect->date: " + fragment.selectedDate)
                val cachedDate: CachedDate = fragment.cachedDate
                logMessage("dateTimeSelect->oldDate: " + cachedDate.getDate())
                val currentTimeMillis = System.currentTimeMillis()
                val date = fragment.selectedDate
                if (date != null) {
                    fragment.reminderTime = date.time
                    val oldDate = cachedDate.getDate()
                    // Without a cached due date the reminder is neither checked nor applied.
                    if (oldDate != null) {
                        fragment.specificFutureTime = oldDate.time
                        logMessage("dateTimeSelect->reminderTime: " + fragment.reminderTime)
                        logMessage("dateTimeSelect->specificFutureTime: " + fragment.specificFutureTime)
                        val reminderTime = fragment.reminderTime
                        // Checks run in order. For example, with now at 10:00 and due at 15:00,
                        // picking 09:00 is in the past and rejected, 14:00 is applied, and 16:00
                        // is after the due time and rejected. The past check wins even when a time
                        // is also before the due time.
                        if (reminderTime < currentTimeMillis) {
                            logMessage("dateTimeSelect:true means it is today")
                            val message = fragment.getString(R.string.reminder_in_past)
                            com.bumptech.glide.d_2.showToast(fragment, message)
                        } else if (fragment.specificFutureTime >= reminderTime) {
                            // valueOf throws IllegalArgumentException if reminderAtName is not the
                            // name of a ReminderAt constant.
                            fragment.reminderAt = ReminderAt.valueOf(reminderAtName)
                            fragment.applyReminder()
                            logMessage("dateTimeSelect: specificFutureTime is greater than or equal to reminderTime.")
                        } else {
                            val message = fragment.getString(R.string.reminders_after_due_time)
                            com.bumptech.glide.d_2.showToast(fragment, message)
                            logMessage("dateTimeSelect: Error: specificFutureTime should always be greater than or equal to reminderTime.")
                        }
                    }
                }
            }
        }
    }
}
