/*
 * Wraps a one-argument function as both a LiveData Observer and a FunctionAdapter, so that
 * observers built from the same function compare equal. The kind is stored, but every branch of
 * getFunctionDelegate, onChanged, equals and hashCode does the same thing.
 */
package calendarview.handlers

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Lets a function act as a LiveData observer; equality follows the wrapped function
class LambdaObserverAdapter(
    function: Function1<*, Any?>,
    val kind: Int
) : Observer<Any?>, FunctionAdapter {
    /** The wrapped function; LiveData hands it each value as delivered. */
    @Suppress("UNCHECKED_CAST")
    val function = function as Function1<Any?, Any?>

    /**
     * Exposes the wrapped function, which is what equals compares on the other adapter.
     */
    override fun getFunctionDelegate(): Function<*> {
        return when (kind) {
            0 -> function
            1 -> function
            2 -> function
            3 -> function
            4 -> function
            else -> function
        }
    }

    /**
     * Each delivered value goes straight to the function. The cast at construction is unchecked,
     * so the value's type is checked, if at all, only inside the function.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                 function.invoke(value)
            }
            1 -> {
                 function.invoke(value)
            }
            2 -> {
                 function.invoke(value)
            }
            3 -> {
                 function.invoke(value)
            }
            4 -> {
                 function.invoke(value)
            }
            else -> {
                 function.invoke(value)
            }
        }
    }

    /**
     * Equal to any Observer that is also a FunctionAdapter whose delegate equals this function,
     * whatever its kind. An equals-based lookup, such as removing an observer through a fresh
     * adapter around the same function, therefore finds the registered one.
     */
    override fun equals(other: Any?): Boolean {
        return when (kind) {
            0 -> {
                return ((other is Observer<*> && other is FunctionAdapter)
                        && function == other.getFunctionDelegate())
            }
            1 -> {
                return ((other is Observer<*> && other is FunctionAdapter)
                        && function == other.getFunctionDelegate())
            }
            2 -> {
                return ((other is Observer<*> && other is FunctionAdapter)
                        && function == other.getFunctionDelegate())
            }
            3 -> {
                return ((other is Observer<*> && other is FunctionAdapter)
                        && function == other.getFunctionDelegate())
            }
            4 -> {
                return ((other is Observer<*> && other is FunctionAdapter)
                        && function == other.getFunctionDelegate())
            }
            else -> {
                return ((other is Observer<*> && other is FunctionAdapter)
                        && function == other.getFunctionDelegate())
            }
        }
    }

    /**
     * Hashes by the function alone, which keeps hashCode consistent with equals across adapters of
     * different kinds.
     */
    override fun hashCode(): Int {
        return when (kind) {
            0 -> {
                return function.hashCode()
            }
            1 -> {
                return function.hashCode()
            }
            2 -> {
                return function.hashCode()
            }
            3 -> {
                return function.hashCode()
            }
            4 -> {
                return function.hashCode()
            }
            else -> {
                return function.hashCode()
            }
        }
    }
}
