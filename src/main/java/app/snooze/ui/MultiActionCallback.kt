/*
 * A two-argument callback that picks a branch by kind. Each branch casts the two constructor
 * values and the two call arguments to the types it expects, so a kind paired with the wrong
 * objects throws ClassCastException at the first cast. Kind 0 applies a picked hour and minute
 * pair to a snooze fragment, and kind 1 writes two Longs into LongRefs that a caller reads after
 * the call. Kinds 2 and 4 set a task priority and icon, kind 3 wires dialog buttons, and kind 5
 * stores a permission flag and forwards a reminder. Any other kind fills the exit native ad.
 */
package app.snooze.ui

import android.content.Context
import app.callbacks2.ExitDialogHost
import app.editor.listeners.BindingDialog
import app.main.MultiActionClickListener
import app.ui.binding.AddTaskBinding
import app.ui.binding.AdBindingHolder
import app.ui.binding.DetailScreenBinding
import app.ui.binding.DialogBindingHolder
import app.ui.binding.SnoozeChangeBinding
import com.example.ads_module.presentation.AdViewModel
import com.example.ads_module.data.NativeAdInfo
import com.example.ads_module.enums.NativeAdType
import com.example.ads_module.populateNativeAdView
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.Priority
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.Snooze
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logFirebaseEvent
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskReminder
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.addtask.AddTaskActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.addtask.ReminderSelectListener
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.others.ExitBottomSheetFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.datetime.snooze.SnoozeChangeFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets.AddTaskFromWidgetActivity
import kotlin.jvm.internal.Ref

class MultiActionCallback(
    val kind: Int,
    val p1: Any,
    val p2: Any
) : Function2<Any?, Any?, Unit> {

    override fun invoke(v: Any?, v2: Any?) {
        when (kind) {
            0 -> {
                // Custom hours and minutes were picked
                val fragment = p1 as SnoozeChangeFragment
                val bindingLocal = p2 as SnoozeChangeBinding
                // The custom option is clicked first: its listener ticks it and loads the stored
                // custom length, which the picked values below then replace.
                bindingLocal.customSnoozeOption.performClick()
                fragment.selectedSnooze = Snooze.CUSTOM_SNOOZE
                val v = v as Int
                val v2 = v2 as Int
                // Example: 1 hour 30 minutes gives (1*60+30)*60*1000 = 5,400,000 ms.
                val millis = (v * 60 + v2) * 60 * 1000L
                fragment.snoozeMillis = millis
                val toast = "$v hour $v2 minutes is equal to $millis milliseconds"
                // This only writes the computed value to standard output and has no effect on the
                // fragment's state.
                println(toast)
                fragment.customMinutes = v2
                fragment.customHours = v
                (fragment.binding!! as SnoozeChangeBinding).twentyMinuteCheck.isChecked = false
                (fragment.binding!! as SnoozeChangeBinding).fifteenMinuteCheck.isChecked = false
                (fragment.binding!! as SnoozeChangeBinding).tenMinuteCheck.isChecked = false
            }
            1 -> {
                val hours = p1 as Ref.LongRef
                val minutes = p2 as Ref.LongRef
                // Both arguments must be boxed Longs, and an Int fails this cast. The first
                // argument goes into p1 and the second into p2. The caller reads both refs after
                // the call returns, as the custom branch of SnoozeOptionClickListener does after
                // splitDuration.
                hours.element = v as Long
                minutes.element = v2 as Long
            }
            2 -> {
                val activity = p1 as AddTaskFromWidgetActivity
                val bindingLocal = p2 as AddTaskBinding
                val priority = v as Priority
                val imageRes = v2 as Int
                // Only the in-memory entity and the icon change here. Nothing in this branch saves
                // the task.
                activity.taskEntity.priority = priority
                bindingLocal.priorityIcon.setImageResource(imageRes)
            }
            3 -> {
                val callbacks = p1 as ExitDialogHost
                val context = p2 as Context
                val dialog = v as BindingDialog
                val bindingDialog = v2 as DialogBindingHolder
                // The dialog is made non-cancelable before its buttons are wired. Cancel goes to
                // ActionClickListener kind 5 with the host and dialog. Confirm goes to
                // MultiActionClickListener kind 0, which also receives the context.
                dialog.setCancelable(false)
                bindingDialog.cancelButton.setOnClickListener(ActionClickListener(5, callbacks, dialog))
                bindingDialog.confirmButton.setOnClickListener(MultiActionClickListener(callbacks, dialog, context, 0))
            }
            4 -> {
                val activity = p1 as AddTaskActivity
                val bindingLocal = p2 as DetailScreenBinding
                val priority = v as Priority
                val imageRes = v2 as Int
                // This mirrors kind 2, but it writes to AddTaskActivity's taskTableEntity and
                // shows the icon in expandIcon.
                activity.taskTableEntity.priority = priority
                bindingLocal.expandIcon.setImageResource(imageRes)
            }
            5 -> {
                val activity = p1 as AddTaskActivity
                val callback = p2 as ReminderSelectListener
                val reminder = v as TaskReminder
                val grant = v2 as Boolean
                // The event is logged before the flag is stored and the reminder is forwarded, so
                // the log entry exists even if the listener throws.
                logFirebaseEvent("task_scr_rem_save_click", "task_scr_rem_save_click")
                activity.hasRequestedPermission = grant
                callback.invoke(reminder)
            }
            else -> {
                // Show the loaded exit native ad
                val fragment = p1 as ExitBottomSheetFragment
                val bindingLocal = p2 as AdBindingHolder
                val exitAdId = v as Int
                val nativeMap = v2 as HashMap<Int, NativeAdInfo>
                val ctx = fragment.activity
                // A fragment with no activity shows no ad. A missing map entry for exitAdId is
                // passed on as null.
                if (ctx != null) {
                    ctx.populateNativeAdView(
                        bindingLocal.adContainer,
                        NativeAdType.NATIVE_EXIT,
                        nativeMap[exitAdId],
                        (fragment.viewModel as AdViewModel).remoteConfigModel.ctaButtonColor
                    )
                }
            }
        }
    }
}
