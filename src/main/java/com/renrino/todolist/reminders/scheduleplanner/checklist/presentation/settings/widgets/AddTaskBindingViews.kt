package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.settings.widgets

import androidx.appcompat.widget.AppCompatImageView
import app.ui.binding.AddTaskBinding
import com.google.android.material.textview.MaterialTextView
import com.renrino.todolist.reminders.scheduleplanner.checklist.core.views.CustomEditText

/*
 * The quick-add sheet's views under the names the widget screens use. The sheet has one category
 * icon, which shows both the category's colour circle and the "view all" mark.
 */

internal val AddTaskBinding.taskTitle: CustomEditText
    get() = editTextTitle

internal val AddTaskBinding.imgBookmark: AppCompatImageView
    get() = btnBookmark

internal val AddTaskBinding.tvViewAllFavouriteCategory: MaterialTextView
    get() = lblCategoryText

internal val AddTaskBinding.circleCategoryImage: AppCompatImageView
    get() = ivCategoryIcon

internal val AddTaskBinding.circleCategoryImageAll: AppCompatImageView
    get() = ivCategoryIcon
