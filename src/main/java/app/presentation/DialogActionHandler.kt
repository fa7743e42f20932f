/*
 * Acts as a two-argument callback whose meaning depends on id. The four constructor values and the
 * two call arguments are cast to different types per branch. Ids 0 and 1 fill a
 * CustomDialogBinding from title, info and cancel text and wire its buttons, passing the id on to
 * the listeners. Any other id treats the fields as a SnoozeChangeFragment, its binding and two
 * LongRef holders. It shows a formatted summary and stores the two call values into those holders
 * for the caller to read later.
 */
package app.presentation

import app.editor.listeners.BindingDialog
import app.ui.binding.CustomDialogBinding
import app.ui.binding.SnoozeChangeBinding
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.datetime.snooze.SnoozeChangeFragment
import java.io.Serializable
import kotlin.jvm.internal.Ref
import com.renrino.todolist.reminders.scheduleplanner.checklist.R

class DialogActionHandler(
    private val title: Any?,
    private val info: Any?,
    private val negativeTextButton: Serializable?,
    private val positiveTextButton: Any?,
    private val id: Int
) : (Any?, Any?) -> Unit {
    /**
     * Each cast throws ClassCastException when the caller passes types that don't match the branch
     * picked by id.
     */
    override fun invoke(first: Any?, second: Any?) {
        when (id) {
            0 -> {
                val dialog = first as BindingDialog
                val dialogView = second as CustomDialogBinding
                dialogView.textView.text = title as String?
                dialogView.infoTxt.text = info as String?
                dialogView.cancelTxt.text = negativeTextButton as String?
                dialogView.cancelBtn.setOnClickListener(DismissClickListener(dialog, 0))
                // For ids 0 and 1, positiveTextButton must hold a () -> Unit, not text. It becomes
                // the OK action.
                dialogView.okBtn.setOnClickListener(DialogButtonListener(dialog, positiveTextButton as () -> Unit, 0))
            }
            1 -> {
                val dialog = first as BindingDialog
                val dialogView = second as CustomDialogBinding
                dialogView.textView.text = title as String?
                dialogView.infoTxt.text = info as String?
                dialogView.cancelTxt.text = negativeTextButton as String?
                dialogView.cancelBtn.setOnClickListener(DismissClickListener(dialog, 1))
                dialogView.okBtn.setOnClickListener(DialogButtonListener(dialog, positiveTextButton as () -> Unit, 1))
            }

            else -> {
                // From here the fields are reused: title is the fragment, info its binding,
                // negativeTextButton holds the second value and positiveTextButton the first.
                val fragment = title as SnoozeChangeFragment
                val binding = info as SnoozeChangeBinding
                val secondValueRef = negativeTextButton as Ref.LongRef
                val firstValueRef = positiveTextButton as Ref.LongRef
                val firstValue = first as Long
                val secondValue = second as Long
                // Example: first 1 and second 30 fill R.string.hours_minutes_value with "1" and
                // "30", in that order. That text is then wrapped by
                // R.string.custom_snooze_summary.
                val summary = fragment.getString(R.string.hours_minutes_value, firstValue.toString(), secondValue.toString())
                binding.summaryText.text = fragment.getString(R.string.custom_snooze_summary, summary)
                secondValueRef.element = secondValue
                firstValueRef.element = firstValue
            }
        }
    }
}
