package app.presentation

import Z.A0_2
import Z.B0_2
import Z.q_2
import Z.x0_2
import Z.y0_2
import Z.z0_2

import android.os.Build
import android.view.View

import androidx.appcompat.app.g_2

import app.util.CallbackAdapter

/**
 * Kind 0 passes false to P on the insets controller, and every other kind passes true.
 */
class WindowInsetsListener(
    val activity: g_2,
    val kind: Int
) : q_2 {

    override fun t(view: View, insets: x0_2): x0_2 {
        // Apply the insets of type mask 519 as padding
        val bars = insets.a.f(519)
        // setPadding takes left, top, right, bottom, so bars a to d are applied in that order.
        view.setPadding(bars.a, bars.b, bars.c, bars.d)

        val window = activity.getWindow()
        val keyboardController = CallbackAdapter(view)
        val sdk = Build.VERSION.SDK_INT
        // Pick the insets controller implementation for the running API level
        val windowCtrl = if (sdk >= 35) B0_2(window, keyboardController)
        else if (sdk >= 30) A0_2(window, keyboardController)
        else if (sdk >= 26) z0_2(window, keyboardController)
        else y0_2(window, keyboardController)

        when (kind) {
            0 -> {
                windowCtrl.P(false)
            }
            else -> {
                windowCtrl.P(true)
            }
        }
        // The same insets object is returned, not a reduced one.
        return insets
    }
}
