package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets.calendarwidget

import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskFullData

/**
 * A task of the tapped calendar day. The grid puts that day's tasks in "WIDGET_TASK_VIEW", and
 * MainActivity reads them back as TaskFullData.
 */
typealias DayTask = TaskFullData
