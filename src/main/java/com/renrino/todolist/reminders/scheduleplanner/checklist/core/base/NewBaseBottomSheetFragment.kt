/*
 * Provides a generic bottom-sheet fragment that inflates a view binding through a supplied
 * function and gives subclasses a main-thread coroutine scope. The lifecycle methods are final:
 * the dialog, theme and view setup are fixed, and subclasses only provide initViews. The binding
 * exists only between onCreateView and onDestroyView. The coroutine scope's job is cancelled in
 * onDestroy.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.core.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import compat.applyThemeNightMode
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

abstract class NewBaseBottomSheetFragment<VB : ViewBinding>(val bindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> VB) : MainBaseBottomSheetFragment(), CoroutineScope{

    /**
     * No Job is given, so CoroutineScope adds one. That job is what onDestroy cancels.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    final override fun getTheme(): Int = R.style.AppBottomSheetTheme

    /**
     * Null before the view is created and after it is destroyed.
     */
    var binding : VB? = null

    final override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Called before the dialog is built so the night-mode setting applies to it.
        applyThemeNightMode()
        val dialog =  BottomSheetDialog(requireContext(), R.style.AppBottomSheetTheme)

        return dialog
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = bindingInflater(inflater, container, false)
        // The binding was just assigned, so the non-null assertion only fails if the inflater
        // returns a binding with no root.
        return binding?.root!!
    }

    /**
     * Runs once the view exists, so the binding is non-null while it executes.
     */
    abstract fun initViews()
    final override fun onDestroy() {
        super.onDestroy()
        // Cancels every coroutine launched on this fragment's scope.
        coroutineContext[Job]?.cancel(null)
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        // Clears the view reference so the destroyed views are not kept alive.
        binding = null
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }
}
