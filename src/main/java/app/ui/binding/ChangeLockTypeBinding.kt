package app.ui.binding

/**
 * The callers name this binding ChangeLockTypeBinding; it is the same class as
 * com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.FragmentChangeLockTypeBinding.
 */
typealias ChangeLockTypeBinding = com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.FragmentChangeLockTypeBinding
