package effectstyles

import androidx.transition.AutoTransition
import androidx.transition.Transition

/**
 * How a layout change is animated: views fade out, move and resize, then fade in, over duration
 * milliseconds.
 */
class EffectStyle(val duration: Long = 300L) {
    fun createTransition(): Transition = AutoTransition().setDuration(duration)
}
