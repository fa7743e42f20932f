/*
 * Routes a chosen TimeFormat to callbacks: the optional selection callback first, then one handler
 * picked by the enum's ordinal.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums

internal class TimeFormatValueListener(
    private val onFormatSelected: ((TimeFormat) -> Unit)?,
    private val onSystemDefault: () -> Unit,
    private val onBooleanChanged: (Boolean) -> Unit,
) : (TimeFormat) -> Unit {
    override fun invoke(format: TimeFormat) {
        onFormatSelected?.invoke(format)
        // Ordinal 0 resets to the system default, 1 passes true, 2 passes false, and any other
        // ordinal triggers nothing more.
        when (format.ordinal) {
            0 -> onSystemDefault()
            2 -> onBooleanChanged(false)
            1 -> onBooleanChanged(true)
        }
    }
}
