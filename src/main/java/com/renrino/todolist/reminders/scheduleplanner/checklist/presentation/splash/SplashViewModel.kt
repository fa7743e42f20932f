package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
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
}
