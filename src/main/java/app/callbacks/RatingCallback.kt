package app.callbacks

import android.app.Dialog
import android.content.Context
import android.content.Intent
import app.compat.UiCompatUtils
import app.ui.binding.DragRatingBinding
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.openPlayStore
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.DragRatingView
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.general.FeedbackActivity

/**
 * The rating dialog's stars: letting go closes the dialog and remembers that the app was rated.
 * Four or five stars open the store page; fewer open the feedback screen.
 */
class RatingCallback(
    private val binding: DragRatingBinding,
    private val dialog: Dialog,
    private val host: Any,
    private val id: Int
) : DragRatingView.ChangeCallback {

    override fun onChange() {
    }

    override fun onRelease(ratingPercent: Float, ratingValue: Float) {
        val context = dialog.context
        dialog.dismiss()
        onRated(context, ratingValue)
    }

    companion object {
        fun onRated(context: Context, ratingValue: Float) {
            UiCompatUtils.getPreferences(context).edit().putBoolean("IS_RATED2", true).apply()
            if (ratingValue > 3f) {
                openPlayStore(context) {}
            } else {
                context.startActivity(
                    Intent(context, FeedbackActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
        }
    }
}
