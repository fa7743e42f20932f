package app.ui.binding

/**
 * The callers name this binding ImagePreviewSelectBinding; it is the same class as
 * com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.FragmentImagePreviewSelectBinding.
 */
typealias ImagePreviewSelectBinding = com.renrino.todolist.reminders.scheduleplanner.checklist.databinding.FragmentImagePreviewSelectBinding
