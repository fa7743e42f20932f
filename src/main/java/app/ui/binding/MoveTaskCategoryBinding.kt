package app.ui.binding

/**
 * The callers name this binding MoveTaskCategoryBinding; it is the same class as
 * com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.FragmentMoveTaskCategoryBinding.
 */
typealias MoveTaskCategoryBinding = com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.FragmentMoveTaskCategoryBinding
