package launcher

import androidx.lifecycle.LifecycleObserver
import app.activity.InjectableAppCompatActivity

/**
 * Base of the splash screen: injected by ActivityInjector case 6, with a registry for the
 * observers that must follow its lifecycle.
 */
abstract class SplashBaseActivity : InjectableAppCompatActivity(6) {

    inner class ListenerRegistry {
        /** observer follows this activity's lifecycle until it is destroyed. */
        fun register(observer: LifecycleObserver) {
            lifecycle.addObserver(observer)
        }
    }

    val listenerRegistry = ListenerRegistry()
}
