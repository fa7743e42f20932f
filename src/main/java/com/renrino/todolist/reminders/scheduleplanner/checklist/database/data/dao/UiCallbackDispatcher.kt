/*
 * Routes a single untyped argument to one small action chosen by kind. The actions are a category
 * query, toggling weekday buttons, subtask logging, clearing focus, a locale check and
 * permission-result logging. Each branch casts the argument with as, so a value of the wrong type
 * throws ClassCastException.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.dao

import androidx.sqlite.SQLiteConnection
import com.google.android.material.textfield.TextInputEditText
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logFirebaseEvent
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.weekday.SquareToggleButton
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.subTaskEntity.SubTask
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.addtask.AddTaskActivity
import app.language.LanguageItem
import locale.LocaleHolder

// One-argument callback; kind selects which of the callbacks below runs.
class UiCallbackDispatcher(val kind: Int) : (Any?) -> Any {
    /**
     * The activity argument is unused; this constructor only fixes kind at 3, the subtask logging
     * branch.
     */
    constructor(activity: AddTaskActivity) : this(3)
    override fun invoke(o: Any?): Any {
        when (kind) {
            0 -> return TaskDbDao_Impl.queryAllCategoriesForService(o as SQLiteConnection)
            // Only the entry's key is used, and a null key is skipped by the safe call. Kind 2
            // does the same but checks the button.
            1 -> { val (key, _) = o as Map.Entry<*, *>; (key as SquareToggleButton?)?.isChecked = false }
            2 -> { val (key, _) = o as Map.Entry<*, *>; (key as SquareToggleButton?)?.isChecked = true }
            3 -> { val subtask = o as SubTask; logMessage("subTask: $subtask") }
            // Kinds 4 through 8 behave the same way: each clears focus from the given text field.
            4 -> { val it = o as TextInputEditText; it.clearFocus() }
            5 -> { val it = o as TextInputEditText; it.clearFocus() }
            6 -> { val it = o as TextInputEditText; it.clearFocus() }
            7 -> { val it = o as TextInputEditText; it.clearFocus() }
            8 -> { val it = o as TextInputEditText; it.clearFocus() }
            // Only kinds 0 and 9 return a value. Kind 9 returns true when the item's locale equals
            // LocaleHolder's current value.
            9 -> { val it = o as LanguageItem; return it.locale == LocaleHolder.locale.value }
            else -> { val b = o as Boolean; if (b) { logFirebaseEvent("noti_perm_pop_up_allow","noti_perm_pop_up_allow") } else { logFirebaseEvent("noti_perm_pop_up_deny","noti_perm_pop_up_deny") } }
        }
        // All other branches end here. This includes the else branch, which handles any kind
        // outside 0 to 9 and logs an allow event for true and a deny event for false.
        return Unit
    }
}
