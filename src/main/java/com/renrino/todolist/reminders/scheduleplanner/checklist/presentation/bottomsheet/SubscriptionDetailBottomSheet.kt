/*
 * Shows a bottom-sheet dialog built from the ripple_item layout, whose icon click is routed to
 * ViewClickDispatcher with code 15.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.bottomsheet

import app.activity.ViewClickDispatcher
import app.ui.binding.RippleItemBinding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.renrino.todolist.reminders.scheduleplanner.checklist.R

class SubscriptionDetailBottomSheet : BottomSheetDialogFragment() {
    private var binding: RippleItemBinding? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The style is set on attach so that it is already in place when the dialog is created,
        // which is the point where a dialog fragment's style takes effect.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RippleItemBinding.bind(inflater.inflate(R.layout.ripple_item, container, false))
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops references to the destroyed view, so any binding!! access
        // between onDestroyView and a new onCreateView throws.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.icon.setOnClickListener(ViewClickDispatcher(this, 15))
    }
}
