package observers

import androidx.lifecycle.Observer

/**
 * Hands each emitted value to callback. The id only tells the call sites apart.
 */
class CallbackObserver(private val callback: (Any) -> Unit, val id: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (value != null) callback(value)
    }
}
