/*
 * Turns a finished fling into one of two actions. A fling whose horizontal travel exceeds its
 * vertical travel, and whose horizontal distance and speed both pass 70, runs rightAction when it
 * moves right and leftAction when it moves left.
 */
package app.home

import android.view.GestureDetector
import android.view.MotionEvent
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage

class SwipeFlingListener(private val rightAction: HomeActionHandler, private val leftAction: HomeActionHandler) :
    GestureDetector.SimpleOnGestureListener() {

    override fun onFling(
        pointerzero: MotionEvent?,
        pointerone: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        var result = false

        // Without a start event there is nothing to measure, so it returns false and runs no
        // action.
        val difX = pointerone.x - (pointerzero?.x ?: return result)
        val difY = pointerone.y - pointerzero.y

        // A horizontal fling that is long and fast enough
        if (Math.abs(difX) > Math.abs(difY)
            && Math.abs(difX) > 70
            && Math.abs(velocityX) > 70
        ) {
            if (difX > 0) {
                logMessage("onFling::right")
                rightAction.runAction()

            } else {
                logMessage("onFling::left")
                leftAction.runAction()
            }
            // True reports the fling as handled. For example, difX -120, difY 30 and velocityX
            // -400 run leftAction.
            result = true
        }

        return result
    }
}
