/*
 * Routes one single-argument callback type to many unrelated screens. The constructor fixes a
 * target object and an integer kind. Each invoke casts the target and its argument to the types
 * that kind expects, then runs one action, such as saving snooze settings, sending feedback,
 * refreshing home-screen widgets or handling an update check. Any state touched lives in the
 * target, in preferences or in static flags. Pairing a kind with the wrong target or argument type
 * throws ClassCastException at call time.
 */
package app.activity

import android.app.Activity
import android.app.PendingIntent
import android.content.ContextWrapper
import android.view.View
import android.widget.CheckBox
import android.widget.RemoteViews
import app.callbacks.ResultCallback
import app.compat.UiCompatUtils
import app.helpers.AppHelpers
import app.presentation.AppLogger
import app.main.InAppUpdateManager
import app.gallery.AlbumViewModel
import app.gallery.AttachmentPreviewAdapter
import app.language.LanguageScreenAction
import app.ui.binding.FlexInputBinding
import app.ui.binding.FragmentCompleteTaskBinding
import app.ui.binding.TimeChangeBinding
import app.completetask.callbacks.CompleteTaskViewHolder
import com.example.mychipcloud.ToggleChip
import taskui.BaseActivity
import kotlin.jvm.internal.Ref
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.DefaultTaskTime
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.Snooze
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.Sort
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeGone
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.sendEmail
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.dao.TaskDbDao_Impl
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskFullData
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskTag
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.addtask.ReminderFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.calendarview.MonthSelectionFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.completetask.CompleteTaskAdapter
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.completetask.CompleteTaskFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.gallery.BottomSheetImageFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.home.HomeTaskListAdapter
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker.ChangeLockTypeFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.datetime.snooze.SnoozeChangeFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.general.FeedbackActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.general.ThemesFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets.CongratsAddWidgetBottomFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets.calendarwidget.CalendarRemoteViewsFactory
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets.listwidget.WidgetViewsFactory
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets.weekwidget.WeeklyCalendarRemoteViewsFactory
import com.google.gson.Gson
import com.google.android.play.core.appupdate.AppUpdateInfo
import androidx.sqlite.SQLiteConnection

/**
 * Implementing (Any?) -> Unit lets one instance be passed wherever a lambda is expected. Kind
 * values that no branch names, such as 7, 17 or 19, reach the final branch and treat the target as
 * HomeTaskListAdapter.
 */
