package effects

import androidx.transition.TransitionManager
import effectstyles.EffectStyle
import effecttargets.EffectTarget

/**
 * Animates the next layout change of the target, such as the new size a screen panel was just
 * given. A target without a group to animate in changes without animation.
 */
class EffectRunner(val target: EffectTarget, val id: Int) {
    fun start(style: EffectStyle) {
        val root = target.sceneRoot ?: return
        TransitionManager.beginDelayedTransition(root, style.createTransition())
    }
}
