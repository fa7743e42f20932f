package databinding

/**
 * The callers name this binding AppLockTypeBinding; it is the same class as
 * com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.FragmentAppLockTypeBinding.
 */
typealias AppLockTypeBinding = com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.FragmentAppLockTypeBinding
