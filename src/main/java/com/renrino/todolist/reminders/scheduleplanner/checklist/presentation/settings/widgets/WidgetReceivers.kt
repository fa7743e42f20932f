package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets

import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets.calendarwidget.CalendarWidgetProvider
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets.listwidget.TodoListWidget
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets.weekwidget.WeekCalendarWidget

/*
 * The widget gallery's rows under the receiver names they pin. The app has three widget
 * providers: the month calendar, the week calendar and the task list. The calendar row pins the
 * month calendar, the planner row the week calendar, and the checklist, recent-tasks and quote
 * rows the task list.
 */

typealias CalWidgetReceiver = CalendarWidgetProvider

typealias MplWidgetReceiver = WeekCalendarWidget

typealias CheckListWidgetReceiver = TodoListWidget

typealias RecentTasksWidgetReceiver = TodoListWidget

typealias QuoteWidgetReceiver = TodoListWidget
