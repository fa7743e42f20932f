/*
 * Handles two-argument home callbacks chosen by kind. They pin a task, delete a task at a list
 * position, select a tapped category chip, or fill the rating dialog's binding. Pinning and
 * deleting both go through taskViewModel.updateHomeTask with different flags. Deleting also
 * cancels the alarm of the sortList item at the given position, shows the delete dialog, refreshes
 * widgets and requests notification permission. Every branch returns Unit.
 */
package app.home

import app.editor.listeners.BindingDialog
import app.presentation.DismissClickListener
import app.ui.binding.DragRatingBinding
import app.util.ActionCallback
import com.bumptech.glide.d_2
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.isAppInForeground
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logFirebaseEvent
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.CategoryTableEntity
import com.renrino.todolist.reminders.scheduleplanner.checklist.database.data.modelEntity.TaskFullData
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.home.HomeFragment

class HomeTaskActionHandler(val fragment: HomeFragment, val kind: Int) : (Any, Any) -> Any {
  override fun invoke(first: Any, second: Any): Any {
    when (kind) {
      0 -> {
        val taskData = first as TaskFullData
        logFirebaseEvent("hm_pin_click", "hm_pin_click")
        // Passes the task's current isTaskPinned value together with changePinnedStates = true;
        // updateHomeTask decides the new state.
        fragment.taskViewModel.updateHomeTask(
          taskData.taskTableEntity, changePinnedStates = true, paramIsPinned = taskData.taskTableEntity.isTaskPinned
        )
      }

      1 -> {
        val taskData = first as TaskFullData
        val position = second as Int
        taskData.let { task ->
          try {
            logFirebaseEvent("hm_del_click", "hm_del_click")
            // An out-of-range position throws here, before the delete, so the catch skips every
            // later step.
            val TaskFullData = fragment.taskViewModel.sortList[position]
            fragment.taskViewModel.cancelAlarm(TaskFullData)
            fragment.taskViewModel.updateHomeTask(task.taskTableEntity, paramDeleted = true)
            fragment.showDeleteDialog(task)
            fragment.activity?.let { activity -> d_2.updateWidgets(activity, "$fragment _onDeleteClick") }
            fragment.requestNotificationPermission()
          } catch (e: Exception) {
            e.printStackTrace()
          }
        }
      }

      2 -> {
        val category = first as CategoryTableEntity
        // This cast smart-casts second to Int for the call below.
        second as Int
        fragment.selectCategory(category, second)

        try {
          // Event names are built from categoryName; a logging failure is swallowed so it cannot
          // undo the selection made above.
          logFirebaseEvent("${category.categoryName}_tab_clicked", "${category.categoryName}_tab_clicked")
        } catch (_: Exception) {
        }
      }


      else -> {
        val mainDialog = first as BindingDialog
        val ratingBinding = second as DragRatingBinding

        ratingBinding.apply {
          titleText.text = fragment.getString(R.string.rate_the_best_time_management_app)
          subtitleText.text = fragment.getString(R.string.rate_the_best_time_management_app)
          // Tapping the body dismisses via DismissClickListener kind 2, while the separator and
          // subtitle route to DialogClickListener kinds 0 and 1 on the same dialog.
          body.setOnClickListener(DismissClickListener(mainDialog, 2))
          separator.setOnClickListener(DialogClickListener(mainDialog, fragment, 0))
          subtitleText.setOnClickListener(DialogClickListener(mainDialog, fragment, 1))

          val foreground = isAppInForeground
          // The rating view's callback gets the same dialog and fragment, with code 26.
          ratingView.setCallback(ActionCallback(26, mainDialog, fragment))
        }
      }
    }
    return Unit
  }
}
