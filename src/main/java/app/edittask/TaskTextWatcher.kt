/*
 * Saves the description (type 0) or the title (any other type) after each edit through
 * afterTextChanged. For the description, it also resizes the sheet content by line count; the
 * other two TextWatcher methods do nothing.
 */
package app.edittask

import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.edittask.EditTaskFragment

/**
 * Saves the task description (type 0) or the task title (other types) while the user types.
 */
class TaskTextWatcher(private val fragment: EditTaskFragment, private val typeEnum: Int): TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        when(typeEnum) {
            0 -> {
                val newDescription = s.toString()
                // The description is saved only when it does not contain the task_text string,
                // matched case-sensitively.
                if (!(newDescription.contains(fragment.getString(R.string.task_text), false))) {
                    fragment.taskFullData?.taskTableEntity?.taskDescription = s.toString()
                    fragment.saveTask()
                }

                // Before the first layout pass, layout is null and the height is left unchanged.
                val layout = fragment.binding.descriptionEditText.layout
                val lines = layout?.lineCount
                val lineHeight = fragment.binding.descriptionEditText.lineHeight
                val maxHeight = lineHeight * 4
                logMessage("minHeight: $maxHeight")
                logMessage("lineHeight: $lineHeight")
                lines?.let {
                    // Above 3 lines the content is capped at 4 line heights (lineHeight 40 px
                    // gives 160 px); otherwise it wraps its content.
                    if (it > 3)
                        fragment.setContentHeight(maxHeight)
                    else   fragment.setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                }
            }
            else -> {
                fragment.taskFullData?.taskTableEntity?.taskTitle = s.toString()
                fragment.saveTask()
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when(typeEnum) {
            0 -> {
            }
            else -> {
            }
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when(typeEnum) {
            0 -> {
            }

            else -> {
            }
        }
    }
}

/**
 * Maps the binding's taskDescription view to descriptionEditText for this file.
 */
private val app.ui.binding.EditTaskBinding.descriptionEditText get() = taskDescription