class ActionDispatcher(val target: Any?, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            // The listener receives lockType before dismiss, so it reads state while the fragment
            // is still attached. A null listener just skips the report.
            0 -> { val fragment = target as ChangeLockTypeFragment; (fragment.lockTypeListener)?.invoke(fragment.lockType); fragment.dismiss(); return Unit }
            // True checks radioOn and false checks radioOff.
            1 -> { val binding = target as TimeChangeBinding; if (p1 as Boolean) { binding.radioOn.setChecked(true) } else { binding.radioOff.setChecked(true) }; return Unit }
            // Writes the emitted Long into the shared Ref holder, so enclosing code can read the
            // latest value after the callback returns.
            2 -> { val ref = target as Ref.LongRef; ref.element = (p1 as Long); return Unit }
            // Persists in up to three steps, each re-reading the context and skipped if the
            // fragment is detached. It applies snoozeMillis through AppHelpers, stores the
            // selected Snooze as JSON under SNOOZE_BY, and, only for CUSTOM_SNOOZE, stores the raw
            // millis under CUSTOM_SNOOZE_TIME. commit writes synchronously, so the listener sees
            // saved values.
            3 -> { val fragment = target as SnoozeChangeFragment; val context = fragment.getContext(); if (context != null) { AppHelpers.setSnoozeTime(context as ContextWrapper, fragment.snoozeMillis) }; val context1 = fragment.getContext(); if (context1 != null) { val editor = UiCompatUtils.getPreferences(context1).edit(); editor.putString("SNOOZE_BY", Gson().toJson(fragment.selectedSnooze)); editor.commit() }; if (fragment.selectedSnooze == Snooze.CUSTOM_SNOOZE) { val context2 = fragment.getContext(); if (context2 != null) { val editor = UiCompatUtils.getPreferences(context2).edit(); editor.putLong("CUSTOM_SNOOZE_TIME", fragment.snoozeMillis); editor.commit() } }; val listener = fragment.pickerListener; listener?.invoke(fragment.customHours, fragment.customMinutes, fragment.selectedSnooze); fragment.dismiss(); return Unit }
            4 -> return (target as ResultCallback).onResult(p1 as Int)
            // Checks run in order and the first failure shows a toast and stops: a visible but
            // empty issue field, then a visible issue shorter than minLength, then no categories.
            // For tags "A" and issue "crash", the body is "Tags:\n\nA \n\nYour issue:\n\ncrash".
            // The form is reset right after sendEmail is called, not in its callback: field
            // cleared, checked chips unselected, builder emptied, field and title hidden.
            5 -> { val activity = target as FeedbackActivity; val txtQuesMinLength = activity.minLength; val categories = activity.textBuilder; val inputField = (activity.getBinding() as FlexInputBinding).inputField; val otherReason = inputField.text.toString(); if (otherReason.isEmpty() && inputField.visibility == View.VISIBLE) { com.bumptech.glide.d_2.showToast(activity, activity.getString(R.string.enterValidIssue)) } else if (otherReason.length < txtQuesMinLength && inputField.visibility == View.VISIBLE) { com.bumptech.glide.d_2.showToast(activity, activity.getString(R.string.error_issueMinLength, txtQuesMinLength.toString())) } else if (categories.isEmpty()) { com.bumptech.glide.d_2.showToast(activity, activity.getString(R.string.enterValidReason)) } else { val body = (if (categories.isEmpty()) "" else "Tags:\n\n" + categories) + " \n\n" + (if (inputField.visibility == View.VISIBLE) "Your issue:\n\n" + otherReason else ""); activity.sendEmail(activity.getString(R.string.emailFeedbackText0), "Feedback of App", body, EmailSentCallback(activity, 6)); val binding = activity.getBinding() as FlexInputBinding; binding.inputField.getText()?.clear(); val chipCloud = activity.chipCloud; if (chipCloud != null) { for (index in 0 until chipCloud.chips.size) { val chip = chipCloud.chipGroup.getChildAt(index) as ToggleChip; val isChecked = chip.isChecked; if (isChecked) { (chipCloud.selectChip(chip, false, false)); } } }; categories.setLength(0); activity.updateButtonState(""); binding.inputField.makeGone(); binding.titleText.makeGone() }; return Unit }
            // Dismisses first, then applies currentTheme and runs the optional themeHelper.
            6 -> { val fragment = target as ThemesFragment; fragment.dismiss(); val viewModel = fragment.getViewModel(); val theme = fragment.currentTheme; viewModel.setTheme(theme); val themeHelper = fragment.themeHelper; themeHelper?.invoke(); return Unit }
            8 -> { val fragment = target as CongratsAddWidgetBottomFragment; com.bumptech.glide.d_2.widgetReceiverRegistered = false; fragment.dismiss(); return Unit }
            // Replaces the factory's tasks, then tells the widget manager that calendarView
            // changed for every id in appWidgetIds. This makes the host re-query the factory.
            9 -> { val factory = target as CalendarRemoteViewsFactory; factory.setTasks(p1 as ArrayList<TaskFullData>); factory.getAppWidgetManager().notifyAppWidgetViewDataChanged(factory.appWidgetIds, R.id.calendarView); return Unit }
            // Same refresh for the list widget's widget_list_view.
            10 -> { val factory = target as WidgetViewsFactory; factory.setTasks(p1 as ArrayList<TaskFullData>); factory.getAppWidgetManager().notifyAppWidgetViewDataChanged(factory.appWidgetIds, R.id.widget_list_view); return Unit }
            // Same refresh for the weekly widget's all_events_calender_row.
            11 -> { val factory = target as WeeklyCalendarRemoteViewsFactory; factory.setTasks(p1 as ArrayList<TaskFullData>); factory.appWidgetManager.notifyAppWidgetViewDataChanged(factory.appWidgetIds, R.id.all_events_calender_row); return Unit }
            // Checks only the box mapped to the given Sort and unchecks none. A Sort with no entry
            // changes nothing.
            12 -> { val checkBoxes = target as Map<*, *>; val checkBox = checkBoxes.get(p1 as Sort) as CheckBox?; checkBox?.setChecked(true); return Unit }
            // Both back-press kinds log the same message. Kind 13 delegates to the language
            // action, while kind 14 finishes the activity.
            13 -> { val action = target as LanguageScreenAction; logMessage("onBackPressedDispatcher"); (action.invoke()); return Unit }
            14 -> { val activity = target as BaseActivity; logMessage("onBackPressedDispatcher"); activity.finish(); return Unit }
            // Passes the activity to markActive, then cancels its inactive alarm through
            // AppHelpers.
            15 -> { val activity = target as Activity; com.google.android.play.core.appupdate.c_2.markActive(activity); AppHelpers.cancelInactiveAlarm((activity)); return Unit }
            // The flow starts only when availability is 2 (UPDATE_AVAILABLE) and the int from
            // updateType's ordinal is allowed, so the enum's order decides which flow runs. The
            // install listener is registered before the flow starts, and exceptions from either
            // call are printed, not rethrown. Availability 1 or 0 logs and fires
            // onUpdateNotAvailable. Other values, such as 3, do nothing.
            16 -> { val manager = target as InAppUpdateManager; val info = p1 as AppUpdateInfo; val allowed = info.updateAvailability() == 2 && info.isUpdateTypeAllowed(manager.updateType.ordinal); if (allowed) { val updateManager = manager.appUpdateManager; try { updateManager.registerListener(manager.installStateHandler::handleInstallState); updateManager.startUpdateFlowForResult(info, manager.updateType.ordinal, manager.activity, 1234); } catch (e1: Exception) { e1.printStackTrace(); }; AppLogger.logger.apply { this.setTag("InAppUpdateManager"); this.debug("Update available") }; return Unit }; val availability = info.updateAvailability(); if (availability == 1 || availability == 0) { AppLogger.logger.apply { this.setTag("InAppUpdateManager"); this.debug("No Update available") }; val noUpdateCallback = manager.onUpdateNotAvailable; noUpdateCallback?.onComplete() }; return Unit }
            // NO_SNOOZE hides both the radial image and the pie chart, and every other Snooze
            // shows them. The RemoteViews only records these changes until the caller pushes it.
            18 -> { val views = target as RemoteViews; val snooze = p1 as Snooze; if (snooze == Snooze.NO_SNOOZE) { views.setViewVisibility(R.id.imgRadial, View.GONE); views.setViewVisibility(R.id.pieChart, View.GONE) } else { views.setViewVisibility(R.id.imgRadial, View.VISIBLE); views.setViewVisibility(R.id.pieChart, View.VISIBLE) }; return Unit }
            // Maps the enum to hours; for example, TWO_HOURS stores 2. The when must stay
            // exhaustive, so a new DefaultTaskTime value needs a case here.
            20 -> { val ref = target as Ref.IntRef; val time = p1 as DefaultTaskTime; ref.element = when (time) { DefaultTaskTime.ONE_HOURS -> 1; DefaultTaskTime.TWO_HOURS -> 2; DefaultTaskTime.THREE_HOURS -> 3; DefaultTaskTime.FOUR_HOURS -> 4 }; return Unit }
            // Stores the inverse flag: true means not edited.
            21 -> { val fragment = target as ReminderFragment; fragment.isEdited = !(p1 as Boolean); return Unit }
            22 -> { val fragment = target as MonthSelectionFragment; fragment.selectedMillis = (p1 as Long); return Unit }
            // Also inverted: true leaves the holder unselected.
            23 -> { val holder = target as CompleteTaskViewHolder; holder.isSelected = !(p1 as Boolean); return Unit }
            // The title string is chosen by count. The tasks pass through getList into
            // selectedTaskList, and the adapter gets a copy before notifyDataSetChanged.
            // Visibility uses 0 (VISIBLE) and 8 (GONE): an empty list shows emptyLayout and hides
            // the list and title, otherwise the reverse. The clear button is hidden on every
            // update.
            24 -> { val fragment = target as CompleteTaskFragment; val tasks = p1 as List<*>; if (tasks.size > 1) { val binding = fragment.binding as FragmentCompleteTaskBinding; binding.titleText.setText(fragment.getString(R.string.titleCompletedTask, tasks.size.toString())) } else { val binding = fragment.binding as FragmentCompleteTaskBinding; binding.titleText.setText(fragment.getString(R.string.titleCompletedTasks, tasks.size.toString())) }; val items = fragment.taskViewModel.getList(tasks as List<TaskFullData>); fragment.selectedTaskList.clear(); fragment.selectedTaskList.addAll(items); val clearBinding = fragment.binding as FragmentCompleteTaskBinding; clearBinding.clearButton.makeGone(); val adapter: CompleteTaskAdapter = fragment.completeTaskAdapter; adapter.items.clear(); adapter.items.addAll(fragment.selectedTaskList.toList()); adapter.notifyDataSetChanged(); val isEmpty = fragment.selectedTaskList.isEmpty(); val listBinding = fragment.binding as FragmentCompleteTaskBinding; listBinding.emptyLayout.setVisibility( if (isEmpty) 0 else 8); listBinding.tasksList.setVisibility( if (!isEmpty) 0 else 8); listBinding.titleText.setVisibility(if (!isEmpty) 0 else 8); return Unit }
            // Any value the listener returns is discarded.
            25 -> { val listener = target as (Any?) -> Any?; listener.invoke(p1 as TaskTag); return Unit }
            26 -> { val fragment = target as BottomSheetImageFragment; val images = p1 as List<*>; fragment.bottomSheetImagesAdapter.setItems(images); return Unit }
            // A null moreClickListener makes this a no-op.
            27 -> { val adapter = target as AttachmentPreviewAdapter; val listener = adapter.moreClickListener; listener?.invoke(); return Unit }
            28 -> { val viewModel = target as AlbumViewModel; val items = p1 as List<*>; (viewModel._itemsLiveData.setValue(items)); return Unit }
            else -> { val adapter = target as HomeTaskListAdapter; adapter.showTime = !(p1 as Boolean); return Unit }
        }
    }
}
