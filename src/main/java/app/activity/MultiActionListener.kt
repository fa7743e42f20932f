/*
 * Implements one Function1 whose behaviour is fixed at construction by an integer case number.
 * That single class covers many small UI callbacks: settings switches and option pickers, category
 * and priority popups, subtask check boxes, tag and task clicks, share buttons and the premium
 * purchase button. Each case reads its two context objects from outerScope and initialVal, and
 * reads the event value from p1 when invoke runs. Most cases store the choice on the fragment or
 * activity and then update views through the binding. Others hand the event to a nullable callback
 * on an adapter, or to the view model. No state is kept in this class between calls beyond what
 * the cases write into the objects they were given.
 */
package app.activity

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import app.database.ShareTaskJob
import app.edittask.EditTaskUpdater
import app.editor.listeners.PopupController
import app.gallery.AttachmentPreviewAdapter
import app.gallery.AttachmentPreviewAdapter.AttachmentViewHolder
import app.helpers.AppHelpers
import app.listeners.SubTaskAdapter
import app.main.ActivityLifecycleLogger
import app.main.MultiActionClickListener
import app.sharetask.ShareFilesAction
import app.sharetask.ShareTaskInitCallback
import app.snooze.ui.MultiActionCallback
import app.ui.binding.ActivityImagePreviewBinding
import app.ui.binding.AddExpandedWidgetBinding
import app.ui.binding.AddTaskBinding
import app.ui.binding.DefaultTaskTimeBinding
import app.ui.binding.DueDateSettingBinding
import app.ui.binding.EditTaskBinding
import app.ui.binding.FragmentAppLockerSettingBinding
import app.ui.binding.FragmentViewCategoriesBinding
import app.ui.binding.PremiumBinding
import app.ui.binding.ProgressButtonBinding
import app.ui.binding.SnoozeChangeBinding
import app.ui.binding.TaskReminderSettingBinding
import app.utils.getPreferences
import velvavo.WidgetTaskSelectionCallback
import com.example.ads_module.data.AdsRepoImpl
import com.belrivio.firebase.remoteconfig.RemoteConfigModel
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.DefaultTaskTime
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.DueDate
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.ReminderAt
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.enums.Snooze
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.executeAsyncTask
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logFirebaseEvent
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeGone
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeVisible
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.weekday.SquareToggleButton
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.weekday.WeekdayPicker
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.weekday.WeekdaySelectionListener
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.dao.TaskDbDao_Impl
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.CategoryColorTable
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.CategoryTableEntity
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskFullData
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskTag
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.subTaskEntity.SubTask
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.TaskViewModel
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.addtask.AddTaskActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.categories.ViewCategoriesFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.edittask.EditTaskFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.edittask.SubTaskAdapter2Current
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.edittask.TagsAdapter
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.edittask.sharetask.ShareTaskActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.gallery.ImagePreviewActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.gallery.ImagePreviewAdapter
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.home.HomeFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.home.HomeTaskListAdapter
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.premium.PremiumActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.applocker.AppLockerSettingFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.datetime.DefaultTaskTimeFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.datetime.DueDateSettingFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.datetime.TaskReminderSettingFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.datetime.snooze.SnoozeChangeFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets.AddExpandedWidgetTaskActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets.AddTaskFromWidgetActivity
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import androidx.sqlite.SQLiteConnection
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * One function object that serves many call sites, chosen by disambiguator. The types of
 * outerScope, initialVal and p1 depend on the case number, and a mismatch throws
 * ClassCastException at the first cast. Any number without a case of its own (4, 5, 14, 15 and
 * those above 27) falls into the last branch, which casts outerScope to PremiumActivity.
 */
