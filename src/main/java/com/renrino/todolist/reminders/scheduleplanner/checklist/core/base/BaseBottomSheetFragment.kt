package com.renrino.todolist.reminders.scheduleplanner.checklist.core.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.viewbinding.ViewBinding
import app.compat.UiCompatUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * Extend this class to create Bottom Sheet Dialog fragment.
 */
abstract class BaseBottomSheetFragment <VB : ViewBinding> (
    private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : MainBaseBottomSheetFragment() , CoroutineScope {

    private var _binding: VB? = null

    /**
     * The view's binding, from onCreateView until onDestroyView; reading it outside that span
     * throws.
     */
    val binding: VB
        get() = _binding!!

    val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)

    /**
     * Delegating to scope makes launches in this fragment run on the main dispatcher.
     */
    final override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    final override fun onDestroy() {
        super.onDestroy()
        // CoroutineScope() adds a Job when the context has none, so this cancels every coroutine
        // launched from the fragment once it is destroyed.
        scope.coroutineContext[Job]?.cancel()
    }

    /**
     * Set the initial bottom sheet dialog behavior height
     */
    fun setBehaviorHeight(@DimenRes res: Int) {
        // The cast holds only once the dialog exists; onCreateDialog always makes a
        // BottomSheetDialog.
        val dialog = dialog as BottomSheetDialog
        dialog.behavior.maxHeight = resources.getDimension(res).toInt()
        dialog.behavior.peekHeight = resources.getDimension(res).toInt()
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        UiCompatUtils.applyThemeNightMode(this)
        val dialog = BottomSheetDialog(requireContext(), theme)
        return dialog
    }

    final override fun getTheme(): Int {
        return com.renrino.todolist.reminders.scheduleplanner.checklist.R.style.Theme_TaskMaster
    }

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = bindingInflater.invoke(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped once the view is destroyed, so code running outside the view
        // lifecycle must not read it.
        _binding = null
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    abstract fun setupViews()
}
