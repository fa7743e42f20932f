package launcher

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

/**
 * Attaches observers to a screen's lifecycle, so they end with the screen.
 */
class ListenerRegistry(private val lifecycle: Lifecycle) {
    fun register(observer: LifecycleObserver) {
        lifecycle.addObserver(observer)
    }
}
