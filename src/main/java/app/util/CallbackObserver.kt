package app.util

import androidx.lifecycle.Observer

/**
 * A LiveData observer written as a lambda.
 */
fun interface CallbackObserver<T> : Observer<T>
