/*
 * Handles taps in the change-lock-type sheet, with one listener per card chosen by a branch
 * number. Branches 0, 1 and 2 store FOUR_PIN, SIX_PIN or PATTERN on the sheet. Each passes the
 * picked card first to updateStrokeColors and switches every icon to its selected or unselected
 * drawable. Any other branch dismisses the sheet.
 */
package app.activity

import android.view.View
import app.ui.binding.ChangeLockTypeBinding
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.LockType
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker.ChangeLockTypeFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.R

class ChangeLockTypeClickListener(
    private val fragment: ChangeLockTypeFragment,
    private val branch: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (branch) {
            0 -> {
                fragment.lockType = LockType.FOUR_PIN
                val binding = fragment.binding as ChangeLockTypeBinding
                // The picked card always goes first and the other two follow, so the order of the
                // arguments decides which card updateStrokeColors treats as chosen.
                fragment.updateStrokeColors(binding.pin4CardType, binding.pin6CardType, binding.patternCardType)
                // passwordIcon carries the pattern drawables. All three icons are set on every
                // pick, so only the picked card shows a selected drawable.
                binding.passwordIcon.setImageResource(R.drawable.ic_pattern_unselected)
                binding.pin4Icon.setImageResource(R.drawable.ic_pin4_selected)
                binding.pin6Icon.setImageResource(R.drawable.ic_pin6_unselected)
            }
            1 -> {
                fragment.lockType = LockType.SIX_PIN
                val binding = fragment.binding as ChangeLockTypeBinding
                fragment.updateStrokeColors(binding.pin6CardType, binding.pin4CardType, binding.patternCardType)
                binding.passwordIcon.setImageResource(R.drawable.ic_pattern_unselected)
                binding.pin4Icon.setImageResource(R.drawable.ic_pin4_unselected)
                binding.pin6Icon.setImageResource(R.drawable.ic_pin6_selected)
            }
            2 -> {
                fragment.lockType = LockType.PATTERN
                val binding = fragment.binding as ChangeLockTypeBinding
                fragment.updateStrokeColors(binding.patternCardType, binding.pin4CardType, binding.pin6CardType)
                binding.passwordIcon.setImageResource(R.drawable.ic_pattern_selected)
                binding.pin4Icon.setImageResource(R.drawable.ic_pin4_unselected)
                binding.pin6Icon.setImageResource(R.drawable.ic_pin6_unselected)
            }
            else -> {
                // Dismisses without changing lockType, so the sheet keeps whichever type was
                // picked last.
                fragment.dismiss()
            }
        }
    }
}
