package app.ui.binding

/**
 * The callers name this binding LockScreenBinding; it is the same class as
 * com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.FragmentLockScreenBinding.
 */
typealias LockScreenBinding = com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.FragmentLockScreenBinding
