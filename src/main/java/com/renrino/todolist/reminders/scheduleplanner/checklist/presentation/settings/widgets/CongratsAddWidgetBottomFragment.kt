/*
 * A bottom sheet confirming that a widget was added, shown by AppWidgetFragment.onText. It closes
 * only through its OK button.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets

import com.renrino.todolist.reminders.scheduleplanner.checklist.core.base.NewBaseBottomSheetFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setClickAction
import com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.FragmentCongratsAddWidgetBottomBinding

class CongratsAddWidgetBottomFragment :
    NewBaseBottomSheetFragment<FragmentCongratsAddWidgetBottomBinding>(FragmentCongratsAddWidgetBottomBinding::inflate) {

    /**
     * Turning off isCancelable blocks dismissal by back press or outside tap, leaving btnOk's
     * dismiss as the only way out.
     */
    override fun initViews() {
        isCancelable = false
        binding!!.apply {
            btnOk.setClickAction {
                dismiss()
            }
        }
    }
}
