package receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.presentation.TextCallback

/**
 * Tells the widget screen that a home-screen widget was placed. A provider calls register on its
 * first update; the screen's receiver hands the widget's name to its TextCallback.
 */
class WidgetBroadcaster(private val callback: TextCallback, val kind: Int) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        callback.onText(intent.getStringExtra(EXTRA_MESSAGE) ?: "")
    }

    /** Announces that the widget named tag is on the home screen. */
    fun register(context: Context, tag: String) = Companion.register(context, tag)

    companion object {
        const val ACTION = "custom-event-name"
        const val EXTRA_MESSAGE = "message"

        fun register(context: Context, tag: String) {
            LocalBroadcastManager.getInstance(context.applicationContext)
                .sendBroadcast(Intent(ACTION).putExtra(EXTRA_MESSAGE, tag))
        }
    }
}