class MultiActionListener(val disambiguator: Int, val outerScope: Any?, val initialVal: Any?) : Function1<Any?, Unit> {
    /**
     * The case number and both context objects never change after construction, so one instance
     * always handles the same kind of event. Only p1 differs from call to call.
     */
    override fun invoke(p1: Any?) {
        when (disambiguator) {
            // Case 0 handles the lock switch, with p1 as its new checked state. The label text
            // changes first, and the flag is then stored under BIOMETRIC_LOCK.
            0 -> {
                val binding = outerScope as FragmentAppLockerSettingBinding
                val fragment = initialVal as AppLockerSettingFragment
                val isChecked       = p1 as Boolean
                if (isChecked) {
                    binding.lockStatusText.setText(fragment.getString(R.string.on))
                } else {
                    binding.lockStatusText.setText(fragment.getString(R.string.off))
                }
                // When the fragment is detached its context is null, so the preference is not
                // written even though the label has already changed.
                fragment.context?.let { context ->
                    val editor = context.getPreferences().edit()
                    editor.putBoolean("BIOMETRIC_LOCK", isChecked)
                    // commit writes to disk synchronously on the calling thread and returns
                    // whether it succeeded; that result is ignored here.
                    editor.commit()
                }
            }

            // Stores the chosen default task time on the fragment, then calls selectOnly with the
            // matching option first and the other three after it. The order of the trailing three
            // differs between branches: for TWO_HOURS, twoHoursOption leads and oneHourOption
            // comes last.
            1 -> {
                val fragment = outerScope as DefaultTaskTimeFragment
                val binding = initialVal as DefaultTaskTimeBinding
                val selectedOption = p1 as DefaultTaskTime
                fragment.selectedDefaultTaskTime = selectedOption
                when (selectedOption) {
                    DefaultTaskTime.ONE_HOURS -> {
                        fragment.selectOnly(
                            binding.oneHourOption,
                            binding.twoHoursOption,
                            binding.threeHoursOption,
                            binding.fourHoursOption
                        )
                    }

                    DefaultTaskTime.TWO_HOURS -> {
                        fragment.selectOnly(
                            binding.twoHoursOption,
                            binding.threeHoursOption,
                            binding.fourHoursOption,
                            binding.oneHourOption)
                    }

                    DefaultTaskTime.THREE_HOURS -> {
                        fragment.selectOnly(
                            binding.threeHoursOption,
                            binding.fourHoursOption,
                            binding.oneHourOption,
                            binding.twoHoursOption)
                    }

                    DefaultTaskTime.FOUR_HOURS -> {
                        fragment.selectOnly(
                            binding.fourHoursOption,
                            binding.oneHourOption,
                            binding.twoHoursOption,
                            binding.threeHoursOption)
                    }
                }
            }

            // Only NO_DATE checks the no-date box; every other DueDate value checks the today box
            // instead. Exactly one of the two boxes is therefore checked after each call.
            2 -> {
                val fragment = outerScope as DueDateSettingFragment
                val binding = initialVal as DueDateSettingBinding
                val selectedOption = p1 as DueDate
                fragment.selectedDueDate = selectedOption
                if (selectedOption == DueDate.NO_DATE) {
                    binding.noDateCheckbox.isChecked = true
                    binding.todayCheckbox.isChecked = false
                } else {
                    binding.todayCheckbox.isChecked = true
                    binding.noDateCheckbox.isChecked = false
                }
            }

            // Same pattern as case 1, with the chosen reminder option passed first to selectOnly.
            // A ReminderAt value outside these four is stored on the fragment but changes no
            // option view.
            3 -> {
                val fragment = outerScope as TaskReminderSettingFragment
                val binding = initialVal as TaskReminderSettingBinding
                val selectedOption = p1 as ReminderAt
                fragment.selectedReminderAt = selectedOption
                when (selectedOption) {
                    ReminderAt.FIVE_MINUTES -> {
                        fragment.selectOnly(
                            binding.fiveMinutesOption,
                            binding.fifteenMinutesOption,
                            binding.twentyMinutesOption,
                            binding.oneHourOption
                        )
                    }

                    ReminderAt.FIFTEEN_MINUTES -> {
                        fragment.selectOnly(
                            binding.fifteenMinutesOption,
                            binding.fiveMinutesOption,
                            binding.twentyMinutesOption,
                            binding.oneHourOption
                        )
                    }

                    ReminderAt.TWENTY_MINUTES -> {
                        fragment.selectOnly(
                            binding.twentyMinutesOption,
                            binding.fifteenMinutesOption,
                            binding.fiveMinutesOption,
                            binding.oneHourOption
                        )
                    }

                    ReminderAt.ONE_HOUR -> {
                        fragment.selectOnly(
                            binding.oneHourOption,
                            binding.fifteenMinutesOption,
                            binding.twentyMinutesOption,
                            binding.fiveMinutesOption
                        )
                    }

                    else -> {
                    }
                }
            }

            // Presets set snoozeMillis together with the matching hour and minute fields before
            // moving the check. The no-snooze and custom choices leave those three fields as they
            // were.
            6 -> {
                val fragment = outerScope as SnoozeChangeFragment
                val binding = initialVal as SnoozeChangeBinding
                val selectedOption = p1 as Snooze
                fragment.selectedSnooze = selectedOption
                when (selectedOption) {
                    // No snooze only moves the check to noSnoozeCheck; the previously stored
                    // duration fields stay untouched.
                    Snooze.NO_SNOOZE -> {
                        SnoozeChangeFragment.selectOnly(
                            binding.noSnoozeCheck,
                            binding.fifteenMinuteCheck,
                            binding.tenMinuteCheck,
                            binding.twentyMinuteCheck,
                            binding.fiveMinuteCheck,
                            binding.customSnoozeCheck
                        )
                    }

                    // The custom choice opens the picker and nothing else; no duration field or
                    // check box is changed here.
                    Snooze.CUSTOM_SNOOZE -> {
                        fragment.showCustomPicker()
                    }

                    Snooze.TEN_MINUTE -> {
                        // TimeUnit.MINUTES.toMillis(10) gives 600000, so snoozeMillis, customHours
                        // 0 and customMinutes 10 all describe the same ten minutes.
                        fragment.snoozeMillis = TimeUnit.MINUTES.toMillis(10)
                        fragment.customHours = 0
                        fragment.customMinutes = 10
                        SnoozeChangeFragment.selectOnly(
                            binding.tenMinuteCheck,
                            binding.fifteenMinuteCheck,
                            binding.twentyMinuteCheck,
                            binding.noSnoozeCheck,
                            binding.fiveMinuteCheck,
                            binding.customSnoozeCheck
                        )
                    }

                    Snooze.FIVE_MINUTE -> {
                        // Five minutes is 300000 ms, paired with customHours 0 and customMinutes
                        // 5.
                        fragment.snoozeMillis = TimeUnit.MINUTES.toMillis(5)
                        fragment.customHours = 0
                        fragment.customMinutes = 5
                        SnoozeChangeFragment.selectOnly(
                            binding.fiveMinuteCheck,
                            binding.fifteenMinuteCheck,
                            binding.twentyMinuteCheck,
                            binding.noSnoozeCheck,
                            binding.tenMinuteCheck,
                            binding.customSnoozeCheck
                        )
                    }

                    Snooze.FIFTEEN_MINUTE -> {
                        fragment.snoozeMillis = TimeUnit.MINUTES.toMillis(15)
                        fragment.customHours = 0
                        fragment.customMinutes = 15
                        SnoozeChangeFragment.selectOnly(
                            binding.fifteenMinuteCheck,
                            binding.tenMinuteCheck,
                            binding.twentyMinuteCheck,
                            binding.noSnoozeCheck,
                            binding.fiveMinuteCheck,
                            binding.customSnoozeCheck
                        )
                    }

                    Snooze.TWENTY_MINUTE -> {
                        // Twenty minutes is 1200000 ms. Every preset is under 60 minutes, so
                        // customHours is always 0 and the whole duration sits in customMinutes.
                        fragment.snoozeMillis = TimeUnit.MINUTES.toMillis(20)
                        fragment.customHours = 0
                        fragment.customMinutes = 20
                        SnoozeChangeFragment.selectOnly(
                            binding.twentyMinuteCheck,
                            binding.fifteenMinuteCheck,
                            binding.tenMinuteCheck,
                            binding.noSnoozeCheck,
                            binding.fiveMinuteCheck,
                            binding.customSnoozeCheck
                        )
                    }
                }
            }


            // The popup is dismissed before the category is applied, so it is already closed even
            // if setCategory throws.
            7 -> {
                val popUp = outerScope as PopupController
                val activity = initialVal as AddExpandedWidgetTaskActivity
                val categoryItem = p1 as CategoryTableEntity
                popUp.dismiss()
                activity.setCategory(categoryItem)
            }

            // p1 is cast to View but not otherwise used. The popup is always anchored on the
            // priority button, whatever view was clicked.
            8 -> {
                val activity = outerScope as AddExpandedWidgetTaskActivity
                val binding = initialVal as AddExpandedWidgetBinding
                val currentView = p1 as View
                activity.priorityPopUpMenu.showAt(
                    binding.priorityButton,
                    WidgetTaskSelectionCallback(activity, 2)
                )
            }

            9 -> {
                // Same flow as case 8 but for AddTaskFromWidgetActivity, with a
                // MultiActionCallback built from 2, the activity and the binding as the selection
                // handler.
                val activity = outerScope as AddTaskFromWidgetActivity
                val binding = initialVal as AddTaskBinding
                val currentView = p1 as View
                activity.priorityPopUpMenu.showAt(
                    binding.priorityButton,
                    MultiActionCallback(2, activity, binding)
                )
            }
            // Dismisses the category popup, then passes the chosen category to updateCategoryView,
            // in the same order as case 7.
            10 -> {
                val popUp = outerScope as PopupController
                val activity = initialVal as AddTaskFromWidgetActivity
                val categoryItem = p1 as CategoryTableEntity
                popUp.dismiss()
                activity.updateCategoryView(categoryItem)
            }
            // A null task does nothing. The alarm is cancelled before the task is updated with
            // true, and updateUi receives false only after both calls return. An exception from
            // either call skips the remaining steps and is only printed.
            11 -> {
                val viewModel = outerScope as TaskViewModel
                // This cast checks only that the object is a one-argument function. A function
                // with another parameter type fails when invoked, inside the try below.
                val updateUi = initialVal as (Boolean) -> Unit
                val taskWithReminder = p1 as TaskFullData?
                try {
                    if (taskWithReminder != null) {
                        viewModel.cancelAlarm(taskWithReminder)
                        viewModel.updateHomeTask(taskWithReminder.taskTableEntity, true)
                        updateUi.invoke(false)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Ref.ObjectRef is Kotlin's holder for a local var captured by a lambda, so setting
            // element updates the caller's variable as well. The three colour fields are then
            // copied onto the category entity. The !! cannot fail because the cast above already
            // rejects a null p1.
            12 -> {
                val categoryRef = outerScope as Ref.ObjectRef<CategoryColorTable?>
                val categoryEntity = initialVal as CategoryTableEntity
                categoryRef.element = p1 as CategoryColorTable
                categoryEntity.categoryColor = categoryRef.element!!.categoryColor
                categoryEntity.categoryBg = categoryRef.element!!.categoryBg
                categoryEntity.categoryBgDark = categoryRef.element!!.categoryBgDark
            }

            // scheduleInactiveCheck runs on every call. The tracker's actionCallback runs only
            // when p1 is true and the callback is set.
            13 -> {
                val currentActivity = outerScope as Activity
                val tracker = initialVal as ActivityLifecycleLogger
                val isInBackground = p1 as Boolean
                AppHelpers.scheduleInactiveCheck(currentActivity)
                if (isInBackground) {
                    tracker.actionCallback?.invoke(currentActivity)
                }
            }

            // p1 is one entry of a map from toggle button to weekday, and entries with a null
            // button are skipped. A null listener makes setOnClickListener receive null, which
            // removes any click listener from that button.
            16 -> {
                val listener = outerScope as WeekdaySelectionListener?
                val weekdayPicker = initialVal as WeekdayPicker
                // The generic cast checks only the raw Map.Entry type. A key or value of another
                // type fails where it is first used as that type.
                val entry = p1 as Map.Entry<SquareToggleButton?, WeekdayPicker.Weekday>
                val button = entry.key
                val weekday = entry.value
                if (button != null) {
                    button.setOnClickListener(listener?.let { MultiActionClickListener(it, weekdayPicker, weekday, button) })
                }
            }
            // The chosen category goes out as a local broadcast with action Category and the item
            // under the extra Category. It reaches only receivers in this process registered for
            // that action, and sendBroadcast queues delivery rather than running them immediately.
            // The dialog is dismissed and the screen updated afterwards.
            17 -> {
                val activity = outerScope as AddTaskActivity
                val dialog = initialVal as PopupController
                val item = p1 as CategoryTableEntity
                LocalBroadcastManager.getInstance(activity).sendBroadcast(
                    Intent("Category").apply {
                        putExtra("Category", item)
                    }
                )
                dialog.dismiss()

                // Update UI
                activity.setCategory(item)
            }
            // The done flag is changed on the SubTask object itself and then handed to subTaskDao
            // if one is set. Without that callback the change stays in memory.
            // notifyDataSetChanged then rebinds every row, not just this one.
            18 -> {
                val subTaskItem = outerScope as SubTask
                val adapter = initialVal as SubTaskAdapter
                val isChecked = p1 as Boolean
                subTaskItem.isSubTaskDone = isChecked
                adapter.subTaskDao?.invoke(subTaskItem)
                adapter.notifyDataSetChanged()
            }
            // p1 is the full category list. selectedItems is cleared and refilled so it mirrors
            // the latest emission, and the same list object is handed to the adapter. Content,
            // header and the empty-state container all follow whether that list is empty: an empty
            // list hides the content and header and shows the empty state, while one or more items
            // do the opposite.
            19 -> {
                val fragment = outerScope as ViewCategoriesFragment
                val binding = initialVal as FragmentViewCategoriesBinding
                val categories = p1 as List<CategoryTableEntity>
                fragment.selectedItems.clear()
                logMessage("getAllCategoriesWithoutAllEmpty")
                fragment.selectedItems.addAll(categories)
                fragment.viewEditCategoryAdapter.setItems(fragment.selectedItems)
                // Throws ClassCastException if the empty-state container is not a
                // ConstraintLayout.
                val fragmentHomeEmptyStateView = binding.emptyStateLayout.container as ConstraintLayout
                binding.categoriesContent.visibility =
                    if (fragment.selectedItems.isNotEmpty()) View.VISIBLE else View.GONE
                binding.categoriesHeader.visibility =
                    if (fragment.selectedItems.isEmpty()) View.GONE else View.VISIBLE
                // Runs before the container visibility below is set, so the lines after it decide
                // the container's final state.
                fragment.updateEmptyState()
                if (fragment.selectedItems.isEmpty()) {
                    fragmentHomeEmptyStateView.makeVisible()
                } else {
                    fragmentHomeEmptyStateView.makeGone()
                }

            }
            // The click is logged even when priorityPopUpMenu is null and no popup appears. The
            // clicked view from p1 is not used; the popup anchors on the priority button.
            20 -> {
                val fragment = outerScope as EditTaskFragment
                val binding = initialVal as EditTaskBinding
                val currentView = p1 as View
                logFirebaseEvent("editor_priority_click", "editor_priority_click")
                val priorityPopUpMenu = fragment.priorityPopUpMenu
                priorityPopUpMenu?.showAt(
                    binding.priorityButton,
                    EditTaskUpdater(fragment, 0)
                )
            }
            21 -> {
                val subTaskItem = outerScope as SubTask
                val adapter = initialVal as SubTaskAdapter2Current
                val isChecked = p1 as Boolean
                // Same flow as case 18. Without an editTaskCallback the done state changes
                // only in memory.
                subTaskItem.isSubTaskDone = isChecked
                adapter.editTaskCallback?.invoke(subTaskItem)
                adapter.notifyDataSetChanged()
            }
            // The tag is fixed at construction rather than read from p1, so each instance is tied
            // to one tag. A null onTagSelected makes the click do nothing.
            22 -> {
                val adapter = outerScope as TagsAdapter
                val tagItem = initialVal as TaskTag
                val currentView = p1 as View
                adapter.onTagSelected?.invoke(tagItem)
            }
            // The share kind depends on activity.activeTabLayout, compared by equality with the
            // three buttons of the given binding. If it matches none of them, the click does
            // nothing.
            23 -> {
                val activity = outerScope as ShareTaskActivity
                val binding = initialVal as ProgressButtonBinding
                val currentView = p1 as View
                val tabLayout = activity.activeTabLayout
                val buttonConstruct = binding.shareTextButton
                val buttonPdf = binding.sharePdfButton
                val buttonImage = binding.shareImageButton
                // Text sharing builds an ACTION_SEND intent of type text/plain around
                // buildShareText and wraps it in a chooser titled Share via.
                if (tabLayout == buttonConstruct) {
                    logFirebaseEvent("editor_share_btn_click_txt", "editor_share_btn_click_txt")
                    val shareBinding = activity.getBinding() as ProgressButtonBinding
                    try {
                        val sendIntent = Intent().apply {
                            action = Intent.ACTION_SEND
                            putExtra(Intent.EXTRA_TEXT, activity.buildShareText())
                            type = "text/plain"
                        }
                        // If no app can take the chooser and startActivity throws, the exception
                        // is printed and handled by com.bumptech.glide.d_2.showSomethingWrong instead of crashing.
                        val shareIntent = Intent.createChooser(sendIntent, "Share via")
                        activity.startActivity(shareIntent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        com.bumptech.glide.d_2.showSomethingWrong(activity)
                    }
                }
                else if (tabLayout == buttonPdf) {
                    // The PDF and image branches differ only in the flag passed to ShareTaskJob
                    // and ShareFilesAction: false here and true for images. Both turn off the
                    // drawing cache on the preview before starting the async task with
                    // ShareTaskInitCallback(activity, 0).
                    logFirebaseEvent("editor_share_btn_click_pdf", "editor_share_btn_click_pdf")
                    (activity.getBinding() as ProgressButtonBinding).sharePreview.previewContent.isDrawingCacheEnabled =
                        false
                    activity.lifecycleScope.executeAsyncTask(ShareTaskInitCallback(activity, 0), ShareTaskJob(1, activity, false) ,
                        ShareFilesAction(activity, false))
                }
                else if (tabLayout == buttonImage) {
                    logFirebaseEvent("editor_share_btn_click_img", "editor_share_btn_click_img")
                    (activity.getBinding() as ProgressButtonBinding).sharePreview.previewContent.isDrawingCacheEnabled =
                        false
                    activity.lifecycleScope.executeAsyncTask(ShareTaskInitCallback(activity, 0), ShareTaskJob(1, activity, true) ,
                        ShareFilesAction(activity, true))
                }
            }
            // absoluteAdapterPosition is read at click time, so it reflects moves made since
            // binding. It is RecyclerView.NO_POSITION (-1) if the holder no longer maps to an
            // item, and that value is passed on unchanged.
            24 -> {
                val adapter = outerScope as AttachmentPreviewAdapter
                val viewHolder = initialVal as AttachmentViewHolder
                val currentView = p1 as View
                adapter.itemClickListener?.invoke(viewHolder.absoluteAdapterPosition)
            }
            // updateAdPlacement runs only when the list goes from some tasks to none. For example,
            // an old list of 3 tasks with p1 true calls it, while an already empty old list with
            // p1 true does not.
            26 -> {
                val oldList = outerScope as List<TaskFullData>
                val fragment = initialVal as HomeFragment
                val isEmptyList = p1 as Boolean
                if (isEmptyList && !oldList.isEmpty()) {
                    fragment.updateAdPlacement()
                }
            }
            // The task is fixed at construction, so each instance reports the same task on every
            // click. A null onTaskClick makes the click do nothing.
            27 -> {
                val adapter = outerScope as HomeTaskListAdapter
                val task = initialVal as TaskFullData
                val currentView = p1 as View
                adapter.onTaskClick?.invoke(task)
            }
            else -> {
                // Also reached for 25, which has no case of its own. selectedPlan chooses between
                // the monthly and yearly product by string content. Any other value, including
                // null, makes the click do nothing.
                val activity = outerScope as PremiumActivity
                val billingViewModel = activity.billingViewModel
                val binding = initialVal as PremiumBinding
                val currentView = p1 as View
                val selectedPlan = activity.selectedPlan
                if (selectedPlan == "month") {
                    try {
                        PremiumActivity.logEvent("prem_monthly_conti_click")
                        // A price text of exactly -- blocks the purchase with a toast. Otherwise a
                        // null monthlyProduct does nothing without any message.
                        if (binding.monthlyPriceText.text == "--") {
                            Toast.makeText(activity, "Purchase value error", Toast.LENGTH_SHORT).show()
                        } else {
                            val currentSubModelClass = activity.monthlyProduct
                            currentSubModelClass?.let {
                                billingViewModel.launchPurchaseFlow(
                                    it,
                                    activity
                                )
                            }
                        }
                    } catch (e: Exception) {
                        Toast.makeText(activity, "Purchase value error", Toast.LENGTH_SHORT).show()
                        // e.message can be null, and toString then logs the text null.
                        Log.e("CHECK_EXCEPTION", e.message.toString())
                    }
                } else if (selectedPlan == "year") {
                    try {
                        PremiumActivity.logEvent("prem_yearly_conti_click")
                        // Same guard as the monthly branch: a -- price shows the toast, and a null
                        // yearlyProduct does nothing.
                        if (binding.yearlyPriceText.text == "--") {
                            Toast.makeText(activity, "Purchase value error", Toast.LENGTH_SHORT).show()
                        } else {
                            val currentSubModelClass = activity.yearlyProduct
                            currentSubModelClass?.let {
                                billingViewModel.launchPurchaseFlow(
                                    it,
                                    activity
                                )
                            }
                        }
                    } catch (e: Exception) {
                        Toast.makeText(activity, "Purchase value error", Toast.LENGTH_SHORT).show()
                        Log.e("CHECK_EXCEPTION", e.message.toString())
                    }
                }
            }
        }
        // Every case ends here with Unit.
        return Unit
    }
}
