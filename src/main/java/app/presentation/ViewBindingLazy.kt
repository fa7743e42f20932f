/*
 * Provides a fragment's view binding lazily. It is built from the fragment's view on first access
 * and cached until the view lifecycle reaches ON_DESTROY, so a recreated view gets a new binding.
 */
package app.presentation

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

class ViewBindingLazy<T : ViewBinding>(
    private val fragment: Fragment,
    private val initializer: (View) -> T,
) : Lazy<T>, LifecycleEventObserver {

    private var cached: T? = null

    override fun isInitialized(): Boolean {
        throw NullPointerException()
    }

    override val value: T get() {
        cached?.let {
            return it
        }
        // requireView throws IllegalStateException when the fragment has no view yet or anymore.
        val view = fragment.requireView()
        val binding = initializer(view)
        cached = binding
        // Registered on each refill, tying the cache to the current view's lifecycle.
        fragment.viewLifecycleOwner.lifecycle.addObserver(this)
        return binding
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            cached = null
        }
    }

    override fun toString(): String {
        return cached.toString()
    }
}
