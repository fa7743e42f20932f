// copies of library internals that nothing in the app reaches; left out of the build
// (AnimationListener mode 1: the CircularProgressDrawable ring animation of androidx.swiperefreshlayout)
package app.splash

import android.animation.Animator
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import progress.RingState

class AnimationListenerInternals(
    @JvmField val mode: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) {

    /**
     * Arguments are swapped on purpose: the ring goes into first and the drawable into second,
     * matching what mode 1 casts them to.
     */
    constructor(drawable: CircularProgressDrawable, ring: RingState) : this(1, ring, drawable)

    fun onAnimationStart(animation: Animator) {
        if (mode == 1) {
            (second as CircularProgressDrawable).r = 0.0f
        }
    }

    fun onAnimationRepeat(animation: Animator) {
        val drawable = second as CircularProgressDrawable
        val ring = first as RingState
        drawable.a(1.0f, ring, true)
        // Snapshot the current trim and rotation as the starting values for the next cycle, after
        // the call above has applied them.
        ring.startingStartTrim = ring.startTrim
        ring.startingEndTrim = ring.endTrim
        ring.startingRotation = ring.rotation
        // Advance to the next color, wrapping around
        ring.setColorIndex((ring.colorIndex + 1) % ring.colors.size)
        // When the flag is set, it is cleared and the animator restarts with a 1332 ms duration
        // instead of counting another repeat.
        if (drawable.s) {
            drawable.s = false
            animation.cancel()
            animation.duration = 1332L
            animation.start()
            if (ring.showArrow) {
                ring.showArrow = false
            }
        } else {
            drawable.r += 1.0f
        }
    }
}
