/*
 * Shows the tips screen: the base activity inflates the layout, and setupViews then colours the
 * status bar, makes the back button finish the activity, shows the scrolling content with its
 * title hidden, and passes the root view to ActivityHelper for window insets.
 */
package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.general

import app.util.ActivityHelper
import com.renrino.todolist.reminders.scheduleplanner.checklist.R
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeGone
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.makeVisible
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.utils.setStatusBarColor2
import com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.ActivityTipsBinding
import taskui.BaseActivity

/**
 * The factory given to BaseActivity fixes the binding type, which is why the private binding
 * extension below can cast getBinding() to ActivityTipsBinding.
 */
class TipsActivity : BaseActivity(ActivityTipsBinding::inflate) {
    companion object {
        const val DEFAULT_FLAGS = 0
    }

    override fun setupViews() {
        setStatusBarColor2(this, R.color.colorPrimary)
        launchLockScreen(this)
        // Setup back button
        binding.backButton.setOnClickListener { finish() }
        // Setup scroll content
        binding.content.scrollContent.makeVisible()
        // Hide the title text
        binding.content.titleText.makeGone()
        // Apply window insets
        val rootView = binding.root
        // Insets go to the binding's root, so they reach the whole layout, back button included.
        ActivityHelper.applyWindowInsets(this, rootView, null)
    }
}

/**
 * The tips screen's binding, inflated by the base activity.
 */
private val TipsActivity.binding: ActivityTipsBinding
    get() = getBinding() as ActivityTipsBinding
