/*
 * Supplies values to the notification settings fragment on demand: type 0 calls refreshUi and
 * returns Unit, and any other type returns the PowerManager system service from the fragment's
 * context.
 */
package app.callbacks2

import android.content.Context
import android.os.PowerManager
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.notification.NotificationSettingFragment

class PowerManagerProvider(val common: NotificationSettingFragment, val type: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (type) {
            0 -> {
                common.refreshUi()
                Unit
            }
            else -> {
                common.context?.getSystemService(Context.POWER_SERVICE) as PowerManager
            }
        }
    }
}
