/*
 * Pads the view by the insets of mask 519 and sets the status bar icon appearance. Kind 0 passes
 * false to setAppearanceLightStatusBars and other kinds pass true.
 */
package app.presentation

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import android.os.Build
import android.view.View

import androidx.appcompat.app.AppCompatActivity

class WindowInsetsListener(
    val activity: AppCompatActivity,
    val kind: Int
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Apply the insets of type mask 519 as padding
        val bars = insets.getInsets(519)
        // setPadding replaces whatever padding the view had, on every inset dispatch.
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom)

        val window = activity.getWindow()
        // Pick the insets controller implementation for the running API level
        val windowCtrl = WindowInsetsControllerCompat(window, view)

        when (kind) {
            0 -> {
                windowCtrl.setAppearanceLightStatusBars(false)
            }
            else -> {
                windowCtrl.setAppearanceLightStatusBars(true)
            }
        }
        // The insets are returned unchanged and are not consumed here.
        return insets
    }
}
