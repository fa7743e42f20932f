/*
 * Handles clicks in the due-date calendar dialog; the kind given at construction decides whether a
 * click cancels, saves or opens month selection. Saving copies the fragment's pending no-date flag
 * into dateTimeSelect and rejects a date before today. Otherwise it passes the selection and the
 * repeat setting to pickerHelper and then dismisses the dialog.
 */
package app.listeners

import android.view.View
import app.presentation.CalendarSnoozeCallback
import app.util.ActivityHelper
import com.bumptech.glide.d_2
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logFirebaseEvent
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.showMonthSelection
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.addtask.DueDateCalendarViewFragment
import java.time.LocalDate

class DueDateDialogClickListener(private val fragment: DueDateCalendarViewFragment,private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0->{
                logFirebaseEvent("task_scr_calander_cancel_click", "task_scr_calander_cancel_click")
                // Cancel notifies pickerHelper before dismissing; with no helper, only the dismiss
                // happens.
                fragment.pickerHelper?.onDismiss()
                fragment.dismiss()
            }
            1->{
                logMessage("noDate: ${fragment.pending}")

                val dateTimeSelect = fragment.dateTimeSelect
                val noDate = fragment.pending
                // The noDate write is made while holding dateTimeSelect's monitor; isDateSelected
                // is set outside the lock as the inverse of pending.
                synchronized(dateTimeSelect) {
                    dateTimeSelect.noDate = noDate
                }
                fragment.dateTimeSelect.isDateSelected = !fragment.pending
                val today = LocalDate.now()

                // A past date blocks the save only when a date is selected. For example, with
                // pending true, isDateSelected is false, so an earlier date still saves as no
                // date.
                if (fragment.selectedLocalDate.isBefore(today) && fragment.dateTimeSelect.isDateSelected) {
                    val context = fragment.context
                    if (context != null)
                        d_2.showToast(context, fragment.getString(R.string.date_must_be_await))
                } else {
                    // The dialog is dismissed only on this path; after the toast it stays open.
                    fragment.pickerHelper?.onTaskTimeSelected(fragment.dateTimeSelect,fragment.readTaskRepeat())
                    fragment.dismiss()
                }
                // The save event is logged on both paths, including when the save is rejected.
                logFirebaseEvent("task_scr_calander_save_click","task_scr_calander_save_click")



            }
            2->{
                with(fragment){
                    // Kinds 2 and above both open month selection from the fragment's year, month
                    // and dayOfMonth; LocalDate.of throws if these do not form a valid date.
                    val currentDate = LocalDate.of(year,month,dayOfMonth)
                    showMonthSelection(ActivityHelper.toYearMonth(currentDate), CalendarSnoozeCallback(fragment, 1))

                }
            }
            else->{
                with(fragment){
                    val currentDate = LocalDate.of(year,month,dayOfMonth)
                    showMonthSelection(ActivityHelper.toYearMonth(currentDate), CalendarSnoozeCallback(fragment, 1))


                }
            }
        }
    }
}
