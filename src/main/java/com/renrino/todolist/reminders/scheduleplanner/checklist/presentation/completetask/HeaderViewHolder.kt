package com.renrino.todolist.reminders.scheduleplanner.checklist.presentation.completetask

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RippleItemBinding

/**
 * A date header of the completed-task list.
 */
class HeaderViewHolder(val binding: RippleItemBinding) : RecyclerView.ViewHolder(binding.root)
