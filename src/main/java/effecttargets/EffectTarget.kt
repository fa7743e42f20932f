package effecttargets

import android.view.View
import android.view.ViewGroup

/**
 * The view whose layout change is animated. Kind 1 animates the changes inside the view's own
 * group; any other kind animates them in its parent.
 */
class EffectTarget(val view: View, val kind: Int) {
    val sceneRoot: ViewGroup?
        get() = if (kind == 1 && view is ViewGroup) view else view.parent as? ViewGroup
}
