/*
 * Removes one attached image from a task screen, with the activity type chosen by kind: 0 for
 * AddExpandedWidgetTaskActivity and any other value for AddTaskActivity. Each branch removes the
 * image from the activity's image list and the row at the given position from its image adapter.
 * Only the expanded-widget branch hides the image strip once the list is empty, and only the other
 * branch logs an analytics event.
 */
package velvavo

import com.renrino.todolist.reminders.scheduleplanner.checklist.data.model.Images
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeGone
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.addtask.AddTaskActivity
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets.AddExpandedWidgetTaskActivity

internal class ImageDeleteAction(
    private val activity: androidx.appcompat.app.AppCompatActivity,
    private val image: Images,
    private val position: Int,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if kind 0 is paired with an activity of
                // another type.
                activity as AddExpandedWidgetTaskActivity
                activity.attachedImages?.remove(image)
                activity.imageHorizontalAdapter.removeItem(position)
                // When the list is null, the strip is left as it is; it is hidden only when the
                // list exists and is empty.
                activity.attachedImages?.let {
                    if (it.isEmpty()) {
                        makeGone(
                            activity.binding.imageListContainer
                        )
                    }
                }
                return Unit
            }
            else -> {
                activity as AddTaskActivity
                com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logFirebaseEvent(
                    "photo_delete_click", "photo_delete_click"
                )
                activity.imagesToSave?.remove(image)
                activity.imageHorizontalAdapter.removeItem(position)
                return Unit
            }
        }
    }
}

/**
 * Lets the branch above call makeGone with the view as an ordinary argument; it forwards to the
 * view's makeGone extension.
 */
private fun makeGone(view: android.view.View) = view.makeGone()

/** The expanded add screen's image strip. */
private val app.ui.binding.AddExpandedWidgetBinding.imageListContainer get() = imagesRecyclerView
