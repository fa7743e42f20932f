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

/**
 * Lazy factory. `kind` picks which object to build or which side effect to run, and each call
 * builds a fresh instance.
 */
internal class VelvaVoInitializer(
    private val activity: AddExpandedWidgetTaskActivity,
    private val kind: Int,
) : () -> Any {
    /**
     * Returns Any so one class can serve every kind. Kind 5 and the default run side effects and
     * return Unit.
     */
    override fun invoke(): Any {
        when (kind) {
            0 -> return AddTaskBinding2.inflate(LayoutInflater.from(activity))
            // Reading bindingLazy.value runs that lazy's initializer if it has not run yet, so the
            // controller always receives a built binding.
            1 -> return PopupController(activity.bindingLazy.value)
            2 -> return AddTaskCategoryListAdapter(activity)
            3 -> {
                // Inflated with no parent and attachToRoot false, so no parent layout params are
                // applied and the view is not attached here.
                val rootView = activity.layoutInflater.inflate(2131558428, null, false)

                // A missing child view fails with the resource name of its id
                fun <T : View> requireChild(id: Int): T =
                    ViewBindings.findChildViewById<T>(rootView, id)
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + rootView.resources.getResourceName(id)
                        )

                // Every child is looked up before the binding is built, so the first missing id
                // throws and no partial binding is returned. Argument order must match the binding
                // constructor.
                return AddExpandedWidgetBinding(
                    rootView as LinearLayoutCompat,
                    requireChild<MaterialTextView>(2131361878),
                    requireChild<MaterialTextView>(2131361879),
                    requireChild<CustomEditText>(2131361880),
                    requireChild<MaterialTextView>(2131361887),
                    requireChild<MaterialTextView>(2131361888),
                    requireChild<MaterialTextView>(2131361889).also {
                        // Lookups inside `also` blocks only check that the view exists. Their
                        // results are discarded and never reach the binding.
                        requireChild<AppCompatImageView>(2131361891)
                    },
                    requireChild<ConstraintLayout>(2131361892),
                    requireChild<CustomEditText>(2131361902),
                    requireChild<AppCompatImageView>(2131361931).also {
                        requireChild<AppCompatImageView>(2131361944)
                        requireChild<AppCompatImageView>(2131361957)
                        requireChild<AppCompatImageView>(2131361966)
                        requireChild<AppCompatImageView>(2131361967)
                        requireChild<AppCompatImageView>(2131361971)
                    },
                    requireChild<AppCompatImageView>(2131362029),
                    requireChild<View>(2131362030).also {
                        requireChild<AppCompatImageView>(2131362074)
                    },
                    requireChild<LinearLayoutCompat>(2131362076),
                    requireChild<MaterialTextView>(2131362080),
                    requireChild<ImageView>(2131362118),
                    requireChild<AppCompatImageView>(2131362119),
                    requireChild<LinearLayoutCompat>(2131362256),
                    requireChild<View>(2131362257),
                    requireChild<RecyclerView>(2131362427),
                    requireChild<View>(2131362452),
                    requireChild<LinearLayoutCompat>(2131362553),
                    requireChild<MaterialTextView>(2131362606).also {
                        requireChild<MaterialTextView>(2131362607)
                        requireChild<MaterialTextView>(2131362608)
                        requireChild<MaterialTextView>(2131362609)
                        requireChild<MaterialTextView>(2131362610)
                        requireChild<MaterialTextView>(2131362611)
                    },
                    requireChild<NestedScrollView>(2131362906).also {
                        requireChild<LinearLayoutCompat>(2131363023)
                    },
                    requireChild<RecyclerView>(2131363024).also {
                        requireChild<LinearLayoutCompat>(2131363047)
                    },
                    requireChild<CustomEditText>(2131363063).also {
                        requireChild<LinearLayoutCompat>(2131363064)
                    },
                    requireChild<RecyclerView>(2131363065).also {
                        requireChild<ConstraintLayout>(2131363142)
                    },
                    requireChild<LinearLayoutCompat>(2131363143),
                    requireChild<View>(2131363218),
                    requireChild<View>(2131363228),
                    requireChild<View>(2131363229),
                    requireChild<View>(2131363230),
                    requireChild<View>(2131363231),
                    requireChild<View>(2131363232),
                    requireChild<View>(2131363234)
                )
            }
            4 -> return PriorityPopUpMenu(activity)
            5 -> {
                // The flag tells the notification code whether this task came from a notification.
                showAddTaskNotification(
                    activity,
                    activity.settingsViewModelDelegate.value.isTaskFromNotification(),
                    activity.addTaskNotificationRepository
                )
                // The second argument embeds the activity's toString, so it differs per activity
                // instance.
                com.bumptech.glide.d_2.S(activity, "$activity _onAddTaskExpandCallback")
                return Unit
            }
            else -> {
                // Read from the device setting each time this kind runs, so a changed clock format
                // is picked up on the next call.
                activity.is24Hour = DateFormat.is24HourFormat(activity)
                return Unit
            }
        }
    }
}

private fun showAddTaskNotification(
    activity: android.app.Activity,
    isEnabled: Boolean,
    repository: com.renrino.todolist.reminders.scheduleplanner.checklist.data.repositories.AddTaskNotificationRepository
) = activity.showAddTaskNotification(isEnabled, repository)
