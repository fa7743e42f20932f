package launcher

import android.os.CountDownTimer
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.logMessage
import com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.splash.SplashMainActivity

/**
 * Counts the splash delay down, then moves on to the next screen unless the splash is already
 * finishing.
 */
class SplashCountDownTimer(
    private val activity: SplashMainActivity,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        logMessage("SplashCountDownTimer: ${millisUntilFinished / 1000}s left")
    }

    override fun onFinish() {
        if (activity.isFinishing || activity.isDestroyed) return
        activity.openNextScreen()
    }
}
