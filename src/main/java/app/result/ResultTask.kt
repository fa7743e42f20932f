/*
 * Runs one of three deferred actions chosen by kind, casting target and payload to the types that
 * kind expects, so a mismatched pair throws ClassCastException.
 */
package app.result

import android.content.Intent
import android.content.IntentSender
import app.eventbus.EventHolder
import g.h_2
import i.a_2
import i.d_2

// kind 0 forwards the payload to the dispatcher, kind 1 delivers a ready result for the
// request code in index, any other kind reports a failed intent-sender launch.
class ResultTask(val target: Any, val index: Int, val payload: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as ResultDispatcher).dispatcher.dispatch(index, payload)
            1 -> {
                val registry = target as h_2
                val result = (payload as EventHolder).event
                val key = registry.a.get(index) as String?
                if (key != null) {
                    val info = registry.e.get(key) as d_2?
                    if (info?.a == null) {
                        registry.g.remove(key)
                        registry.f.put(key, result)
                    } else {
                        val callback: a_2 = info.a
                        // The callback runs only if the key was still present in registry.d, so a
                        // second delivery for the same key is skipped.
                        if (registry.d.remove(key)) {
                            callback.b(result)
                        }
                    }
                }
            }

            else -> {
                val registry = target as h_2
                val exception = payload as IntentSender.SendIntentException
                val intent = Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception)
                // The exception reaches registry.a inside the intent's extra, with index and 0 as
                // the other arguments.
                registry.a(index, 0, intent)
            }
        }
    }
}
