/*
 * A no-argument factory for AddExpandedWidgetTaskActivity whose kind picks what it does. Kinds 0
 * to 4 build and return an object: an AddTaskBinding2, a PopupController over the activity's
 * binding, a category adapter, an AddExpandedWidgetBinding or a PriorityPopUpMenu. Kind 5 and
 * every other value run a side effect and return Unit. Kind 3 inflates the screen layout and looks
 * up each required child by id before building the binding, so a layout missing any of them fails
 * at once.
 */
package velvavo

import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.showAddTaskNotification
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding.AddExpandedWidgetBinding
import app.ui.binding.AddTaskBinding2
import com.google.android.material.textview.MaterialTextView
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.CustomEditText
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.addtask.AddTaskCategoryListAdapter
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.others.PriorityPopUpMenu
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets.AddExpandedWidgetTaskActivity
import app.editor.listeners.PopupController
import com.renrino.todolist.reminders.scheduleplanner.checklist.R

internal class VelvaVoInitializer(
    private val activity: AddExpandedWidgetTaskActivity,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        // Nothing is cached here, so each call with kinds 0 to 4 gives a new object.
        when (kind) {
            0 -> return AddTaskBinding2.inflate(LayoutInflater.from(activity))
            // Reading bindingLazy.value creates the activity's lazy binding if it does not exist
            // yet.
            1 -> return PopupController(activity.bindingLazy.value)
            2 -> return AddTaskCategoryListAdapter(activity)
            3 -> {
                // Inflated with a null parent and attachToRoot false, so the root is not attached
                // here and the caller must place it, for example as the activity's content.
                val rootView = activity.layoutInflater.inflate(R.layout.activity_add_expanded_widget_task, null, false)

                // A missing child view fails with the resource name of its id
                fun <T : View> requireChild(id: Int): T =
                    ViewBindings.findChildViewById<T>(rootView, id)
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + rootView.resources.getResourceName(id)
                        )

                // The root cast throws ClassCastException if the layout's top element is not a
                // LinearLayoutCompat. The arguments are positional and must follow the binding
                // constructor's order.
                return AddExpandedWidgetBinding(
                    rootView as LinearLayoutCompat,
                    requireChild<MaterialTextView>(R.id.add_attachment),
                    requireChild<MaterialTextView>(R.id.add_date),
                    requireChild<CustomEditText>(R.id.add_description_edit_text),
                    requireChild<MaterialTextView>(R.id.add_priority),
                    requireChild<MaterialTextView>(R.id.add_reminder),
                    requireChild<MaterialTextView>(R.id.add_repeat).also {
                        // Views looked up inside also blocks are not passed to the binding. The
                        // lookup only makes a missing id fail with the same NullPointerException.
                        requireChild<AppCompatImageView>(R.id.add_tag_button)
                    },
                    requireChild<ConstraintLayout>(R.id.category_layout),
                    requireChild<CustomEditText>(R.id.add_title_edit_text),
                    requireChild<AppCompatImageView>(R.id.back_button).also {
                        // These icons must be present, but the binding does not keep them.
                        requireChild<AppCompatImageView>(R.id.back_icon_top)
                        requireChild<AppCompatImageView>(R.id.back_icon_bottom)
                        requireChild<AppCompatImageView>(R.id.bookmark_icon)
                        requireChild<AppCompatImageView>(R.id.collapse_button)
                        requireChild<AppCompatImageView>(R.id.calendar_icon)
                    },
                    requireChild<AppCompatImageView>(R.id.bookmark_image),
                    requireChild<View>(R.id.bookmark_button).also {
                        requireChild<AppCompatImageView>(R.id.capture_icon)
                    },
                    requireChild<LinearLayoutCompat>(R.id.content_layout),
                    requireChild<MaterialTextView>(R.id.category_text),
                    requireChild<ImageView>(R.id.circle_category_image),
                    requireChild<AppCompatImageView>(R.id.circle_category_image_all),
                    requireChild<LinearLayoutCompat>(R.id.description_layout),
                    requireChild<View>(R.id.expand_button),
                    requireChild<RecyclerView>(R.id.image_recycler_view),
                    requireChild<View>(R.id.header_layout),
                    requireChild<LinearLayoutCompat>(R.id.main_options),
                    requireChild<MaterialTextView>(R.id.read_more_text).also {
                        requireChild<MaterialTextView>(R.id.more_label_one)
                        requireChild<MaterialTextView>(R.id.more_label_two)
                        requireChild<MaterialTextView>(R.id.priority_label)
                        requireChild<MaterialTextView>(R.id.reminder_label)
                        requireChild<MaterialTextView>(R.id.repeat_label)
                    },
                    requireChild<NestedScrollView>(R.id.scroll_view).also {
                        requireChild<LinearLayoutCompat>(R.id.sub_task_layout)
                    },
                    requireChild<RecyclerView>(R.id.sub_task_recycler).also {
                        requireChild<LinearLayoutCompat>(R.id.tags_layout)
                    },
                    requireChild<CustomEditText>(R.id.tags_edit_text).also {
                        requireChild<LinearLayoutCompat>(R.id.tags_input_layout)
                    },
                    requireChild<RecyclerView>(R.id.tags_recycler).also {
                        requireChild<ConstraintLayout>(R.id.title_layout)
                    },
                    requireChild<LinearLayoutCompat>(R.id.tool_row),
                    requireChild<View>(R.id.view_line1),
                    requireChild<View>(R.id.view_line2),
                    requireChild<View>(R.id.view_line3),
                    requireChild<View>(R.id.view_line4),
                    requireChild<View>(R.id.view_line5),
                    requireChild<View>(R.id.view_line6),
                    requireChild<View>(R.id.view_line7)
                )
            }
            // A new menu is built on every call with kind 4.
            4 -> return PriorityPopUpMenu(activity)
            5 -> {
                // Uses the settings view model's isTaskFromNotification result as the enabled flag
                // for the add-task notification, along with the activity's repository.
                showAddTaskNotification(
                    activity,
                    activity.settingsViewModelDelegate.value.isTaskFromNotification(),
                    activity.addTaskNotificationRepository
                )
                // Then calls updateWidgets with the activity and a string made of the activity's
                // toString followed by " _onAddTaskExpandCallback".
                com.bumptech.glide.d_2.updateWidgets(activity, "$activity _onAddTaskExpandCallback")
                return Unit
            }
            else -> {
                // Any kind other than 0 to 5, including negative values, lands here. It stores the
                // system 12/24-hour setting as read at call time, so a later change to that
                // setting needs another call.
                activity.is24Hour = DateFormat.is24HourFormat(activity)
                return Unit
            }
        }
    }
}

/**
 * Lets the call above pass the activity as an ordinary first argument; it forwards to the imported
 * extension of the same name.
 */
private fun showAddTaskNotification(
    activity: android.app.Activity,
    isEnabled: Boolean,
    repository: com.renrino.todolist.reminders.scheduleplanner.checklist.data.repositories.AddTaskNotificationRepository
) = activity.showAddTaskNotification(isEnabled, repository)
