/*
 * Writes a picked due date into the add-task screen. The given text is shown in dueDateText, the
 * date's millis plus its hour and minute are copied from dateTimeSelect into the activity's
 * taskTableEntity, and the flag icon is swapped. The stored values come from dateTimeSelect rather
 * than from the arguments, so that object must already hold the selection when invoke runs. Every
 * mode runs the same steps.
 */
package app.listeners

import app.ui.binding.DetailScreenBinding
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeVisible
import com.renrino.todolist.reminders.scheduleplanner.checklist.data.model.DateTimeSelect
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.addtask.AddTaskActivity

class DueDateSelectListener(val binding: DetailScreenBinding,val activity: AddTaskActivity,val dateTimeSelect: DateTimeSelect,private val mode: Int  ) :
    (String,Long) -> Unit {
    override fun invoke(selectedDate :String,dateMillis :Long) {
        when (mode) {
            1 -> {
                    binding.dueDateText.text = selectedDate
                    binding.dueDateText.makeVisible()
                    // date.time gives epoch milliseconds from the java.util.Date; hour and minute
                    // are stored next to it as separate fields.
                    activity.taskTableEntity.taskDateTime = dateTimeSelect.date.time
                    activity.taskTableEntity.hours = dateTimeSelect.hour
                    activity.taskTableEntity.minutes = dateTimeSelect.minute


                    // The flag icon changes to the labelled drawable once a due date has been
                    // written.
                    binding.flagIcon.setImageResource(R.drawable.ic_flag_label)

            }

            0 -> {
                binding.dueDateText.text = selectedDate
                binding.dueDateText.makeVisible()

                activity.taskTableEntity.taskDateTime = dateTimeSelect.date.time


                activity.taskTableEntity.hours = dateTimeSelect.hour
                activity.taskTableEntity.minutes = dateTimeSelect.minute


                binding.flagIcon.setImageResource(R.drawable.ic_flag_label)

            }

            else -> {
                binding.dueDateText.text = selectedDate
                binding.dueDateText.makeVisible()

                activity.taskTableEntity.taskDateTime = dateTimeSelect.date.time


                activity.taskTableEntity.hours = dateTimeSelect.hour
                activity.taskTableEntity.minutes = dateTimeSelect.minute


                binding.flagIcon.setImageResource(R.drawable.ic_flag_label)


            }

        }
    }
}
