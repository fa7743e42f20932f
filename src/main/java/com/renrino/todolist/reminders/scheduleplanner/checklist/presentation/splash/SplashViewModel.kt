package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

class SplashViewModel : ViewModel() {
    /**
     * Holds -1 until setData is first called.
     */
    private val mutableState = MutableStateFlow(-1)
    val state: StateFlow<Int> = mutableState
    fun setData(value: Int) {
        viewModelScope.launch {
            // The update lands asynchronously, and StateFlow skips emitting a value equal to the
            // current one.
            mutableState.emit(value)
        }

    }

    /**
     * Emits once the in-app update check has settled, whichever way; the initial -1 is skipped.
     */
    val updateFlow: Flow<Int> = state.filter { it >= 0 }

    /** The update check ended: 1 when no update was offered, 0 after a download. */
    fun setState(value: Int) = setData(value)

    /** No update check is needed, so the splash may go on. */
    fun proceed(value: Int) = setData(value)

    /** The update screen returned without updating. */
    fun onUpdateResult(value: Int) = setData(value)
}
