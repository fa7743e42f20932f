package app.ui.binding

/**
 * The callers name this binding ImageSelectItemBinding; it is the same class as
 * com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.ImageSelectRecyclerLayoutBinding.
 */
typealias ImageSelectItemBinding = com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.ImageSelectRecyclerLayoutBinding
