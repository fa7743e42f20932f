package app.util

import android.app.Dialog
import app.callbacks.RatingCallback
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.DragRatingView

/**
 * The home screen's rating dialog stars; they act like RatingCallback. The id only tells the
 * call sites apart.
 */
class ActionCallback(
    val id: Int,
    private val dialog: Dialog,
    private val host: Any
) : DragRatingView.ChangeCallback {

    override fun onChange() {
    }

    override fun onRelease(ratingPercent: Float, ratingValue: Float) {
        val context = dialog.context
        dialog.dismiss()
        RatingCallback.onRated(context, ratingValue)
    }
}
