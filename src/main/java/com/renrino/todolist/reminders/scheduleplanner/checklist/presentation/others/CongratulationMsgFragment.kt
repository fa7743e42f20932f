/*
 * Shows a congratulations bottom sheet built from one lazily inflated binding, logs that it
 * appeared, and on any dismissal records through settingsViewModel that it was shown. useAltTitle
 * must be set before the dialog is created, since onCreateDialog reads it once to swap the title
 * and button text.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.others

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import app.ui.binding.CongratulationBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.base.MainBaseBottomSheetFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logFirebaseEvent
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setClickAction

class CongratulationMsgFragment : MainBaseBottomSheetFragment() {
    val binding by lazy { CongratulationBinding.inflate(layoutInflater) }
    var useAltTitle = false
    var extraInt1: Int = 0
    var extraInt2: Int = 0
    var extraInt3: Int = 0

    override fun getTheme(): Int = R.style.TransparentBottomSheetTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireContext throws IllegalStateException if the fragment is not attached.
        val safeContext = context ?: requireContext()
        val dialog = BottomSheetDialog(
            safeContext,
            R.style.TransparentBottomSheetTheme
        )
        // The view outlives a dialog recreated with the host's view, so it leaves the old one.
        (binding.root.parent as? android.view.ViewGroup)?.removeView(binding.root)
        dialog.setContentView(binding.root)
        logMessage("CongratulationMsgFragment->create")
        // Logged each time a dialog is created, so a recreated sheet counts again.
        logFirebaseEvent("congrats_bottom_sheet_shown", "congrats_bottom_sheet_shown")

        // dismiss() leads to onDismiss below, which marks the sheet as shown.
        binding.Done.setClickAction { dismiss() }

        if (useAltTitle) {
            binding.congratsTitle.text = getString(R.string.loved_it_text)
            binding.Done.text = getString(R.string.got_it)
        }
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for every dismissal, whatever closed the sheet, not only the Done button.
        settingsViewModel.setCongratsShown()
    }

}
